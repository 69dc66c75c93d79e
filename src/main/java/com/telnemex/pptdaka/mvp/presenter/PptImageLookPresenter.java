/*
 * Holds the model, the view and the injected helpers for the PPT image viewer and releases them on
 * destroy; it makes no model calls of its own.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BlankListContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PptImageLookPresenter extends BasePresenter<BlankListContract.Model, BlankListContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Stores the error handler, application, image loader and app manager, none of which is read
     * anywhere else in this class.
     */
    @Inject
    public PptImageLookPresenter(BlankListContract.Model model, BlankListContract.View2 rootView,
                                 RxErrorHandler errorHandler, Application application,
                                 ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then each injected reference is nulled.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
