/*
 * Displays the user's 学币 balance and a list of bills, with a recharge button and a year-month
 * picker. setupViews shows the balance cached in TelnemexApp right away. Each onResume, when
 * logged in, asks the presenter for fresh user info and the first page of bills. The presenter
 * answers through showMyInfoMessage with the balance and through showMessageList with a ready
 * adapter. Clicks on the recharge button and on the time text both arrive in onClick.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerBillDateilListComponent;
import com.telnemex.pptdaka.di.module.BillDetailListModule;
import com.telnemex.pptdaka.mvp.adapter.BillNotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.presenter.BillDateilListPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Calendar;

public class BillDateilListActivity extends BaseActivity<BillDateilListPresenter> implements View.OnClickListener,TopNavigationLayout.OnNavigationClickListener, MessageCenterContract.View2 {

    @BindView(R.id.bill_notification_ry)
    RecyclerView mBillNotificationRy;
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.frag_me_recharge)
    TextView mFragMeRecharge;
    @BindView(R.id.fragment_me_buymoney_tv)
    TextView mFragmentMeBuymoneyTv;
    @BindView(R.id.fragment_me_logined_buymoney)
    TextView mFragmentMeLoginedBuymoney;
    @BindView(R.id.center_line)
    View mCenterLine;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Takes no extras; everything shown comes from TelnemexApp and the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BillDateilListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBillDateilListComponent
                .builder()
                .appComponent(appComponent)
                .billDetailListModule(new BillDetailListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bill_dateil_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupViews();
    }

    /**
     * Shows the cached balance from TelnemexApp.user at once; showMyInfoMessage replaces it once
     * loadUserInfo returns. When logged out, or with no user, it shows "-".
     */
    private void setupViews() {
        mTitle.setTitle("我的学币");
        mTitle.setOnClickLiftBtn(this);
        // The binding class also gives this view a click listener; Android keeps only the one set
        // last, and both route to onClick.
        mTimeTv.setOnClickListener(this);
        UserBean user = TelnemexApp.user;
        if (TelnemexApp.loggedIn && user != null) {
            mFragmentMeLoginedBuymoney.setText(FormatUtils.formatDecimal(user.rechargeBal));
        } else {
            mFragmentMeLoginedBuymoney.setText("-");
        }
    }

    @Override
    protected Object getLoadSirTarget() {
        // Returns llContent as the view that the base class's LoadSir handling targets.
        return llContent;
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
        // Binds the view fields and the @OnClick handler through
        // BillDateilListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from RechargeActivity, so
        // the balance and first bill page are requested again each time. When logged out, nothing
        // is requested.
        if (TelnemexApp.loggedIn) {
            mPresenter.loadUserInfo();
            mPresenter.loadBills(true,1);
        }
    }

    @Override
    public void onClickLisener(View v) {
        // Every navigation click finishes the activity, whatever its id.
        switch (v.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
            default:
                killMyself();
                break;
        }
    }
    @Override
    public void showMessageList(BillNotificationAdapter billNotificationAdapter) {
        // A new LinearLayoutManager is set on each call, so a fresh adapter from a reload replaces
        // the previous list.
        mBillNotificationRy.setLayoutManager(new LinearLayoutManager(this));
        mBillNotificationRy.setAdapter(billNotificationAdapter);
    }
    @Override
    public void showMyInfoMessage(FindMyInfoBean myInfo) {
        // Checks the login flag when the response arrives: logged out shows "-" and ignores
        // myInfo, logged in shows the fresh balance.
        if (TelnemexApp.loggedIn) {
            if(!TextUtils.isEmpty(myInfo.rechargeBal + "")){
                mFragmentMeLoginedBuymoney.setText(FormatUtils.formatDecimal(myInfo.rechargeBal));
            }
        } else {
            mFragmentMeLoginedBuymoney.setText("-");
        }
    }

    @OnClick({R.id.frag_me_recharge,R.id.time_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.frag_me_recharge://充值
                // checkLogin gets this activity as its context; when it returns false,
                // RechargeActivity is not opened.
                if (!LoginUtils.checkLogin(this)) {
                    return;
                }
                RechargeActivity.start(this);
                break;
            case R.id.time_tv:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        String[] monthList = new String[]{"总排行", "本月排行", "本周排行", "当天排行"};

        // The picker offers only year and month, with no day or time.
        DateTimePicker picker = new DateTimePicker(this, DateTimePicker.YEAR_MONTH, DateTimePicker.NONE);
        AppUtils.applyDatePickerStyle(picker);
        picker.setDateRangeStart(2019,5);
        // Calendar.MONTH is zero-based, so +1 gives the picker's month: in March MONTH is 2, and
        // the range ends at month 3 of the current year. The range starts at 2019, month 5.
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH)+1);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String time) {
                // The chosen year and month only change the label; the reload uses the same
                // arguments as onResume.
                mPresenter.loadBills(true,1);
                mTimeTv.setText(year+"年"+month+"月");
            }
        });
        picker.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
