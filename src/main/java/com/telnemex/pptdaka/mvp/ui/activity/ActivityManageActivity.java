/*
 * Screen listing activities with per-row close or delete actions. initData sets the title and back
 * button, then asks the presenter to load the list. The presenter delivers its adapter through
 * setActivityAdapter, which registers this screen for row and row-button clicks. A row tap opens
 * ReleaseActivitiesActivity with that row's bean, and the publish button opens it with null. A
 * RESULT_OK coming back from a launched screen scrolls to the top and reloads.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerActivityManageComponent;
import com.telnemex.pptdaka.di.module.ActivityManageModule;
import com.telnemex.pptdaka.mvp.adapter.ActivityManageAdapter;
import com.telnemex.pptdaka.mvp.contract.ActivityManageContract;
import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;
import com.telnemex.pptdaka.mvp.presenter.ActivityManagePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 说明：活动管理
 */
public class ActivityManageActivity extends BaseActivity<ActivityManagePresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ActivityManageContract.ActivityManageView {

    private ActivityManageAdapter adapter;
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.rv_activity)
    RecyclerView rvActivity;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_publish_activity)
    TextView tvPublishActivity;
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityManageComponent
                .builder()
                .appComponent(appComponent)
                .activityManageModule(new ActivityManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("活动管理");
        // The left title button finishes the screen directly, without notifying the presenter.
        topTitle.setOnClickLiftBtn(view -> finish());
        // The argument true is passed on the initial load and again on reload in onActivityResult.
        mPresenter.loadActivities(true);
    }

    @Override
    protected Object getLoadSirTarget() {
        return llContent;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog that onItemChildClick shows before a close or delete request, so
        // that dialog stays visible until this runs.
        LoadingDialogs.dismiss();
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
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean is fetched before checking which child was tapped. The cast throws a
        // ClassCastException if the adapter's data holds another type.
        ActivityManageBean activityManageBean = ((ActivityManageBean) adapter.getData().get(position));
        if (view.getId() == R.id.tv_operation) {
            // The loading dialog is shown before the request is sent and is only dismissed by
            // hideLoading.
            LoadingDialogs.show(this, "");
            // A state of 1 sends a close (下架) request and any other state, whose button reads 删除,
            // deletes the activity; the row position is passed with the id.
            if (activityManageBean.state == 1) {
                mPresenter.offShelfActivity(activityManageBean.activityId, position);
            } else {
                mPresenter.deleteActivity(activityManageBean.activityId, position);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the edit screen with the tapped row's bean. Passing null, as the publish button
        // does, is the other call form.
        ReleaseActivitiesActivity.start(this,(ActivityManageBean) adapter.getData().get(position));
    }

    @Override
    public void setActivityAdapter(ActivityManageAdapter adapter) {
        // Registering this screen for both child clicks and row clicks is what routes taps to
        // onItemChildClick and onItemClick.
        this.adapter = adapter;
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        ArmsUtils.configRecycleView(rvActivity, new LinearLayoutManager(this));
        rvActivity.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from any screen started for a result
        // triggers the reload. Scrolling to position 0 first keeps the view at the top of the
        // refreshed list.
        if (resultCode == Activity.RESULT_OK) {
            rvActivity.scrollToPosition(0);
            mPresenter.loadActivities(true);
        }
    }

    @OnClick(R.id.tv_publish_activity)
    public void onViewClicked() {
        // A null bean is passed when publishing, in contrast to onItemClick, which passes the
        // tapped row's bean.
        ReleaseActivitiesActivity.start(this,null);
    }
}
