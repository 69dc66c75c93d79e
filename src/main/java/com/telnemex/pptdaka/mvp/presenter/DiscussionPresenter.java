/*
 * Loads a paged list of discussion comments for a deck into a DiscussionAdapter and handles liking
 * and deleting comments. loadDiscussions stores pptId, keyword and filterType in fields so that
 * the adapter's load-more listener and the empty-view retry can reissue the same query. pageIndex
 * is the shared cursor: load-more advances it, refresh or retry resets it, and showDiscussions
 * steps it back when a load-more fails. The adapter is built on the first load and handed to the
 * view. Like and delete requests send TelnemexApp.customerId and report results through view
 * callbacks.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.DiscussionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionListBean;
import com.telnemex.pptdaka.mvp.adapter.list.DiscussionAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DiscussionPresenter extends BasePresenter<DiscussionContract.Model, DiscussionContract.View2> {
    /**
     * The 1-based page number sent with each list request.
     */
    private int pageIndex = 1;
    private DiscussionAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private String pptId;
    private String keyword;
    private String filterType;

    @Inject
    public DiscussionPresenter(DiscussionContract.Model model, DiscussionContract.View2 rootView, RxErrorHandler handler,
                               Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * With refresh true the load starts from page 1; with false it fetches whatever page pageIndex
     * already holds, which the load-more listener has just advanced.
     */
    public void loadDiscussions(boolean refresh, String pptId, String keyword, String filterType) {
        this.pptId = pptId;
        this.keyword = keyword;
        this.filterType = filterType;
        if (refresh) pageIndex = 1;
        // Created only once, so later calls reuse the same adapter and listener. The listener
        // reads the fields rather than this call's arguments, so it always uses the latest query.
        if (adapter == null) {
            adapter = new DiscussionAdapter(R.layout.item_ppt_discus_list, new ArrayList<>(), mRootView.getContext());
            adapter.setOnLoadMoreListener(() -> {
                pageIndex++;
                loadDiscussions(false, this.pptId, this.keyword, this.filterType);
            });
            mRootView.setDiscussAdapter(adapter);
        }
        // An empty list handed to showDiscussions on error, so the helper receives a non-null list
        // in that case.
        List<PptDiscussionListBean> data = new ArrayList<>();
        // Page size is fixed at 12, and both page and size reach the model as strings.
        mModel.loadDiscussions(this.pptId, keyword, this.filterType, pageIndex + "", "12")
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PptDiscussionBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<PptDiscussionBean> pptDiscussionBeanBaseJson) {
                        handleResult(pptDiscussionBeanBaseJson);
                    }

                    // isSuccess is not checked here. Whatever assessmentList holds, or null when
                    // data is null, is shown as a successful load, and the count is pushed only
                    // when data exists.
                    public void handleResult(BaseJson<PptDiscussionBean> json) {
                        showDiscussions(refresh, false, json.data != null ? json.data.assessmentList : null);
                        if (json.data != null) {
                            mRootView.showDiscussionCount(json.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The list is updated before super.onError passes the error to
                        // errorHandler.
                        showDiscussions(refresh, true, data);
                        super.onError(t);
                    }
                });
    }

    private void showDiscussions(boolean refresh, boolean error, List data) {
        // Rolls back the increment made by load-more so the failed page is fetched again. For
        // example, page 2 is shown, load-more sets pageIndex to 3, the request fails, pageIndex
        // returns to 2, and the next load-more asks for 3 again. A failed refresh leaves it at 1.
        if (!refresh && error) pageIndex--;
        EmptyViewHelper.getInstance().show(refresh, error, data, adapter, "暂无讨论!",
                () -> {
                    // Retry always restarts from the first page with the stored query.
                    pageIndex = 1;
                    loadDiscussions(true, pptId, keyword, filterType);
                });
    }

    public void setLike(int like, String pptId, String commentId, int position) {
        // like is sent and passed back to updateLikeState unchanged; if the request itself fails,
        // the view stays as it was.
        mModel.likeDiscussion(TelnemexApp.customerId, like, pptId, commentId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.updateLikeState(like, commentId, position);
                        } else if (!TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                    }

                    // errors are ignored silently
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 删除点评
     *
     * @param pptId     专辑/课程的id
     * @param commentId 点评id
     */
    public void delete(String commentId, String pptId) {
        // The user's customerId goes first, then commentId and pptId in the order this method
        // receives them.
        mModel.submitDiscussion(TelnemexApp.customerId, commentId, pptId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.onReplySent();
                        } else if (!TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
