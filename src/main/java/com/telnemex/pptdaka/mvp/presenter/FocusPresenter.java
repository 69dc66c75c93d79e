/*
 * Pages through a user's followed list into a FriendListAdapter and sends follow changes,
 * reporting the result through the view's onFollowSuccess and onFollowFailed. loadFocus attaches
 * the adapter on first use, stores userId and pageIndex, and requests 12 entries per page. The
 * adapter's load-more callback re-enters it with the next page, and the empty-view retry restarts
 * at page 1. A failed load-more rolls pageIndex back, so the same page is requested again.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.FriendListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.adapter.FriendListAdapter;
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
public class FocusPresenter extends BasePresenter<FriendListContract.FriendListModel, FriendListContract.FriendListView>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created by the first loadFocus call and reused afterwards.
     */
    private FriendListAdapter focusAdapter;
    /**
     * Current page; load-more increments it before requesting, a failed load-more decrements it,
     * and retry resets it to 1.
     */
    private int pageIndex = 1;
    private int userId;

    @Inject
    public FocusPresenter(FriendListContract.FriendListModel model, FriendListContract.FriendListView rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadFocus(final boolean isRefresh, int userId, int pageIndex){
        this.userId = userId;
        this.pageIndex = pageIndex;
        if (focusAdapter == null) {
            focusAdapter = new FriendListAdapter(R.layout.friend_frg_ry_item, new ArrayList<>(),mRootView.getContext());
            focusAdapter.setOnLoadMoreListener(this);
            mRootView.setFriendListAdapter(focusAdapter);
        }

        final List<FriendFrgRyBean> failureData = new ArrayList<>();
        mModel.getFriendPage(userId, pageIndex,12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleFriends((BaseJson) o);
                    }

                    public void handleFriends(BaseJson<List<FriendFrgRyBean>> baseJson) {
                        // Both branches display the same list. Only a non-empty success list gets
                        // relationType set to userId, and a failed response is shown as a
                        // non-error with whatever data it carried.
                        if (baseJson.isSuccess() && baseJson.data !=null && baseJson.data.size() != 0) {
                            for (FriendFrgRyBean bean : baseJson.data) {
                                bean.relationType = userId;
                            }
                            showFocusList(baseJson.data, isRefresh, false);
                        } else {
                            showFocusList(baseJson.data, isRefresh, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parameter pageIndex shadows the field, so this rolls back only if no
                        // newer request has changed the field. For example, load-more sets it to
                        // 3, the request fails, and it returns to 2, so the next scroll asks for 3
                        // again. Refresh failures leave it alone.
                        if (!isRefresh && FocusPresenter.this.pageIndex == pageIndex) {
                            FocusPresenter.this.pageIndex--;
                        }
                        showFocusList(failureData, isRefresh, true);
                    }
                });
    }

    private void showFocusList(List<FriendFrgRyBean> list, boolean isRefresh, boolean isError) {
        // Retry action from the empty-view helper: reset to page 1 and reload as a refresh.
        EmptyViewHelper.getInstance().loadData(isRefresh, isError, list, focusAdapter, "暂无关注，快去关注专家吧！", () -> {
            pageIndex = 1;
            loadFocus(true, userId, pageIndex);
        });
    }

    /**
     * Pre-increments pageIndex before loading, so the new page is requested with isRefresh false.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        loadFocus(false, userId, ++pageIndex);
    }

    public void changeFollow(String targetId, int followType){
        // The follow change goes through the model's searchFriend call with the target id and the
        // follow type.
        mModel.searchFriend(targetId, followType)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleFollow((BaseJson) o);
                    }

                    private void handleFollow(BaseJson<Object> baseJson) {
                        // Any non-success response reports onFollowFailed, and so does a transport
                        // error after RxErrorHandler has seen it.
                        if (baseJson.isSuccess()) {
                            mRootView.onFollowSuccess();
                        }else {
                            mRootView.onFollowFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onFollowFailed();
                    }
                });
    }
}
