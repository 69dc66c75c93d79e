/*
 * Loads contacts of one relation type in pages of up to 1000 into a ContactAdapter, created on the
 * first load, which keeps its data ordered through setSortedData. loadFriends stores relationType
 * and page so onLoadMoreRequested and the error view's retry can repeat the request. Successful
 * responses and errors go through updateList, which chooses between replacing, appending, ending
 * load-more and showing the empty or error view.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.adapter.ContactAdapter;
import com.telnemex.pptdaka.mvp.contract.FriendsContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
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
public class FriendPresenter extends BasePresenter<FriendsContract.FriendsModel,
        FriendsContract.FriendsView> implements BaseQuickAdapter.RequestLoadMoreListener {

    private int relationType;
    private ContactAdapter adapter;
    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private int page = 1;

    @Inject
    public FriendPresenter(FriendsContract.FriendsModel model, FriendsContract.FriendsView rootView,
                           RxErrorHandler errorHandler, Application application,
                           ImageLoader imageLoader, AppManager appManager) {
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

    /**
     * The page argument overwrites the stored page and refresh does not reset it, so the caller
     * decides which page a refresh requests.
     */
    public void loadFriends(boolean refresh, int relationType, int page) {
        this.relationType = relationType;
        this.page = page;
        if (adapter == null) {
            adapter = new ContactAdapter(R.layout.friend_frg_ry_item, new ArrayList<>(), mRootView.getContext());
            adapter.setOnLoadMoreListener(this);
            mRootView.setFriendsAdapter(adapter);
        }
        // Used in place of a null data list in the loop below, and passed to updateList by the
        // error path.
        List<FriendFrgRyBean> emptyList = new ArrayList<>();

        mModel.getFriendsPage(relationType, page, 1000)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<FriendFrgRyBean>>) o);
                    }

                    public void handleResponse(BaseJson<List<FriendFrgRyBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // Each item is stamped with this request's relationType, so items
                            // appended by load-more carry the same value as the first page.
                            for (FriendFrgRyBean item : baseBean.data != null ? baseBean.data : emptyList) {
                                item.relationType = relationType;
                            }
                            updateList(baseBean.data, refresh, false);
                        } else {
                            if (!TextUtils.isEmpty(baseBean.message)) {
                                mRootView.showToast(baseBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called and an empty list is passed: on refresh that
                        // shows the error view with its retry click; on load-more, size 0 is below
                        // 1000, so nothing is added, the data is re-sorted and load-more ends.
                        updateList(emptyList, refresh, true);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadFriends(false, relationType, page);
    }

    // Fewer items than a full page of 1000 means there is nothing more to load
    private void updateList(List<FriendFrgRyBean> dataList, boolean refresh, boolean isError) {
        // On refresh a null or empty list shows the empty view, or the error view when isError; 1
        // to 999 items replace the data and end load-more; exactly 1000 items replace the data and
        // leave load-more enabled.
        if (refresh) {
            if (dataList == null || dataList.size() == 0) {
                showEmptyOrError(isError);

            } else if (dataList.size() < 1000) {
                adapter.setSortedData(dataList);
                adapter.loadMoreEnd();
            }  else {
                adapter.setSortedData(dataList);
            }
        } else {
            // A null list on load-more comes only from a successful response with no data, and it
            // ends load-more without touching the data.
            if (dataList == null) {
                adapter.loadMoreEnd();
            } else if (dataList.size() < 1000) {
                adapter.addData(dataList);
                // After appending, the whole adapter list goes back through setSortedData, so old
                // and new items are ordered together.
                adapter.setSortedData(adapter.getData());
                adapter.loadMoreEnd();
            } else {
                adapter.addData(dataList);
                adapter.setSortedData(adapter.getData());
                adapter.loadMoreComplete();
            }
        }
    }

    private void showEmptyOrError(boolean isError) {
        // Only the empty layout gets the hint text; only the error layout gets a click action on
        // its ll_view container, which hides it and reloads page 1 as a refresh with the stored
        // relationType.
        View emptyOrError = AppUtils.inflate(isError ? R.layout.view_error : R.layout.view_empty);
        View viewContainer = emptyOrError.findViewById(R.id.ll_view);
        if (!FormatUtils.isEmpty("暂无好友!") && !isError) {
            TextView tvHint = viewContainer.findViewById(R.id.view_empty_text);
            tvHint.setText("暂无好友!");
        }
        if (isError) {
            viewContainer.setOnClickListener(v -> {
                viewContainer.setVisibility(View.GONE);
                page = 1;
                loadFriends(true, relationType, page);
            });
        }
        adapter.setEmptyView(emptyOrError);
    }


}
