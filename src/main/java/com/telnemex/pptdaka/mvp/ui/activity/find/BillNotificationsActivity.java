/*
 * Shows the bill notification list under a title bar whose left button closes the screen. initData
 * sets the title and asks the presenter for bills. The presenter later supplies a ready
 * BillNotificationAdapter through showBillNotificationList, and the activity only attaches it to
 * the RecyclerView.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerBillNotificationsComponent;
import com.telnemex.pptdaka.di.module.BillNotificationsModule;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.BillNotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.telnemex.pptdaka.mvp.presenter.BillNotificationsPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 账单提醒
 */
public class BillNotificationsActivity extends BaseActivity<BillNotificationsPresenter> implements TopNavigationLayout.OnNavigationClickListener,BillNotificationListContract.View2 {

    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.bill_notification_ry)
    RecyclerView mBillNotificationRy;

    /**
     * Starts the screen with no extras; nothing is read from the Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BillNotificationsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module tied to this view, which supplies the mPresenter that
        // initData calls.
        DaggerBillNotificationsComponent.builder()
                .appComponent(appComponent)
                .billNotificationsModule(new BillNotificationsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bill_notifications;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTitle();
        // Arguments go to the presenter unchanged, and the list appears only when the presenter
        // calls showBillNotificationList.
        mPresenter.requestBills(true, 1);
    }


    @Override
    public void showBillNotificationList(BillNotificationAdapter billNotificationAdapter) {
        setupList(billNotificationAdapter);
    }

    /**
     * Each call installs a new layout manager and replaces any earlier adapter.
     */
    private void setupList(BillNotificationAdapter billAdapter) {
        mBillNotificationRy.setLayoutManager(new LinearLayoutManager(this));
        mBillNotificationRy.setAdapter(billAdapter);
    }

    private void setupTitle() {
        mTitle.setTitle("账单通知");
        // Left-button clicks arrive in onClickLisener.
        mTitle.setOnClickLiftBtn(this);
    }

    /**
     * This screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the snackbar.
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
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onClickLisener(View view) {
        finish();
    }

}
