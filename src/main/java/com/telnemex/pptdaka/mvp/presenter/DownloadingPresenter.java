/*
 * Holds the injected model and view for the downloading screen, plus four shared application
 * objects, and drops those four references in onDestroy; it contains no loading logic of its own.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DownloadingPresenter extends BasePresenter<DownloadingContract.DownloadingModel, DownloadingContract.DownloadingView> {
    /**
     * None of these four fields is read anywhere in this class; they are only assigned here and
     * cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DownloadingPresenter(DownloadingContract.DownloadingModel model, DownloadingContract.DownloadingView view, RxErrorHandler handler,
                                Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then clears the references so the presenter holds none of
     * these shared objects after destruction.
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
