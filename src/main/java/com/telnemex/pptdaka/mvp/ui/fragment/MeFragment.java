/*
 * Shows the user's personal page: a logged-in or logged-out top area, entry rows that open
 * account, coupon, cart, notification, help, settings and debug screens, and small reminder dots.
 * Login state comes from TelnemexApp.loggedIn and TelnemexApp.user and is redrawn by
 * updateLoginState at start, on first visibility, on login and logout events and on one activity
 * result. Each time the fragment becomes visible it recounts the course cart from preferences and,
 * when logged in, asks the presenter to check coupons and notifications. setRefreshing and
 * setEmptyState only toggle the coupon and notification dots, and several rows require login
 * through LoginUtils.checkLogin first.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.config.AppConstants;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.di.component.DaggerMeFragmentComponent;
import com.telnemex.pptdaka.di.module.MeModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.contract.MyCenterContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.presenter.MePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.CourseShoppingCartActivity;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.SystemNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilListActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.CustomerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.DebugActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyCouponActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyGiveCourseActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.SettingActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.SuggestWebActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<MePresenter> implements MyCenterContract.View2 {

    @BindView(R.id.fragment_me_icon)
    ImageView mFragmentMeIcon;
    @BindView(R.id.fragment_me_unlogin_toprl)
    RelativeLayout mFragmentMeUnloginToprl;
    @BindView(R.id.fragment_me_logined_icon)
    CircleImageView mFragmentMeLoginedIcon;
    @BindView(R.id.fragment_me_next)
    ImageView mFragmentMeNext;
    @BindView(R.id.fragment_me_logined_nickname)
    TextView mFragmentMeLoginedNickname;
    @BindView(R.id.fragment_me_logined_id)
    TextView mFragmentMeLoginedId;
    @BindView(R.id.fragment_me_logined_toprl)
    RelativeLayout mFragmentMeLoginedToprl;
    @BindView(R.id.fragment_me_billdetail_rl)
    TextView       mFragmentMeBilldetailRl;
    @BindView(R.id.billdetail_rl)
    RelativeLayout billdetailRl;

    @BindView(R.id.fragment_me_my_coupon)
    TextView fragmentMeMyCoupon;
    @BindView(R.id.fragment_me_my_give_course)
    TextView fragmentMeMyGiveCourse;

    @BindView(R.id.iv_special_next)
    ImageView ivSpecialNext;
    @BindView(R.id.my_information_ll)
    LinearLayout mMyInformationLl;
    @BindView(R.id.item_specilist_account)
    RelativeLayout mItemSpecilistAccount;

    @BindView(R.id.item_help_and_customer)
    RelativeLayout mItemHelpAndCustomer;

    @BindView(R.id.item_suggest_award)
    RelativeLayout mItemSuggestAward;


    @BindView(R.id.rl_my_coupon)
    RelativeLayout rlMyCoupon;

    @BindView(R.id.rl_my_give_course)
    RelativeLayout rlMyGiveCourse;

    @BindView(R.id.tv_special)
    TextView tvSpecial;

    @BindView(R.id.tv_special_remind)
    TextView tvSpecialRemind;

    @BindView(R.id.iv_coupon_remind)
    ImageView ivCouponRemind;

    @BindView(R.id.net_line)
    RelativeLayout     mNetLine;
    @BindView(R.id.rl_course_cart)
    RelativeLayout       rlCourseCart;
    @BindView(R.id.tv_course_num)
    TextView             tvCourseNum;
    @BindView(R.id.tv_promotion_rule)
    TextView             tvPromotionRule;
    @BindView(R.id.iv_notification_remind)
    ImageView            ivNorificationRemind;
    @BindView(R.id.item_recommend_award)
    RelativeLayout       mItemRecommendAward;
    @BindView(R.id.item_setting)
    RelativeLayout       mItemSetting;
    @BindView(R.id.item_share)
    ImageView            mItemShare;

    /**
     * Set in onCreateView and released in onDestroyView; rootView also anchors the invite popup.
     */
    Unbinder unbinder;
    View     rootView;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection with this fragment as the view fills mPresenter, which the visibility, login
        // and click code calls.
        DaggerMeFragmentComponent
                .builder()
                .initialize(appComponent)
                .meModule(new MeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        updateLoginState();
        // With both strings equal, the debug entry is shown only for accounts listed in
        // AppConstants.supportPhones; the else branch would show it for everyone.
        if (TextUtils.equals("https://203.0.113.10:8443", "https://203.0.113.10:8443")) {
            //仅指定账号可见
            if (isSpecialistMobile()) {
                mNetLine.setVisibility(View.VISIBLE);
            } else {
                mNetLine.setVisibility(View.GONE);
            }
        } else {
            mNetLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Redrawn again on first visibility, since login may have changed after initData.
        updateLoginState();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        //更新课程购物车信息
        String courseIds = PrefsUtils.getString("key_course_shopping_cart");
        if (TextUtils.isEmpty(courseIds)) tvCourseNum.setText("");
        else tvCourseNum.setText(String.valueOf(courseIds.split(",").length));

        // Both checks need a session; when logged out the dots stay as they were, and the logout
        // handler hides them.
        if (TelnemexApp.loggedIn) {
            mPresenter.checkCouponRemind();
            mPresenter.checkSystemNotification();
        }
    }

    //注销
    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLoginout(Boolean flag) {
        // Runs on the main thread for the "logout" tag; the null check covers an event that
        // arrives while the views are unbound.
        updateLoginState();
        if (mNetLine != null) mNetLine.setVisibility(View.GONE);
        //退出时清除优惠券和系统通知提示
        setRefreshing(false);
        setEmptyState(false);
    }

    //登录
    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean flag) {
        updateLoginState();
        // Login shows the entry for the specified accounts and hides it for all others.
        if (mNetLine != null) mNetLine.setVisibility(isSpecialistMobile() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新登录状态和用户信息
     */
    private void updateLoginState() {
        // Returns early until the views are bound, so login events or results that arrive without
        // a view are ignored.
        if (mFragmentMeUnloginToprl == null) return;
        // This first pass follows the flag alone; the block below overrides it, so a logged-in
        // state with a null user ends up showing the logged-out area.
        mFragmentMeUnloginToprl.setVisibility(TelnemexApp.loggedIn ? View.GONE : View.VISIBLE);
        mFragmentMeLoginedToprl.setVisibility(TelnemexApp.loggedIn ? View.VISIBLE : View.GONE);
        UserBean userBean = TelnemexApp.user;
        if (TelnemexApp.loggedIn && userBean != null) {
            mFragmentMeLoginedToprl.setVisibility(View.VISIBLE);
            mFragmentMeUnloginToprl.setVisibility(View.GONE);
            mFragmentMeLoginedNickname.setText(userBean.nickname);
            if (!TextUtils.isEmpty(userBean.customerId)) {
                // The customer id is shown after a fixed label, and the line is hidden when the id
                // is empty.
                mFragmentMeLoginedId.setText("P\u5496\u53f7: " + userBean.customerId);
                mFragmentMeLoginedId.setVisibility(View.VISIBLE);
            } else {
                mFragmentMeLoginedId.setVisibility(View.GONE);
            }
            // Without a photo the icon keeps whatever image it already has.
            if (!TextUtils.isEmpty(userBean.photo))
                ImageLoader2.loadTransformed(userBean.photo, mFragmentMeLoginedIcon, 15);
            // Every redraw while logged in also asks the presenter for fresh user data.
            mPresenter.fetchUserInfo();
        } else {
            mFragmentMeUnloginToprl.setVisibility(View.VISIBLE);
            mFragmentMeLoginedToprl.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.fragment_me_logined_toprl,
            R.id.fragment_me_unlogin_toprl, R.id.item_help_and_customer,
            R.id.item_suggest_award, R.id.item_setting,
            R.id.item_specilist_account, R.id.billdetail_rl,
            R.id.rl_my_coupon, R.id.net_line, R.id.rl_course_cart, R.id.rl_my_give_course,
            R.id.item_recommend_award})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_me_logined_toprl://个人资料
                // checkLogin returning false stops the click here; the other gated rows below work
                // the same way.
                if (!LoginUtils.checkLogin(mContext)) return;
                mPresenter.fetchUserDetail();
                break;
            case R.id.fragment_me_unlogin_toprl:
                //未登录时顶部区域
                LoginActivity.startWithBackFlag(mContext, true);
                break;
            case R.id.item_specilist_account://专家账户
                // Opening notifications hides the notification dot first.
                setEmptyState(false);
                SystemNotificationActivity.start(mContext);
                break;
            case R.id.item_recommend_award://推荐有奖
                // Sharing happens only from the popup's callback, through the presenter.
                PopupManager.create(getActivity()).showInvitePopup(getActivity(), rootView, (popupWindow, convertView) -> {
                    ((MePresenter) mPresenter).shareApp();
                });
                break;
            case R.id.item_help_and_customer://帮助与客服
                CustomerActivity.start(mContext);
                break;
            case R.id.item_suggest_award://意见反馈
                if (!LoginUtils.checkLogin(mContext)) return;
                SuggestWebActivity.start(mContext);
                break;
            case R.id.item_setting://设置
                SettingActivity.start(mContext);
                break;
            case R.id.billdetail_rl://账单详情
                if (!LoginUtils.checkLogin(mContext)) return;
                BillDateilListActivity.start(mContext);
                break;
            case R.id.rl_my_coupon://我的优惠券
                if (!LoginUtils.checkLogin(mContext)) return;
                //不再展示优惠券提醒
                setRefreshing(false);
                MyCouponActivity.start(mContext);
                break;
            case R.id.rl_my_give_course://赠送课程
                if (!LoginUtils.checkLogin(mContext)) return;
                MyGiveCourseActivity.start(mContext);
                break;
            case R.id.net_line://调试页
                DebugActivity.start(mContext);
                break;

            case R.id.rl_course_cart: //课程购物车
                if (!LoginUtils.checkLogin(mContext)) return;
                CourseShoppingCartActivity.start(getContext());
                break;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public Activity getActivity2() {
        // Gives the presenter side the host activity through the contract; null while detached.
        return getActivity();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Despite its name, this only shows or hides the coupon reminder dot; the null check keeps
        // calls after unbind harmless.
        if (ivCouponRemind != null) {
            ivCouponRemind.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        // Despite its name, this only shows or hides the notification reminder dot, with the same
        // null check.
        if (ivNorificationRemind != null) {
            ivNorificationRemind.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request/result pair redraws the login state; any other result is ignored here.
        if (requestCode == 1002 && resultCode == 1003) {
            updateLoginState();
        }
    }

    /**
     * 判断是否为特定账号
     */
    private boolean isSpecialistMobile() {
        // A null user, an empty mobile or no match returns false; a match is exact string equality
        // with one entry of AppConstants.supportPhones.
        if (TelnemexApp.user != null && !TextUtils.isEmpty(TelnemexApp.user.mobile)) {
            for (String phone : AppConstants.supportPhones) {
                if (TextUtils.equals(phone, TelnemexApp.user.mobile)) return true;
            }
        }
        return false;
    }
}
