/*
 * Shows a pull-to-refresh list of fans as the view of the friend notice contract, with the adapter
 * handed over by the injected presenter. The first time the fragment becomes visible, it loads
 * fans and refreshes their status. After that, setData only sets a flag, and the next return to
 * visibility runs a status refresh. Clicking a row opens the fan's home page, and clicking its
 * time_tv child asks the presenter to follow that fan.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerFansListComponent;
import com.telnemex.pptdaka.di.module.FansListModule;
import com.telnemex.pptdaka.mvp.adapter.FriendAdapter;
import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.presenter.FansListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class FansListFragment extends BaseFragment<FansListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener ,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        FriendNoticeContract.FriendNoticeView {
    @BindView(R.id.fans_ry)
    RecyclerView mFansRy;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;

    /**
     * Set by setData and cleared by onFragmentNotFirstVisible after the deferred refresh.
     */
    private boolean needsRefresh = false;// 是否需要刷新

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return super.getActivity();
    }

    public static FansListFragment newInstance() {
        return new FansListFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFansListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .fansListModule(new FansListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fans_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        // onRefresh and showEmptyView repeat this same call with the arguments true, 4, 1.
        mPresenter.loadFans(true, 4, 1);
        mPresenter.refreshFansStatus();
    }

    @Override
    protected void onFragmentNotFirstVisible() {
        super.onFragmentNotFirstVisible();
        // A later visit refreshes only when setData has flagged a change, and the flag is then
        // cleared, so one change leads to one refresh.
        if (needsRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            mPresenter.refreshFansStatus();
            needsRefresh = false;
        }
    }

    @Override
    public void setFriendAdapter(FriendAdapter friendAdapter) {
        setupAdapter(friendAdapter);
    }

    @Override
    public void showEmptyView() {
        // An empty result leads to another loadFans call with the same arguments.
        mPresenter.loadFans(true, 4, 1);
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError() {
        // On error it posts 0 under the tag show_fans_dot on the event bus and shows nothing
        // itself.
        EventBus.getDefault().post(0, "show_fans_dot");//通知更新粉丝红点
    }

    private void setupAdapter(FriendAdapter friendAdapter) {
        // Setting the listeners on the adapter sends row and child clicks back to this fragment.
        mFansRy.setLayoutManager(new LinearLayoutManager(mContext));
        mFansRy.setAdapter(friendAdapter);
        friendAdapter.setOnItemChildClickListener(this);
        friendAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setData(Object data) {
        needsRefresh = true;//只标记一下，下次可见时再刷新
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //每个fragment的根布局
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadFans(true, 4, 1);
    }

    /**
     * 关注该粉丝
     *
     * @param adapter  the adapter.
     * @param view     the view.
     * @param position the position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast expects every row to be a FriendFrgRyBean; only the time_tv child is handled,
        // sending the fan's customerId with 1.
        FriendFrgRyBean data = (FriendFrgRyBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.time_tv:
                mPresenter.changeFollow(data.customerId, 1);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendFrgRyBean data = (FriendFrgRyBean) adapter.getData().get(position);
        // Opens the home page of the clicked fan, using that fan's customerId.
        MyHomePageActivity.start(mContext, data.customerId);
    }
}
