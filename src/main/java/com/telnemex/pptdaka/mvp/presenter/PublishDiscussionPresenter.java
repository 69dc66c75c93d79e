package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SimpleModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter over SimpleModel with an untyped view. onDestroy drops its four
 * collaborator references after the base class teardown.
 */
@ActivityScope
public class PublishDiscussionPresenter extends BasePresenter<SimpleModel, Object> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
