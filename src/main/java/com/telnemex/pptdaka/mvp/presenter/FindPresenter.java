/*
 * Holds the idle-contract model and view together with injected collaborators, and makes no model
 * calls of its own. Its only behaviour is dropping those references in onDestroy after the base
 * class has cleaned up.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.IdleContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FindPresenter extends BasePresenter<IdleContract.IdleModel, IdleContract.IdleView> {
    /**
     * Injected collaborators that are kept only until onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public FindPresenter(IdleContract.IdleModel model, IdleContract.IdleView rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * super.onDestroy runs before the fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
