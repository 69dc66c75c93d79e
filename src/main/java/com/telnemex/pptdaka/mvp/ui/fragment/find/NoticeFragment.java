package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.di.component.NoticeComponent;
import com.telnemex.pptdaka.di.module.NoticeModule;
import com.telnemex.pptdaka.mvp.contract.NoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.telnemex.pptdaka.mvp.presenter.NoticePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PPTNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.BillNotificationsActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.SystemNotificationActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.stat.StatService;

import java.text.MessageFormat;
import java.util.Properties;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Shows four notice rows (system, action, PPT, order), each with latest text, unread count and
 * time. When logged out, a login prompt replaces the rows.
 */
public class NoticeFragment extends BaseFragment<NoticePresenter> implements NoticeContract.View2 {
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.lecturer_title_tv)
    TextView mLecturerTitleTv;
    @BindView(R.id.expetol_introduce_tv)
    TextView mExpetolIntroduceTv;
    @BindView(R.id.msg_num_tv)
    TextView mMsgNumTv;
    @BindView(R.id.msg_num_ll)
    LinearLayout mMsgNumLl;
    @BindView(R.id.msg_rl)
    RelativeLayout mMsgRl;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.header_two_img)
    ImageView mHeaderTwoImg;
    @BindView(R.id.lecturer_title_two_tv)
    TextView mLecturerTitleTwoTv;
    @BindView(R.id.expetol_introduce_two_tv)
    TextView mExpetolIntroduceTwoTv;
    @BindView(R.id.msg_num_two_tv)
    TextView mMsgNumTwoTv;
    @BindView(R.id.time_two_tv)
    TextView mTimeTwoTv;
    @BindView(R.id.msg_two_rl)
    RelativeLayout mMsgTwoRl;
    @BindView(R.id.header_three_img)
    ImageView mHeaderThreeImg;
    @BindView(R.id.lecturer_title_three_tv)
    TextView mLecturerTitleThreeTv;
    @BindView(R.id.expetol_introduce_three_tv)
    TextView mExpetolIntroduceThreeTv;
    @BindView(R.id.msg_num_three_tv)
    TextView mMsgNumThreeTv;
    @BindView(R.id.time_three_tv)
    TextView mTimeThreeTv;
    @BindView(R.id.msg_three_rl)
    RelativeLayout mMsgThreeRl;
    @BindView(R.id.header_four_img)
    ImageView mHeaderFourImg;
    @BindView(R.id.lecturer_title_four_tv)
    TextView mLecturerTitleFourTv;
    @BindView(R.id.expetol_introduce_four_tv)
    TextView mExpetolIntroduceFourTv;
    @BindView(R.id.msg_num_four_tv)
    TextView mMsgNumFourTv;
    @BindView(R.id.time_four_tv)
    TextView mTimeFourTv;
    @BindView(R.id.msg_four_rl)
    RelativeLayout mMsgFourRl;
    Unbinder unbinder;
    @BindView(R.id.msg_num_three_ll)
    LinearLayout mMsgNumThreeLl;
    @BindView(R.id.msg_num_two_ll)
    LinearLayout mMsgNumTwoLl;
    @BindView(R.id.msg_num_four_ll)
    LinearLayout mMsgNumFourLl;
    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.view_login)
    FrameLayout viewLogin;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        NoticeComponent.builder()
                .appComponent(appComponent)
                .noticeModule(new NoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Notices load only when logged in. Otherwise the login prompt is shown instead of the
        // rows.
        if (TelnemexApp.loggedIn) {
            mPresenter.loadNotices();
            contactLayout.setVisibility(View.VISIBLE);
            viewLogin.setVisibility(View.GONE);
        } else {
            contactLayout.setVisibility(View.GONE);
            viewLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Triggered by the "logout" tag; flag is unused. Only visibility switches, so earlier row
     * texts stay in the hidden views.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLoginout(Boolean flag) {
        contactLayout.setVisibility(View.GONE);
        viewLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Triggered by the "login" tag. It reloads so the rows reflect the newly logged-in account.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean flag) {
        mPresenter.loadNotices();//登录后通过此方式（就加载数据展示页面）
        contactLayout.setVisibility(View.VISIBLE);
        viewLogin.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts update after returning from a notification screen.
        refreshCounts();
        //腾讯统计
        Properties properties = new Properties();
        // Custom key-value stats event, sent on every resume under "click_threemsg".
        properties.setProperty("通知", "通知");
        StatService.trackCustomKVEvent(mContext, "click_threemsg", properties);
    }

    private void refreshCounts() {
        mPresenter.loadNotices();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void showNotices(NoticeFragmentRyBean bean) {
        // Every row follows the same rules. Empty text hides the title, and a zero count hides the
        // badge. A zero time leaves the previous time text as it was.
        if (!TextUtils.isEmpty(bean.sysContent)) {
            mLecturerTitleTv.setVisibility(View.VISIBLE);
            mLecturerTitleTv.setText(bean.sysContent);
        } else {
            mLecturerTitleTv.setVisibility(View.GONE);
        }
        if (bean.sysCnt != 0) {
            mMsgNumTv.setVisibility(View.VISIBLE);
            mMsgNumTv.setText(bean.sysCnt + "");
            mMsgNumTv.setVisibility(View.VISIBLE);
        } else {
            mMsgNumTv.setVisibility(View.GONE);
        }
        if (bean.sysTime != 0) {
            // The time value is formatted by DateUtils.formatDateTime, then made relative by
            // FormatUtils.friendlyTime.
            mTimeTv.setText(FormatUtils.friendlyTime(DateUtils.formatDateTime(bean.sysTime)));
        }
        if (!TextUtils.isEmpty(bean.actionContent)) {
            mLecturerTitleTwoTv.setVisibility(View.VISIBLE);
            mLecturerTitleTwoTv.setText(bean.actionContent);
        } else {
            mLecturerTitleTwoTv.setVisibility(View.GONE);
        }
        if (bean.actionCnt != 0) {
            mMsgNumTwoTv.setVisibility(View.VISIBLE);
            mMsgNumTwoTv.setText(bean.actionCnt + "");
        } else {
            mMsgNumTwoTv.setVisibility(View.GONE);
        }
        if (bean.actionTime != 0) {
            mTimeTwoTv.setText(FormatUtils.friendlyTime(DateUtils.formatDateTime(bean.actionTime)));
        }
        if (!TextUtils.isEmpty(bean.pptContent)) {
            mLecturerTitleThreeTv.setVisibility(View.VISIBLE);
            mLecturerTitleThreeTv.setText(bean.pptContent);
        } else {
            mLecturerTitleThreeTv.setVisibility(View.GONE);
        }
        if (bean.pptCnt != 0) {
            mMsgNumThreeTv.setVisibility(View.VISIBLE);
            mMsgNumThreeTv.setText(bean.pptCnt + "");
        } else {
            mMsgNumThreeTv.setVisibility(View.GONE);
        }
        if (bean.pptTime != 0) {
            mTimeThreeTv.setText(FormatUtils.friendlyTime(DateUtils.formatDateTime(bean.pptTime)));
        }
        //订单
        if (!TextUtils.isEmpty(bean.orderContent)) {
            mLecturerTitleFourTv.setVisibility(View.VISIBLE);
            mLecturerTitleFourTv.setText(bean.orderContent);
        } else {
            mLecturerTitleFourTv.setVisibility(View.GONE);
        }
        if (bean.orderCnt != 0) {
            mMsgNumFourTv.setVisibility(View.VISIBLE);
            // MessageFormat formats numbers with locale grouping, so a count of 1234 shows as
            // "1,234" in an English locale. The other rows concatenate and show "1234".
            mMsgNumFourTv.setText(MessageFormat.format("{0}", bean.orderCnt));
        } else {
            mMsgNumFourTv.setVisibility(View.GONE);
        }
        if (bean.orderTime != 0) {
            mTimeFourTv.setText(FormatUtils.friendlyTime(DateUtils.formatDateTime(bean.orderTime)));
        }
        //发送事件通知红点
        EventBus.getDefault().post(bean, "show_main_dot");
    }

    /**
     * type 0 opens action notices, 1 PPT, 2 system and 3 order. Any other value opens nothing.
     */
    @Override
    public void showNoticeCount(int type) {
        switch (type) {
            case 0:
                DynamicNotificationActivity.start(mContext);
                break;
            case 1:
                PPTNotificationActivity.start(mContext);
                break;
            case 2://系统通知
                SystemNotificationActivity.start(mContext);
                break;
            case 3://订单
                BillNotificationsActivity.start(mContext);
                break;
        }
        // Counts are reloaded whatever the type, including unknown ones.
        refreshCounts();
    }

    @OnClick({R.id.msg_rl, R.id.msg_two_rl, R.id.msg_four_rl, R.id.msg_three_rl})
    public void onClick(View view) {
        // Row clicks are dropped when LoginUtils.checkLogin returns false.
        if (!LoginUtils.checkLogin(getContext())) {
            return;
        }

        switch (view.getId()) {
            // Row ids map as msg_rl to system, two to action, three to PPT and four to order,
            // matching the rows filled in showNotices.
            case R.id.msg_rl: //系统通知
                mPresenter.loadSecondCategory();
                break;
            case R.id.msg_two_rl:
                mPresenter.loadThirdCategory();
                break;
            case R.id.msg_four_rl://订单
                mPresenter.loadFourthCategory();
                break;
            case R.id.msg_three_rl:
                mPresenter.loadFifthCategory();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every @BindView field is null.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        LoginActivity.start(getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
