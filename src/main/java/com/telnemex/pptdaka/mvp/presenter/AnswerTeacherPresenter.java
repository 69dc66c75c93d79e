/*
 * Presenter for the answer-teacher screen that only holds the injected error handler, application,
 * image loader and app manager and releases them in onDestroy, making no requests of its own.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerTeacherContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AnswerTeacherPresenter extends BasePresenter<AnswerTeacherContract.Model, AnswerTeacherContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;//用于加载图片的管理类
    private AppManager appManager; //用于管理所有activity

    @Inject
    public AnswerTeacherPresenter(AnswerTeacherContract.Model model, AnswerTeacherContract.View rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Base teardown runs first, then the four injected references are set to null.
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
