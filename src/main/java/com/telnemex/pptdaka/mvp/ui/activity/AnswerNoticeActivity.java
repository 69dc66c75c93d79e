/*
 * Lists answer notices in a pull-to-refresh list and opens the matching answer when a notice is
 * tapped. initData sets the title, wires the swipe gesture to reload, and asks the presenter for
 * notices. The presenter hands back a ready adapter through showAnswerNoticeList, and hideLoading
 * stops the refresh spinner.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerAnswerNoticeComponent;
import com.telnemex.pptdaka.di.module.AnswerNoticeModule;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.mvp.adapter.AnswerNoticeAdapter;
import com.telnemex.pptdaka.mvp.contract.AnswerNoticeContract;
import com.telnemex.pptdaka.mvp.presenter.AnswerNoticePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AnswerNoticeActivity extends BaseActivity<AnswerNoticePresenter> implements AnswerNoticeContract.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.rv_answer_notice)
    RecyclerView rvAnswerNotice;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Needs no extras, since the list comes entirely from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnswerNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAnswerNoticeComponent
                .builder()
                .appComponent(appComponent)
                .answerNoticeModule(new AnswerNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("回答通知");
        // Pull-to-refresh and the first load make the same loadNotices(true) call.
        swipeLayout.setOnRefreshListener(() -> {
            mPresenter.loadNotices(true);
        });
        mPresenter.loadNotices(true);
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected Object getLoadSirTarget() {
        // The swipe layout is the target used for load-status display.
        return swipeLayout;
    }

    @Override
    public void hideLoading() {
        // The null check covers calls after the views are unbound, and the spinner is only cleared
        // while it is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_answer_notice;
    }

    @Override
    public void showAnswerNoticeList(AnswerNoticeAdapter adapter) {
        // Sets up the list with a vertical layout and dividers before attaching the adapter the
        // presenter built.
        ArmsUtils.configRecycleView(rvAnswerNotice, new LinearLayoutManager(this));
        rvAnswerNotice.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL
                , 0, 0));
        rvAnswerNotice.setAdapter(adapter);
        // Rows with answerType 1 only show a toast saying the answer does not exist. Any other
        // type opens AnswerDetailActivity with that row's answerId.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapter.getData().get(position).answerType == 1) {
                ToastUtils.showToast(this, "回答不存在");
            } else {
                AnswerDetailActivity.start(this, adapter.getData().get(position).answerId);
            }
        });
    }
}
