/*
 * Pages through a user's fans into a FriendAdapter, sends follow requests, and refreshes notice
 * state. loadFans creates and attaches the adapter on its first call, records userId and
 * pageIndex, and fetches 12 entries per page. The adapter's load-more callback re-enters loadFans
 * with the next page, and the empty-view retry restarts at page 1. changeFollow and
 * refreshFansStatus move the view between its content, empty and error states, and a successful
 * notice clear leads into showMainDot, which posts the notice data on EventBus.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.telnemex.pptdaka.mvp.adapter.FriendAdapter;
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
public class FansListPresenter extends BasePresenter<FriendNoticeContract.FriendNoticeModel, FriendNoticeContract.FriendNoticeView>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created once, on the first loadFans call, and reused for every later page.
     */
    private FriendAdapter fansAdapter;
    /**
     * Last requested page; onLoadMoreRequested increments it before loading, and the retry action
     * resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Id of the user whose fans are listed, remembered so that load-more and retry request the
     * same user.
     */
    private int userId;

    @Inject
    public FansListPresenter(FriendNoticeContract.FriendNoticeModel model, FriendNoticeContract.FriendNoticeView rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected references are cleared; the adapter and paging
        // state stay as they are.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadFans(final boolean isRefresh, int userId, int pageIndex) {
        this.userId = userId;
        this.pageIndex = pageIndex;
        // The adapter is wired to the view only once, so later calls only fetch data into it.
        if (fansAdapter == null) {
            fansAdapter = new FriendAdapter(R.layout.friend_frg_ry_item, new ArrayList<>(), mRootView.getContext());
            fansAdapter.setOnLoadMoreListener(this);
            mRootView.setFriendAdapter(fansAdapter);
        }

        // Empty list handed to the empty-view helper when the request fails.
        final List<FriendFrgRyBean> failureData = new ArrayList<>();
        mModel.getFriends(userId, pageIndex, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleFriends((BaseJson) o);
                    }

                    public void handleFriends(BaseJson<List<FriendFrgRyBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            for (FriendFrgRyBean bean : baseJson.data) {
                                // Each returned entry is stamped with the listed user's id in
                                // relationType before it is displayed.
                                bean.relationType = userId;
                            }
                            showFansList(baseJson.data, isRefresh, false);
                        } else if (!TextUtils.isEmpty(baseJson.message)) {
                            // Reached only for a failed response that carries a message; when the
                            // message is empty, nothing reaches the view.
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    // Errors display the empty list flagged as an error, and super is not called,
                    // so RxErrorHandler does not see them.
                    @Override
                    public void onError(Throwable e) {
                        showFansList(failureData, isRefresh, true);
                    }
                });
    }

    private void showFansList(List<FriendFrgRyBean> list, boolean isRefresh, boolean isError) {
        // The lambda is the helper's retry action: it resets to page 1 and reloads as a refresh.
        EmptyViewHelper.getInstance().show(isRefresh, isError, list, fansAdapter, "暂无粉丝！", () -> {
            pageIndex = 1;
            loadFans(true, userId, pageIndex);
        });
    }

    /**
     * Pre-increments pageIndex, so after page 1 the next request is page 2, loaded with isRefresh
     * false.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        loadFans(false, userId, ++pageIndex);
    }

    /**
     * 关注
     */
    public void changeFollow(String friendId, int followType) {
        // The request is sent as TelnemexApp.customerId, not the userId of the list being shown.
        mModel.sendFriendRequest(TelnemexApp.customerId, friendId, followType)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleFollow((BaseJson) o);
                    }

                    private void handleFollow(BaseJson<Object> baseJson) {
                        // Success shows a toast and switches to the empty view; a rejected request
                        // switches back to the content view.
                        if (baseJson.isSuccess()) {
                            mRootView.showToast("关注成功");
                            mRootView.showEmptyView();
                        } else {
                            mRootView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxErrorHandler is notified first, then the view returns to its content
                        // state.
                        super.onError(e);
                        mRootView.showContent();
                    }
                });
    }


    /**
     * Clears notices; only on success does it call showError on the view and then refetch notices
     * through showMainDot. Failures reach only RxErrorHandler.
     */
    public void refreshFansStatus() {
        mModel.clearNotices()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleRefresh((BaseJson) o);
                    }

                    void handleRefresh(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showError();
                            showMainDot();
                        }
                    }
                });
    }

    /**
     * Fetches notices and posts non-null data on the default EventBus under the tag show_main_dot,
     * where subscribers registered for that tag receive it.
     */
    public void showMainDot() {
        mModel.getNotices()
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleNotices((BaseJson) o);
                    }

                    void handleNotices(BaseJson<NoticeFragmentRyBean> baseJson) {
                        if (baseJson.isSuccess() && baseJson.data != null) {
                            EventBus.getDefault().post(baseJson.data, "show_main_dot");
                        }
                    }

                    // Errors are dropped here: super is not called, so RxErrorHandler does not
                    // handle them and no event is posted.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
