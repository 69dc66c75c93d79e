/*
 * Presenter built on StubContract that stores the injected error handler, application, image
 * loader and app manager but uses none of them in any method. Beyond BasePresenter, its only
 * behaviour is clearing those references in onDestroy.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.StubContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MultiDownloadPresenter
        extends BasePresenter<StubContract.Model, StubContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Dagger supplies every argument; model and view go to the base class as mModel and mRootView.
     */
    @Inject
    //通过此方法可以使 Dagger 注入所需要的对象,即使 Dagger 管理对象,不用我们亲自传递过去,我们只需要写在此处就行,Dagger 会自动注入
    public MultiDownloadPresenter(StubContract.Model model, StubContract.View2 rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then the four injected references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
