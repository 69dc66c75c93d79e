/*
 * Drives the course-discussion video play screen. Each public method starts one request on the
 * model, runs it through an RxTransformers loading or thread transformer, and passes the unwrapped
 * BaseJson reply to the View2 view. The evidence, play-address, PPT-detail and danmu-list loads
 * only feed the view. The comment, feedback, study-record and danmu-send calls push user actions
 * to the server. Only the discussion-list load keeps its subscription in a field, so that a newer
 * load and onDestroy can dispose it. A successful study record is announced on the EventBus under
 * the tag update_today_record.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.VideoDiscussContract;
import com.telnemex.pptdaka.mvp.model.image.CommonSubscriber;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 课程讨论视频界面播放页
 */

@ActivityScope
public class PptPlayVideoPresenter extends BasePresenter<VideoDiscussContract.Model, VideoDiscussContract.View2> {
    /**
     * Subscription of the most recent loadDiscussList call. It is replaced on each new load and
     * disposed in onDestroy, so a late reply cannot reach the view.
     */
    private CommonSubscriber<BaseJson<AllDiscussBean>> discussObserver;//课程讨论
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Dagger injects this per activity scope. The four collaborators are held only until onDestroy
     * clears them.
     */
    @Inject
    public PptPlayVideoPresenter(VideoDiscussContract.Model model, VideoDiscussContract.View2 rootView,
            RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取视频点赞和复习结果状态
     */
    public void loadVideoEvidence(String videoId) {
        // Evidence is shown only when the reply is successful and carries data. Any other reply
        // shows the server's message as a toast instead.
        mModel.getVideoEvidence(videoId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The raw ErrorHandleSubscriber delivers an Object, so each handler casts
                        // it to the BaseJson type it expects. A reply of another shape would throw
                        // ClassCastException here.
                        handleResult((BaseJson<GetVideoEvidenceBean>) o);
                    }

                    public void handleResult(BaseJson<GetVideoEvidenceBean> res) {
                        if (res.isSuccess() && res.data != null) {
                            mRootView.showVideoEvidence(res.data);
                        } else {
                            mRootView.showToast(res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super passes the error to the shared RxErrorHandler given in the
                        // constructor. The view gets no callback of its own.
                        super.onError(t);
                    }
                });
    }


    /**
     * 获取课程视频地址url
     */
    public void loadVideoPlayAddress(String videoId) {
        mModel.getVideoPlayAddress(videoId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<VideoPlayAdressBean>) o);
                    }

                    public void handleResult(BaseJson<VideoPlayAdressBean> res) {
                        // Only the data field is checked, so a reply with data is shown whatever
                        // its success flag says. A reply without data is dropped silently.
                        if (res.data != null) {
                            mRootView.showVideoPlayAddress(res.data);
                        }
                    }
                });
    }

    /**
     * 提交学习记录和视频评论
     */
    public void submitStudyRecord(String videoId, String videoTime, String content) {
        // The reply is ignored. Failures are passed to the shared handler.
        mModel.submitVideoComment(videoId, videoTime, content)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(BaseJson<Object> res) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Sends a feedback of the given type and state for the video. The view's like state changes
     * only after the server accepts it.
     */
    public void updateAdmire(String videoId, String type, int state) {
        mModel.submitVideoFeedback(videoId, type, state)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // state is the method argument captured by the anonymous class, not a
                            // value read from the reply.
                            mRootView.showVideoState(state);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取PPT详情
     */
    public void loadPptMessageDetail(String pptId, String customerId) {
        mModel.getPptMessageDetail(pptId, customerId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<PptMessgeDatileBean>) o);
                    }

                    public void handleResult(BaseJson<PptMessgeDatileBean> res) {
                        // A reply without data leaves the view as it was; network errors go only
                        // to the shared handler.
                        if (res.data != null) {
                            mRootView.showPptMessageDetail(res.data);
                        }
                    }
                });
    }


    /**
     * 提交当前学习record
     */
    public void recordTodayStudy(String videoId, int state) {
        //记录当前视频
        mModel.updateVideoState(videoId, state)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        BaseJson<Object> res = (BaseJson<Object>) result;
                        handleResult(res);
                    }

                    public void handleResult(BaseJson<Object> res) {
                        if (res.isSuccess()) {
                            // Subscribers registered for the update_today_record tag receive true
                            // and can refresh today's record. Nothing is posted when the reply is
                            // unsuccessful.
                            EventBus.getDefault().post(true, "update_today_record");
                        }
                    }

                    // Errors stop here without reaching the shared handler or the view, so a
                    // failed record goes unnoticed by the user.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }



    /**
     * 获取讨论列表
     */
    public void loadDiscussList(String pptId) {
        // Disposing the previous load first means only the reply for the latest pptId reaches
        // showDanmuList. Otherwise an older, slower reply could overwrite a newer list.
        if (discussObserver != null && !discussObserver.isDisposed()) {
            discussObserver.dispose();
            discussObserver = null;
        }
        discussObserver = mModel.getAllDiscuss(pptId)
                .compose(RxTransformers.withLoadingFlowable(mRootView, false))
                .subscribeWith(new CommonSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<AllDiscussBean>) o);
                    }

                    public void handleResult(BaseJson<AllDiscussBean> res) {
                        // A missing data field and a network error both hand null to the view, so
                        // showDanmuList must accept null.
                        mRootView.showDanmuList(res.data != null ? res.data.list : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showDanmuList(null);
                    }
                });
    }

    /**
     * 发送弹幕
     */
    public void sendDanmu(String videoId, int currentPosition, String content) {
        // The dialog is opened before subscribing. It is dismissed both in handleResult and in
        // onError, so every reply or failure closes it.
        LoadingDialogs.show(mRootView.getHostActivity(), "发送中...");
        mModel.publishBarrage(videoId, currentPosition, content)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<PublishBarragBean>) o);
                    }

                    public void handleResult(BaseJson<PublishBarragBean> res) {
                        if (res.isSuccess()) {
                            // On success the new danmu is built locally from the app's current
                            // customer and user, not from the reply, so it appears at once without
                            // reloading the list. Nickname and photo keep their defaults when no
                            // user is set.
                            DanmuBean danmu = new DanmuBean();
                            danmu.customerId = TelnemexApp.customerId;
                            if (TelnemexApp.user != null) {
                                danmu.nickname = TelnemexApp.user.nickname;
                                danmu.photo = TelnemexApp.user.photo;
                            }
                            // videoTime is the playback position the caller passed in, so the
                            // danmu is placed where it was typed.
                            danmu.videoTime = currentPosition;
                            danmu.content = content;
                            mRootView.appendDanmu(danmu);
                        } else {
                            // A blank server message falls back to the generic failure text.
                            mRootView.showToast(TextUtils.isEmpty(res.message) ? "发送失败" : res.message);
                        }
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the toast so it does not stay up after a
                        // network failure. This error is not passed to the shared handler.
                        LoadingDialogs.dismiss();
                        mRootView.showToast("发送失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Collaborators are released after the base teardown. Disposing the discussion load stops
        // its reply from calling into a destroyed view.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        if (discussObserver != null && !discussObserver.isDisposed()) {
            discussObserver.dispose();
            discussObserver = null;
        }
    }
}
