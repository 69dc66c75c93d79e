/*
 * Shows the question the user is currently answering and sends an answer id to the model.
 * loadAnsweringQuestion fetches one record and passes it to the view only when the response
 * reports success. deleteAnsweringQuestion sends its id through the model's submitAnswer and
 * ignores the reply. Both requests override onError with an empty body, so errors leave the view
 * unchanged. Neither request is started by this class; the view decides when to call each.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.AnswerQuestionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyAnsweringQuestionPresenter extends BasePresenter<AnswerQuestionContract.Model, AnswerQuestionContract.View2> {
    /**
     * Injected services, set to null in onDestroy after the base teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public MyAnsweringQuestionPresenter(AnswerQuestionContract.Model model, AnswerQuestionContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The request is composed with withLoading, passing false, and only a successful response
     * reaches showAnswerQuestion. A failed response or a thrown error changes nothing on screen.
     */
    public void loadAnsweringQuestion() {
        mModel.getAnswerQuestion()
                .compose(RxTransformers.<BaseJson<MyAnswerQuestionBean>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyAnswerQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<MyAnswerQuestionBean> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<MyAnswerQuestionBean> json) {
                        if (json.isSuccess()) {
                            mRootView.showAnswerQuestion(json.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * The request goes to the model's submitAnswer with the given id. It is composed with
     * ioToMainThread rather than withLoading, so no loading state on the view is tied to it, and
     * both the reply and any error are dropped.
     */
    public void deleteAnsweringQuestion(int idAnswering) {
        mModel.submitAnswer(idAnswering)
                .compose(RxTransformers.<BaseJson<Object>>ioToMainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<Object> json) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
