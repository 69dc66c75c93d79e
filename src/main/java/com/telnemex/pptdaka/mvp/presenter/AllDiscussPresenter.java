/*
 * Runs two separate paged fetches of a course's discussion through the same model call.
 * loadDiscuss pages the full list into a DanmuAdapter, with type argument 2 and 12 items per page.
 * loadMoreBarrage pulls batches of 5, with type argument 1, keeps its own counter and passes them
 * to the view. Both report barrageCount to the view. likeDiscuss and deleteDiscuss first require a
 * login through LoginUtils and then send one request each; deleteDiscuss tells the view which row
 * to update.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.DanmuAdapter;
import com.telnemex.pptdaka.mvp.contract.DanmuContract;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 全部讨论、评论列表
 */
@ActivityScope
public class AllDiscussPresenter extends BasePresenter<DanmuContract.Model,DanmuContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Page for loadDiscuss only, starting at 1. loadMoreBarrage keeps its own counter in
     * barragePage.
     */
    private int page = 1;
    private DanmuAdapter discussAdapter;

    /**
     * Course of the latest loadDiscuss call. The retry callback in showDiscuss reads it.
     */
    private String courseId;

    @Inject
    public AllDiscussPresenter(DanmuContract.Model model, DanmuContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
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
     * 加载全部讨论列表
     */
    public void loadDiscuss(boolean fromFirst, String courseId) {
        if(fromFirst){
            page=1;
        }
        this.courseId=courseId;
        // A first-page load builds a fresh adapter for this course and gives it to the view,
        // dropping earlier rows; later pages reuse it. The load-more callback captures this call's
        // courseId.
        if (discussAdapter == null||fromFirst) {
            discussAdapter = new DanmuAdapter(new ArrayList<>(),courseId);
            discussAdapter.setOnLoadMoreListener(() -> {
                page++;
                loadDiscuss(false,courseId);
            });
            mRootView.showDiscussDetail(discussAdapter);
        }
        // Type argument 2 and a page size of 12 select the full-list request. The app-wide
        // customerId is sent with it.
        mModel.loadAllDiscuss(courseId,2,page,12, TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView,true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<AllDiscussBean> json) {
                        // The list is passed even when the body failed, with hasError set, so the
                        // page rollback and the empty view run in both cases.
                        showDiscuss(fromFirst, !json.isSuccess(), json.data != null ? json.data.list : null);
                        if (!json.isSuccess() && !TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                        // The barrage count is updated whenever data is present, whether or not
                        // the body succeeded.
                        if(json.data!=null){
                            mRootView.showDanmuIndex(json.data.barrageCount);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showDiscuss(fromFirst, true, null);
                    }
                });
    }

    private void showDiscuss(boolean fromFirst, boolean hasError, List creates) {
        // Example: page 2 is shown, load-more raises it to 3, and the request fails, so page goes
        // back to 2 and the next load-more asks for 3 again.
        if (!fromFirst && hasError) {
            page--;
        }
        EmptyViewHelper.getInstance().show(fromFirst,
                hasError,
                creates,
                discussAdapter,
                "",
                () -> {
                    page = 1;
                    loadDiscuss(true,courseId);
                });
    }



    //获取-指定数量-课程评论
    private int barragePage=1;
    /**
     * 获取-指定数量-课程评论
     */
    public void loadMoreBarrage(TextView view,String courseId) {

        // The trigger view is disabled for the duration of the request, so repeated taps do not
        // send overlapping requests. It is re-enabled in both the response and error paths. A null
        // view is allowed.
        if(view!=null){
            view.setEnabled(false);
        }
        // Type argument 1 with a page size of 5 fetches one batch for the barrage display.
        mModel.loadAllDiscuss(courseId,1,barragePage,5, TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<AllDiscussBean> json) {
                        if(view!=null){
                            view.setEnabled(true);
                        }
                        // barragePage advances only on success, so a failed batch is requested
                        // again on the next call.
                        if(json.isSuccess()){
                            barragePage++;
                            mRootView.showDanmuList(json.data.list);
                            mRootView.showDanmuIndex(json.data.barrageCount);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(view!=null){
                            view.setEnabled(true);
                        }
                    }
                });
    }



    public void likeDiscuss(String id,int type){
        // When checkLogin returns false, nothing is sent.
        if (!LoginUtils.checkLogin(appManager.getCurrentActivity())) {
            return;
        }
        // Sends the customerId, item id and type through the model's replyDiscuss. throttleFirst
        // lets through only the first item emitted in each one-second window of this stream.
        mModel.replyDiscuss(TelnemexApp.customerId,id,type)
                .throttleFirst(1,TimeUnit.SECONDS)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<Object> json) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteDiscuss(String id,boolean state,int pos){
        if (!LoginUtils.checkLogin(appManager.getCurrentActivity())) {
            return;
        }
        // Deletion is sent through the model's sendDanmu with the customerId and the item id.
        mModel.sendDanmu(TelnemexApp.customerId,id)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<Object> json) {
                        if(json.isSuccess()){
                            // On success, the view receives the state and position the caller
                            // passed in. The presenter does not touch any list itself here.
                            mRootView.updateDanmuState(state,pos);
                        }else{
                            // Falls back to a fixed toast when the server message is empty.
                            mRootView.showToast(TextUtils.isEmpty(json.message)?"删除失败":json.message);
                        }
                    }
                });
    }

}
