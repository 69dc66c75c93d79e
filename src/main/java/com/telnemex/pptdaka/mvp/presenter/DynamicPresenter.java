/*
 * Presenter for a screen that uses BlankContract, with no actions of its own. It only holds the
 * injected error handler, application, image loader and app manager, and it clears them in
 * onDestroy after the base class has torn down.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BlankContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DynamicPresenter extends BasePresenter<BlankContract.BlankModel, BlankContract.BlankView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DynamicPresenter(BlankContract.BlankModel model, BlankContract.BlankView rootView,
                                    RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                    AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
