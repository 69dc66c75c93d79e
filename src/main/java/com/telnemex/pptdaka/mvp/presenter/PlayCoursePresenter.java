/*
 * Backs a course playback screen. It fetches the course schedule and video evidence for a QR code,
 * loads and posts danmu for a course, and reports watch progress. Most requests use
 * ErrorHandleSubscriber with the shared errorHandler. The danmu list instead uses a
 * CommonSubscriber kept in a field, so a newer load can cancel an older one. sendDanmu opens a
 * LoadingDialogs dialog, dismisses it in both its reply and error paths, and on success appends a
 * locally built entry instead of reloading the list.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.image.CommonSubscriber;
import com.telnemex.pptdaka.mvp.contract.VideoBarrageContract;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PlayCoursePresenter extends BasePresenter<VideoBarrageContract.Model, VideoBarrageContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * The subscriber of the most recent loadDanmu call; each new call replaces it.
     */
    private CommonSubscriber<BaseJson<List<DanmuBean>>> danmuSubscriber;

    @Inject
    public PlayCoursePresenter(VideoBarrageContract.Model model, VideoBarrageContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadCourseSchedule( String qrCode) {
        mModel.getCourseSchedule(qrCode)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CourseScheduleBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<CourseScheduleBean> listBaseJson) {
                        handleResponse(listBaseJson);
                    }

                    // The schedule is shown only when the reply succeeds and carries data; any
                    // other reply toasts the server message.
                    private void handleResponse(BaseJson<CourseScheduleBean> data) {
                        if (data.isSuccess() && data.data != null) {
                            mRootView.showCourseSchedule(data.data);
                        } else {
                            // Only this code also hands the view a null schedule before the toast;
                            // other failures just toast.
                            if (data.code == -30001) {
                                mRootView.showCourseSchedule((CourseScheduleBean) null);
                            }
                            mRootView.showToast(data.message);
                        }
                    }

                    // Network errors are passed on to the RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void loadVideoEvidence(String qrCode) {
        mModel.getVideoEvidence(qrCode)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<GetVideoEvidenceBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<GetVideoEvidenceBean> getVideoEvidenceBeanBaseJson) {
                        handleResponse(getVideoEvidenceBeanBaseJson);
                    }

                    private void handleResponse(BaseJson<GetVideoEvidenceBean> data) {
                        // On success data.data goes to the view even if it is null; on failure the
                        // view gets null plus the server message.
                        if (data.isSuccess()) {
                            mRootView.showVideoEvidence(data.data);
                        } else {
                            mRootView.showVideoEvidence((GetVideoEvidenceBean) null);
                            mRootView.showToast(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showVideoEvidence((GetVideoEvidenceBean) null);
                    }
                });
    }

    /**
     * 查询弹幕
     *
     * @param courseId
     */
    public void loadDanmu(String courseId) {
        // Cancels an unfinished earlier request, so its reply can no longer reach the view after a
        // newer call has started.
        if (danmuSubscriber != null && !danmuSubscriber.isDisposed()) {
            danmuSubscriber.dispose();
            danmuSubscriber = null;
        }
        // subscribeWith returns the same subscriber, which lets it be stored here and disposed by
        // the next call.
        danmuSubscriber = mModel.getDanmuList(courseId)
                .compose(RxTransformers.withLoadingFlowable(mRootView, false))
                .subscribeWith(new CommonSubscriber<BaseJson<List<DanmuBean>>>() {

                    @Override
                    public void onNext(BaseJson<List<DanmuBean>> listBaseJson) {
                        handleResponse(listBaseJson);
                    }

                    private void handleResponse(BaseJson<List<DanmuBean>> data) {
                        // There is no success check: whatever data the reply holds, including
                        // null, is shown.
                        mRootView.showDanmuList(data.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors hand the view a null list rather than leaving it without a
                        // callback.
                        mRootView.showDanmuList((List<DanmuBean>) null);
                    }

                });
    }

    /**
     * 发布弹幕
     *
     * @param courseId  课程id
     * @param videoTime 播放时间
     * @param content   内容
     */
    public void sendDanmu(String courseId, int videoTime, String content) {
        // The dialog is attached to the activity AppManager reports as current, and it must be
        // dismissed on both outcomes below.
        LoadingDialogs.show(appManager.getCurrentActivity(), "发送中...");
        mModel.publishBarrage(courseId, videoTime, content)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PublishBarragBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<PublishBarragBean> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(BaseJson<PublishBarragBean> data) {
                        if (data.isSuccess()) {
                            // Builds the new entry locally from the arguments and the app's
                            // current user, so it can be appended without reloading. nickname and
                            // photo stay unset when TelnemexApp.user is null.
                            DanmuBean danmuBean = new DanmuBean();
                            danmuBean.customerId = TelnemexApp.customerId;
                            if (TelnemexApp.user != null) {
                                danmuBean.nickname = TelnemexApp.user.nickname;
                                danmuBean.photo = TelnemexApp.user.photo;
                            }
                            danmuBean.videoTime = videoTime;
                            danmuBean.content = content;
                            if (data.data != null) {
                                // The server-assigned id is copied only when the reply has a body.
                                danmuBean.barrageId = data.data.id;
                            }
                            mRootView.appendDanmu(danmuBean);
                        } else {
                            // Falls back to a fixed failure text when the server sends no message.
                            mRootView.showToast(!TextUtils.isEmpty(data.message) ? data.message : "发送失败");
                        }
                        // Runs after both success and failure replies.
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors skip the RxErrorHandler and show the same fixed text used
                        // for a reply without a message.
                        LoadingDialogs.dismiss();
                        mRootView.showToast("发送失败");
                    }

                });
    }

    /**
     * 保存播放进度
     *
     * @param lastWatchTime 视频已播放时间
     * @param cardId        学习卡ID
     * @param courseId      课程ID
     */
    public void saveStudyRecord(Long lastWatchTime, Long cardId, int courseId, int isCompleted) {
        // Uses ioToMainThread instead of a loading transformer, so no loading state is shown for
        // this request.
        mModel.reportPlayProgress(lastWatchTime, cardId, courseId, isCompleted)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> listBaseJson) {
                        handleResponse(listBaseJson);
                    }

                    private void handleResponse(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            // A confirmed save resets the study_record_value preference and
                            // re-enables danmu, checking the view for null before that call.
                            PrefsUtils.putString("study_record_value", "");
                            if (mRootView != null) mRootView.setDanmuEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


}
