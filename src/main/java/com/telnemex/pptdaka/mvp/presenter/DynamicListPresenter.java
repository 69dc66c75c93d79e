/*
 * Presenter for a paged list of dynamics, driven either by a user id or by a search keyword, with
 * like, forward and follow actions on single rows. Both load paths share pageNum, the adapter and
 * showListResult. A refresh resets pageNum to 1 and builds a new adapter, while the adapter's
 * load-more listener raises pageNum and calls the same loader again with pullToRefresh false.
 * showListResult rolls back a failed page and hands the data to EmptyViewHelper. It also supplies
 * a retry callback that picks the keyword path or the user path, depending on whether a keyword is
 * stored. Both loaders request 12 items per page.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.os.Message;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.DynamicListAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicPageContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class DynamicListPresenter extends BasePresenter<DynamicPageContract.DynamicPageModel, DynamicPageContract.DynamicPageView> {

    /**
     * The page to request next, starting at 1; it is raised before each load-more request and
     * lowered again if that request fails.
     */
    private int pageNum = 1;
    private int userId;
    /**
     * Set only by loadDynamicsByKeyword; a value of 1 makes showListResult pass an empty string as
     * the empty-list text.
     */
    private int dynamicType;
    private DynamicListAdapter adapter;
    /**
     * Once a keyword search stores this, nothing here clears it, so a later retry from
     * showListResult takes the keyword path even after loadUserDynamics has run.
     */
    private String keyword;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DynamicListPresenter(DynamicPageContract.DynamicPageModel model, DynamicPageContract.DynamicPageView rootView,
                                RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                AppManager appManager) {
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
     * Loads one page of a user's dynamics; the first call should pass pullToRefresh true so the
     * list starts at page 1.
     */
    public void loadUserDynamics(boolean pullToRefresh, int userId) {
        if (pullToRefresh) {
            pageNum = 1;
        }
        this.userId = userId;

        // An adapter is built on the first call and on every refresh, so a refresh hands the view
        // a fresh list, while load-more calls reuse the existing adapter.
        if ((adapter == null) || pullToRefresh) {
            adapter = new DynamicListAdapter(new ArrayList<>());
            // The listener captures this call's userId. Example: with pageNum at 1, a load-more
            // sets it to 2 and requests page 2 for the same user.
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadUserDynamics(false, userId);
            });
            mRootView.setDynamicAdapter(adapter);
        }
        mModel.getDynamicPage(userId, pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DynamicListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<DynamicListBean>> response) {
                        // isSuccess false counts as a failure for paging, and response.data is
                        // passed along in both cases.
                        showListResult(pullToRefresh, !response.isSuccess(), response.data);
                        if (!response.isSuccess() && !TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This handler does not call super, so network or parse errors go only to
                        // showListResult with null data, which also undoes a load-more's pageNum
                        // increment.
                        showListResult(pullToRefresh, true, null);
                    }
                });
    }

    private void showListResult(boolean pullToRefresh, boolean isFailure, List response) {
        // Only a failed load-more rolls back, and a refresh stays at page 1. Example: load-more
        // moves pageNum from 2 to 3 and the request fails, so pageNum returns to 2 and the next
        // load-more asks for page 3 again.
        if (!pullToRefresh && isFailure) {
            pageNum--;
        }
        EmptyViewHelper.getInstance().show(pullToRefresh,
                isFailure,
                response,
                adapter,
                dynamicType == 1 ? "" : "暂无动态",
                () -> {
                    // Retry starts over from the first page and uses the keyword search whenever a
                    // non-empty keyword is stored.
                    pageNum = 1;
                    if (!TextUtils.isEmpty(keyword)) {
                        loadDynamicsByKeyword(true, keyword, dynamicType);
                    } else {
                        loadUserDynamics(true, userId);
                    }
                });
    }

    // 搜索动态
    public void loadDynamicsByKeyword(boolean pullToRefresh, String keyword, int type) {
        if (pullToRefresh)
            pageNum = 1;
        // type and keyword are kept in fields so that showListResult and its retry callback can
        // use them later.
        this.dynamicType = type;
        this.keyword = keyword;

        if ((adapter == null) || pullToRefresh) {
            adapter = new DynamicListAdapter(new ArrayList<>());
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                // this.keyword is read when the listener fires, so it follows the latest stored
                // keyword, while type stays the value captured when this adapter was built.
                loadDynamicsByKeyword(false, this.keyword, type);
            });
            mRootView.setDynamicAdapter(adapter);
        }

        mModel.searchDynamics(this.keyword, pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DynamicListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<DynamicListBean>> response) {
                        showListResult(pullToRefresh, !response.isSuccess(), response.data);
                        if (!response.isSuccess() && !TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showListResult(pullToRefresh, true, null);
                    }
                });
    }

    // 点赞
    public void likeDynamic(long id, int isLike, int position) {
        mModel.toggleLike(id, isLike)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // isLike == 1 is shown as liked at the given row position, and any
                            // other value is shown as not liked.
                            mRootView.showLikeState(isLike == 1, position);
                            Message message = new Message();
                            message.what = 1;
                            // The cast keeps only the low 32 bits of id, and arg2 carries isLike;
                            // the message is posted under the tag "dynamic_like" with what set to
                            // 1, for subscribers elsewhere.
                            message.arg1 = (int) id;
                            message.arg2 = isLike;
                            EventBus.getDefault().post(message, "dynamic_like");
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 转发
    public void forwardDynamic(long id, String content, int pageRange, int position) {
        // pageRange is sent to the model's postComment and, on success, shown at the given
        // position along with a fixed toast.
        mModel.postComment(id, content, pageRange)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.showPageRange(pageRange, position);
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

    // 关注用户
    public void followUser(String id, int isFollow, int position) {
        mModel.reportDynamicByKey(id, isFollow)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // The row at position is updated only on success, and isFollow == 1
                            // means followed.
                            mRootView.showFollowState(isFollow == 1, position);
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
