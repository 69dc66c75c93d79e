/*
 * Presenter for a single dynamic's detail screen. Each public method sends one request through the
 * injected model and wraps it with RxTransformers.withLoading on the view. It then reports the
 * outcome to the view through an ErrorHandleSubscriber built on the shared RxErrorHandler. A
 * successful response triggers a view update specific to that action, and most actions show a
 * non-empty server message as a toast when the response is unsuccessful. Apart from the injected
 * collaborators, which onDestroy drops after the base class tears down, the class keeps no state.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.DynamicListContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DynamicDetailsPresenter extends BasePresenter<DynamicListContract.DynamicListModel2, DynamicListContract.DynamicListView> {

    /**
     * Every ErrorHandleSubscriber created here is built from this handler, so it must still be set
     * when any action method runs.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DynamicDetailsPresenter(DynamicListContract.DynamicListModel2 model, DynamicListContract.DynamicListView rootView,
                                   RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                   AppManager appManager) {
        // The base presenter keeps model and view as mModel and mRootView, and every action method
        // below reads them.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared only after super.onDestroy has run; the action methods must not
        // be called after this point, since each one builds its subscriber from errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    // 获取动态详情
    public void loadDynamicDetail(long id) {
        // Fetches the detail for id and passes response.data to showDetail only when isSuccess is
        // true.
        mModel.getDynamicDetail(id)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<DynamicListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<DynamicListBean> response) {
                        // An unsuccessful response is dropped here with no toast, unlike the other
                        // actions, and transport errors fall to the default
                        // ErrorHandleSubscriber.onError because it is not overridden.
                        if (response.isSuccess()) {
                            mRootView.showDynamicDetail(response.data);
                        }
                    }
                });
    }

    // 添加评论
    public void addComment(long id, String content, int position) {
        // id, content and position all go to the model's commentDynamic; on success the same
        // position is handed back through showPosition.
        mModel.commentDynamic(id, content, position)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.showPosition(position);
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base subscriber, so failures go to the injected
                        // RxErrorHandler and the view gets no callback of its own.
                        super.onError(t);
                    }
                });
    }

    // 转发
    public void forwardDynamic(long id, String content, int position) {
        // Calls the model's deleteComment with the same id, content and position; on success the
        // view gets updatePageCount(position) and then a fixed toast.
        mModel.deleteComment(id, content, position)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.updatePageCount(position);
                            mRootView.showToast("转发成功");
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 点赞
    public void likeDynamic(long id, int isLike) {
        mModel.likeDynamic(id, isLike)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // Only isLike == 1 counts as liked, and any other value sets the
                            // not-liked state. Example: likeDynamic(7, 0) that succeeds calls
                            // setLikeState(false).
                            mRootView.setLikeState(isLike == 1);
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 关注用户
    public void followUser(String id, int isFollow) {
        // Passes the string id and isFollow to the model's reportDynamic; the response then drives
        // setFollowState and the optional toast below.
        mModel.reportDynamic(id, isFollow)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // isFollow is read the same way, with 1 meaning followed. The success
                            // toast is shown only when isFollow is 1.
                            mRootView.setFollowState(isFollow == 1);
                            if (isFollow == 1)
                                mRootView.showToast("关注成功");
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 删除动态
    public void deleteDynamic(long id) {
        // Sends only the id to the model's unlikeDynamic; on success the view is told to
        // finishRefresh, and nothing else about the item changes here.
        mModel.unlikeDynamic(id)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.finishRefresh();
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
