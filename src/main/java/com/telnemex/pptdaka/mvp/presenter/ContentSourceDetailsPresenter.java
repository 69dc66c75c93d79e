/*
 * Fetches one content-source record by id and shows it on the view. requestDetails asks the model,
 * wraps the stream with the shared loading transformer, and hands the reply to an
 * ErrorHandleSubscriber. A successful reply with data goes to showDetails; any other reply shows
 * its message as a toast if it has one. Transport errors go to RxErrorHandler through the
 * subscriber's default error path. The injected helpers are held only until onDestroy clears them.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.ContentSourceDetailsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ContentSourceDetailsPresenter extends BasePresenter<ContentSourceDetailContract.ContentSourceDetailModel, ContentSourceDetailContract.ContentSourceDetailView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ContentSourceDetailsPresenter(ContentSourceDetailContract.ContentSourceDetailModel model,
                                         ContentSourceDetailContract.ContentSourceDetailView rootView,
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
        // Cleared after the base class has torn down, so these references are not kept past the
        // page's life; anything that runs afterwards finds them null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestDetails(int articleId) {
        mModel.getContentSourceDetails(articleId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the reply arrives as Object and is cast here;
                        // a reply of another type fails with ClassCastException.
                        handleDetails((BaseJson<ContentSourceDetailsBean>) o);
                    }

                    public void handleDetails(BaseJson<ContentSourceDetailsBean> baseJson) {
                        // Both checks are needed: a success with a null body must not hand null to
                        // showDetails.
                        if (baseJson.isSuccess() && baseJson.data != null) {
                            mRootView.showDetails(baseJson.data);
                        } else if (!TextUtils.isEmpty(baseJson.message)) {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }
}
