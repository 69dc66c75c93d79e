/*
 * Fetches the playback credential for one video id with a single model request and passes it to
 * the view. A successful reply with data calls showVideoEvidence, and any other reply shows its
 * message as a toast. The request goes through RxTransformers.withLoading with the flag set to
 * false, and then through an ErrorHandleSubscriber built on the injected error handler. onDestroy
 * clears that handler, so the load must start before it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.VideoEvidenceContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 视频播放界面 播放凭证
 */

@ActivityScope
public class VideoPlayerPresenter extends BasePresenter<VideoEvidenceContract.Model, VideoEvidenceContract.View2> {
    /**
     * Given to the subscriber in loadVideoEvidence. It is set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    @Inject
    public VideoPlayerPresenter(VideoEvidenceContract.Model model, VideoEvidenceContract.View2 rootView, RxErrorHandler handler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载获取视频播放凭证
     */
    public void loadVideoEvidence(String videoId) {
        mModel.loadVideoEvidence(videoId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<GetVideoEvidenceBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<GetVideoEvidenceBean> responseJson) {
                        handleResult(responseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network failures go only to the error handler, with no toast from this
                        // presenter.
                        super.onError(t);
                    }

                    private void handleResult(BaseJson<GetVideoEvidenceBean> responseJson) {
                        // A successful reply with null data is treated like a failure, so the
                        // toast shows that reply's message.
                        if (responseJson.isSuccess() && responseJson.data != null)
                            mRootView.showVideoEvidence(responseJson.data);
                        else
                            mRootView.showToast(responseJson.message);
                    }
                });
    }
}
