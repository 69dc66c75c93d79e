/*
 * Sends a new discussion post for a PPT through the contract model and reports the outcome to the
 * view. publishDiscussion tags the request with the customer id held on TelnemexApp and wraps it
 * in the shared loading transformer. The injected RxErrorHandler receives transport and parsing
 * errors, so the view only deals with a reply that arrived. After onDestroy the error handler
 * passed to each new subscriber is null.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PublishDiscussionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped presenter that posts a new discussion. onDestroy drops its four collaborator
 * references after the base class teardown.
 */
@ActivityScope
public class PublishDiscussionPresenter extends BasePresenter<PublishDiscussionContract.Model, PublishDiscussionContract.PublishDiscussionView> {

    /**
     * errorHandler is handed to each ErrorHandleSubscriber so failed requests go through the app's
     * shared error handling.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PublishDiscussionPresenter(PublishDiscussionContract.Model model, PublishDiscussionContract.PublishDiscussionView rootView,
                                      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Posts content as the signed-in user's discussion on the PPT. The view hears of success only;
     * a refused post shows the server message.
     */
    public void publishDiscussion(String pptId, String content) {
        // The customer id is read from the static TelnemexApp field at call time rather than
        // passed in, so it has to be set before a post is made.
        mModel.submitDiscussion(TelnemexApp.customerId, pptId, content)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> result) {
                        // A reply that arrives but reports failure is not an Rx error, so it is
                        // handled here; network and parsing failures go to errorHandler instead.
                        if (result.isSuccess()) {
                            mRootView.onPublishSucceeded();
                        } else {
                            mRootView.showToast(result.message);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, while the references are still set.
        super.onDestroy();
        //释放资源
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
