/*
 * Drives the video play screen that carries choice questions. It loads video evidence, play
 * addresses, discussion lists and question items from the model, and sends danmu, likes, the
 * chosen selection and typed answers back. Every call runs through an RxTransformers transformer
 * and unwraps a BaseJson reply before calling the View2 view. The discussion load keeps its
 * subscription so that a new request cancels the previous one, and loadChooseItems remembers the
 * last video id in a field. Locally stored selections for a PPT are read from the greenDAO session
 * on the application object rather than from the server.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.PptSelectionsBeanDao;
import com.telnemex.pptdaka.mvp.contract.VideoSelectionContract;
import com.telnemex.pptdaka.mvp.model.image.CommonSubscriber;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 选择题视频界面播放页
 */

@ActivityScope
public class PptVideoPlayAndMessegePresenter extends BasePresenter<VideoSelectionContract.Model, VideoSelectionContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Latest discussion-list subscription. It is disposed before each new loadAllDiscuss, so only
     * the newest request reaches the view.
     */
    private CommonSubscriber<BaseJson<AllDiscussBean>> discussObserver;//课程讨论
    /**
     * Last video id passed to loadChooseItems.
     */
    private String videoId;

    /**
     * Dagger injects this per activity scope. onDestroy clears the four collaborators.
     */
    @Inject
    public PptVideoPlayAndMessegePresenter(VideoSelectionContract.Model model, VideoSelectionContract.View2 rootView,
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
        mModel.getVideoEvidence(videoId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<GetVideoEvidenceBean>) o);
                    }

                    public void handleResult(BaseJson<GetVideoEvidenceBean> res) {
                        // Only a successful reply with data updates the view. Any other reply
                        // shows the server's message as a toast.
                        if (res.isSuccess() && res.data != null) {
                            mRootView.showVideoEvidence(res.data);
                        } else {
                            mRootView.showToast(res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取讨论列表
     */
    public void loadAllDiscuss(String pptId, int commentType, int page, int size) {
        // commentType, page and size go to the model unchanged. Disposing first stops an older
        // page from arriving after a newer one.
        if (discussObserver != null && !discussObserver.isDisposed()) {
            discussObserver.dispose();
            discussObserver = null;
        }
        // The customer id is read from TelnemexApp at call time, not when the presenter is
        // created.
        discussObserver = mModel.getDiscussList(pptId, commentType, page, size, TelnemexApp.customerId)
                .compose(RxTransformers.withLoadingFlowable(mRootView, false))
                .subscribeWith(new CommonSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<AllDiscussBean>) o);
                    }

                    public void handleResult(BaseJson<AllDiscussBean> res) {
                        // The whole AllDiscussBean is handed over, null included. onError also
                        // sends null, so showDiscussList must handle both.
                        mRootView.showDiscussList(res.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showDiscussList(null);
                    }
                });
    }


    /**
     * 发送弹幕
     */
    public void sendDanmu(String videoId, String videoTime, int currentPosition, String content, int commentType) {
        // The dialog is attached to whatever activity AppManager reports as current. It is
        // dismissed on every reply and on error.
        LoadingDialogs.show(appManager.getCurrentActivity(), "发送中...");
        mModel.publishBarrage(videoId, videoTime, currentPosition, content, commentType)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<PublishBarragBean>) o);
                    }

                    public void handleResult(BaseJson<PublishBarragBean> res) {
                        if (res.isSuccess()) {
                            DanmuBean danmu = new DanmuBean();
                            danmu.customerId = TelnemexApp.customerId;
                            if (TelnemexApp.user != null) {
                                danmu.nickname = TelnemexApp.user.nickname;
                                danmu.photo = TelnemexApp.user.photo;
                            }
                            danmu.videoTime = currentPosition;
                            danmu.content = content;
                            // The barrage id is the only field taken from the reply, so a danmu
                            // built from a reply without data has no id.
                            if (res.data != null) {
                                danmu.barrageId = res.data.id;
                            }
                            mRootView.appendDanmu(danmu);
                        } else {
                            // A blank server message falls back to the generic failure text.
                            mRootView.showToast(TextUtils.isEmpty(res.message) ? "发送失败" : res.message);
                        }
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the toast so it cannot outlive a network
                        // failure. The shared handler is not told.
                        LoadingDialogs.dismiss();
                        mRootView.showToast("发送失败");
                    }
                });
    }

    public void likeVideo(String videoId, int state) {
        // When LoginUtils.checkLogin returns false, the method returns before any request is made.
        if (!LoginUtils.checkLogin(appManager.getCurrentActivity())) {
            return;
        }
        //点赞动作
        mModel.submitFeedback(TelnemexApp.customerId, videoId, state).throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // throttleFirst keeps the first reply and drops any further ones within
                        // one second of it.
                        handleResult((BaseJson<Object>) o);
                    }

                    // Neither the reply nor an error changes the view, so the like state shown is
                    // whatever the view set before calling.
                    public void handleResult(BaseJson<Object> baseJson) {

                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void loadChooseItems(boolean loadRecord, String videoId) {
        // Stored before the request, so the field holds the latest video id even if the request
        // fails.
        this.videoId = videoId;
        mModel.getChooseItems(this.videoId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<ChooseItemContainerBean>) o);
                    }

                    public void handleResult(BaseJson<ChooseItemContainerBean> res) {
                        // A reply without data is dropped without telling the view. A network
                        // error, by contrast, resets it.
                        if (res == null || res.data == null) {
                            return;
                        }
                        mRootView.showChooseItems(res);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reset the view and do not reach the shared handler.
                        mRootView.resetView();
                    }
                });
    }


    /**
     * 获取课程视频地址url
     */
    public void loadVideoPlayAddress(String videoId, int playType) {
        mModel.getVideoPlayAddress(videoId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<VideoPlayAdressBean>) o);
                    }

                    public void handleResult(BaseJson<VideoPlayAdressBean> res) {
                        // playType is handed back to the view unchanged, together with the
                        // address.
                        if (res.isSuccess() && res.data != null) {
                            mRootView.showVideoPlayAddress(res.data, playType);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 提交当前学习record
     */
    public void recordTodayStudy(String videoId, String classId, int selectionId) {
        //记录当前视频
        mModel.saveSelection(videoId, classId, selectionId)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        BaseJson<Object> res = (BaseJson<Object>) object;
                        handleResult(res);
                    }

                    public void handleResult(BaseJson<Object> res) {
                        if (res.isSuccess()) {
                            // Subscribers on the update_today_record tag receive true. Nothing is
                            // posted when the reply is unsuccessful.
                            EventBus.getDefault().post(true, "update_today_record");
                        }
                    }

                    // Errors end here without reaching the shared handler or the view.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 提交答案
     */
    public void submitAnswers(String ptId, String classId, String answerId, String content) {
        // A rejected or failed submission is reported to the user with a toast.
        mModel.submitComment(ptId, classId, answerId, content)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        BaseJson<Object> res = (BaseJson<Object>) object;
                        handleResult(res);
                    }

                    public void handleResult(BaseJson<Object> res) {
                        // A null reply counts as a failure. The toast uses the server message when
                        // it is non-blank, and a fixed failure text otherwise.
                        if (mRootView != null && (res == null || !res.isSuccess())) {
                            mRootView.showToast(res == null || TextUtils.isEmpty(res.message) ? "提交失败" : res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The record is also sent from onDestroyView, so the view may be gone.
                        if (mRootView != null) {
                            mRootView.showToast("提交失败");
                        }
                    }
                });
    }

    /**
     * Reads the selections stored for pptId from the local greenDAO database and wraps them in a
     * BaseJson, like a server reply. A non-null list goes to showSelections; a read failure goes
     * to the shared handler and also shows a toast.
     */
    public void loadLocalSelections(Context context, Integer pptId) {
        Observable.create(new ObservableOnSubscribe<BaseJson<List<PptSelectionsBean>>>() {

            @Override
            public void subscribe(ObservableEmitter<BaseJson<List<PptSelectionsBean>>> emitter) throws Exception {
                // The context's application must be TelnemexApp, or this cast throws.
                DaoSession daoSession = ((TelnemexApp) context.getApplicationContext()).getDaoSession();
                // Clearing the session's identity scope makes the query return rows as currently
                // stored, not entities cached from earlier reads.
                daoSession.clear();
                // Keeps only rows whose PptId equals the argument. greenDAO's list() returns an
                // empty list, not null, when none match.
                List<PptSelectionsBean> selects = daoSession.getPptSelectionsBeanDao().queryBuilder()
                        .where(PptSelectionsBeanDao.Properties.PptId.eq(pptId))
                        .orderAsc(PptSelectionsBeanDao.Properties.PptId)
                        .list();
                BaseJson<List<PptSelectionsBean>> baseJson = new BaseJson<>();
                baseJson.data = selects;
                // Emits one item and then completes. An exception thrown earlier in this method is
                // delivered to onError instead.
                emitter.onNext(baseJson);
                emitter.onComplete();
            }
        }).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        BaseJson<List<PptSelectionsBean>> res = (BaseJson<List<PptSelectionsBean>>) object;
                        handleResult(res);
                    }

                    public void handleResult(BaseJson<List<PptSelectionsBean>> res) {
                        if (res.data != null)
                            mRootView.showSelections(res.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the error first, then the view shows its own
                        // file-read message.
                        super.onError(t);
                        mRootView.showToast("获取文件出错!");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected collaborators after the base teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
