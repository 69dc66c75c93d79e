/*
 * Lists either the users a given customer follows or that customer's followers in a
 * pull-to-refresh list, and lets the viewer follow or unfollow any entry. start passes the
 * customer id and list type as extras. initData reads them, sets the screen title and asks the
 * presenter for the list, which arrives as an adapter through showAttentionList. A confirmed
 * follow change goes to the presenter, whose onAttentionChanged callback reloads the list with the
 * same arguments.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.AttentionComponent;
import com.telnemex.pptdaka.di.module.AttentionModule;
import com.telnemex.pptdaka.mvp.adapter.AttentionAdapter;
import com.telnemex.pptdaka.mvp.contract.AttentionContract;
import com.telnemex.pptdaka.mvp.model.bean.msg.AttentionRyBean;
import com.telnemex.pptdaka.mvp.presenter.AttentionPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AttentionActivity extends BaseActivity<AttentionPresenter> implements SwipeRefreshLayout.OnRefreshListener, TopNavigationLayout.OnNavigationClickListener, AttentionContract.View2 {

    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.attention_rv)
    RecyclerView mAttentionRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The list type comes from the intent (1 or 4, as the note on initData says); every reload
     * reuses it and customerId unchanged.
     */
    private int type;
    private String customerId;
    private static String typeKey = "type";
    private static String customerIdKey = "customerid";

    public static void start(Context context, String customerId, int type) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra(customerIdKey, customerId);
        intent.putExtra(typeKey, type);
        context.startActivity(intent);
    }

    //type：1-关注用户；4-用户粉丝
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        customerId = intent.getStringExtra(customerIdKey);
        // A missing extra falls back to 4, the follower list. Any value other than 1 or 4 leaves
        // the title unset but is still sent to the presenter.
        type = intent.getIntExtra(typeKey, 4);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown before the first request, so the list starts in a loading state
        // until hideLoading turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        if (type == 1) {
            mTitle.setTitle("Ta的关注的人");
        } else if (type == 4) {
            mTitle.setTitle("Ta的粉丝");
        }
        mTitle.setOnClickLiftBtn(this);
        mPresenter.loadAttention(true, type, 1, customerId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_attention;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AttentionComponent
                .newBuilder()
                .initialize(appComponent)
                .attentionModule(new AttentionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClickLisener(View v) {
        // Only the left navigation button is handled, and it closes the screen.
        if (v.getId() == R.id.top_navigation_lift) {
            killMyself();
        }
    }


    @Override
    public void showAttentionList(AttentionAdapter adapter) {
        mAttentionRv.setLayoutManager(new LinearLayoutManager(this));
        mAttentionRv.setAdapter(adapter);
        // A child click reads the bean at the clicked position from the adapter's current data, so
        // the entry matches what is on screen after a reload.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
                AttentionRyBean attentionRyBean = (AttentionRyBean) itemAdapter.getData().get(position);
                // isFollowed == 1 means the viewer already follows this user, so the prompt asks
                // to unfollow and sends 2. Any other value prompts to follow and sends 1. For
                // example, an entry with isFollowed 0 sends (customerId, 1).
                DialogHelper.showLogoutDialog(AttentionActivity.this, attentionRyBean.isFollowed == 1 ? "确定不再关注此人？" : "确定添加关注？", new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        mPresenter.unfollowUser(attentionRyBean.customerId + "", attentionRyBean.isFollowed == 1 ? 2 : 1);
                    }
                });
            }
        });
    }

    @Override
    public void onAttentionChanged() {
        onRefresh();
    }

    @Override
    public void showLoading3() {
        showToast("取消关注失败！");
    }

    /**
     * Pull-to-refresh repeats the initial request with the same four arguments as initData.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadAttention(true, type, 1, customerId);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

}
