/*
 * Checkout screen for one of three purchases: a course pack, a single course, or a list of cart
 * courses. The kind is chosen by which intent extra initData finds first, in that order. initData
 * sets payAmount and fills the course list and its adapter, then loads coupons in the background.
 * A chosen coupon lowers payAmount. The pay button checks the selected payment checkbox and the
 * purchase kind, then calls the matching presenter method. paySuccess, which is also the handler
 * for the "on_wxpay_success" EventBus tag, either opens the gift page or clears the cart and posts
 * "buy_course_succeed", then closes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerConfirmPaymentComponent;
import com.telnemex.pptdaka.di.module.ConfirmPaymentModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.DecimalUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.popup.CouponPopupWindow;
import com.telnemex.pptdaka.mvp.adapter.JointCourseAdapter;
import com.telnemex.pptdaka.mvp.contract.CouponPayContract;
import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.presenter.ConfirmPaymentPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 确认支付
 */
public class ConfirmPaymentActivity extends BaseActivity<ConfirmPaymentPresenter> implements CouponPayContract.CouponPayView {
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.rv_buy_course)
    RecyclerView rvBuyCourse;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_balance_pay)
    LinearLayout llBalancePay;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_course_total_price)
    LinearLayout llCourseTotalPrice;
    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    /**
     * initData tests coursePack first, then course, then courseList, and the first non-null one
     * picks which presenter calls every later step makes. For a pack or a single course,
     * courseList is also filled so that the adapter can show the items.
     */
    private CoursePackDetailBean coursePack;
    private CourseDetailBean course;
    private List<CoursePackDetailBean.CourseListBean> courseList;
    /**
     * Read from "is_give", which startWithCourseList never sets, so a cart purchase is never a
     * gift. Requests send "2" for a gift and "1" otherwise.
     */
    private boolean isGift;
    private CouponPopupWindow couponDialog;
    /**
     * Null until showCoupons receives a non-null list.
     */
    private List<AvailableCouponsBean> coupons;
    /**
     * Null until a coupon is picked, and passed unchanged to every payment call.
     */
    private String selectedCouponId;
    /**
     * Kept so that picking a different coupon can add this amount back before the new one is
     * subtracted.
     */
    private double selectedCouponAmount;
    /**
     * The amount the user pays: the starting price minus the selected coupon. It is shown in
     * tvPayPrice and compared with the account balance.
     */
    private double payAmount;
    /**
     * Set only for a cart purchase, as comma-separated course ids, for example "a,b".
     */
    private String courseIdsJoined;
    @BindView(R.id.tv_course_total_price)
    TextView tvCourseTotalPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    public static void startWithCoursePack(Context context, CoursePackDetailBean coursePack, boolean isGift) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("course_pack_detail", coursePack);
        intent.putExtra("is_give", isGift);
        context.startActivity(intent);
    }

    public static void startWithCourse(Context context, CourseDetailBean course, boolean isGift) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("course_detail", course);
        intent.putExtra("is_give", isGift);
        context.startActivity(intent);
    }


    /**
     * No "is_give" extra is added here, so isGift ends up false.
     */
    public static void startWithCourseList(Context context, ArrayList<CoursePackDetailBean.CourseListBean> courseList) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putParcelableArrayListExtra("course_list", courseList);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConfirmPaymentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .confirmPaymentModule(new ConfirmPaymentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_confirm_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //判断是课程包还是课程列表
        isGift = getIntent().getBooleanExtra("is_give", false);
        // The pack and the cart list are read as Parcelable extras, and the single course as a
        // Serializable extra, to match how each start method puts them.
        coursePack = getIntent().getParcelableExtra("course_pack_detail");
        course = (CourseDetailBean) getIntent().getSerializableExtra("course_detail");
        courseList = getIntent().getParcelableArrayListExtra("course_list");

        if (coursePack != null) { //购买课程包
            topTitle.setTitle(isGift ? "赠送联报课" : "确认支付");
            // The total line shows coursePackAmt, while payAmount starts from coursePackSaleAmt,
            // so the two labels can differ for a pack.
            tvCourseTotalPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(coursePack.coursePackAmt.doubleValue())));
            payAmount = coursePack.coursePackSaleAmt;
            courseList = coursePack.courseList;
        } else if (course != null) {  //购买课程
            topTitle.setTitle(isGift ? "赠送课程" : "确认支付");
            tvCourseTotalPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(course.courseAmt.doubleValue())));
            payAmount = course.courseAmt;
            // Wraps the single course in a one-item CourseListBean list so the same adapter can
            // show it. The section count goes into courseNum.
            CoursePackDetailBean.CourseListBean courseListBean = new CoursePackDetailBean.CourseListBean();
            courseListBean.courseId = course.courseId;
            courseListBean.teacherName = course.teacherName;
            courseListBean.teacherPhoto = course.teacherPhoto;
            courseListBean.courseTitle = course.courseTitle;
            courseListBean.courseAmt = course.courseAmt;
            courseListBean.courseNum = course.courseSectionNum;
            courseListBean.entryNum = course.entryNum;
            courseList = new ArrayList<>();
            courseList.add(courseListBean);
            // This cast needs the RecyclerView's layout params to be RelativeLayout params. The
            // height is switched to wrap its content.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvBuyCourse.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;//改成自适应
            rvBuyCourse.setLayoutParams(layoutParams);
        } else if (courseList != null) { //购买购物车列表
            topTitle.setTitle("确认支付");
            StringBuilder builder = new StringBuilder();
            for (CoursePackDetailBean.CourseListBean courseListBean : courseList) {
                // Starts from a payAmount of 0 and adds each course price with DecimalUtils.add2.
                // Each id is appended with a trailing comma.
                payAmount = DecimalUtils.add2(payAmount, courseListBean.courseAmt);
                builder.append(courseListBean.courseId).append(",");
            }
            tvCourseTotalPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(payAmount)));
            // Drops the final comma, so "a,b," becomes "a,b".
            courseIdsJoined = builder.substring(0, builder.length() - 1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvBuyCourse.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;//改成自适应
            rvBuyCourse.setLayoutParams(layoutParams);
        }
        // At this point no coupon is applied yet, so the pay price still matches the starting
        // amount.
        tvPayPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(payAmount)));

        JointCourseAdapter courseAdapter = new JointCourseAdapter(courseList, 1);
        rvBuyCourse.setAdapter(courseAdapter);
        ArmsUtils.configRecycleView(rvBuyCourse, new LinearLayoutManager(this));
        rvBuyCourse.setFocusableInTouchMode(false);
        rvBuyCourse.setNestedScrollingEnabled(false);
        rvBuyCourse.requestLayout();
        // Fetches coupons without opening the popup, so only the coupon label updates.
        loadCoupons(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, for example after RechargeActivity. The balance
        // label is first drawn from the cached user, and showBalance redraws it when the presenter
        // reports back.
        mPresenter.refreshBalance();
        refreshPayInfo();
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_go_pay, R.id.ll_balance_pay, R.id.ll_wx_pay, R.id.ll_ali_pay, R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_pay:
                // Every payment path needs a logged-in user.
                if (!LoginUtils.checkLogin(this)) return;
                if (cbBalance.isChecked()) { //余额支付
                    // If the balance is below payAmount, the recharge screen opens instead of a
                    // payment. onResume updates the labels on return.
                    if (TelnemexApp.user.rechargeBal < payAmount) {
                        RechargeActivity.start(ConfirmPaymentActivity.this);
                    } else {
                        DialogHelper.showBuyDialog(ConfirmPaymentActivity.this, "购买课程",
                                "你的账户余额为" + FormatUtils.formatMoney(TelnemexApp.user.rechargeBal) + "学币，确定支付" + payAmount + "学币以购买该课程吗？",
                                () -> {
                                    if (coursePack != null) { //提交支付
                                        // Each kind of purchase has its own presenter call, and
                                        // the cart call sends no gift flag.
                                        mPresenter.payByAccount(coursePack.coursePackId, selectedCouponId, isGift ? "2" : "1");
                                    } else if (course != null) {
                                        mPresenter.payRecharge(course.courseId, selectedCouponId, isGift ? "2" : "1");
                                    } else if (courseList != null) {
                                        mPresenter.payVoucher(courseIdsJoined, selectedCouponId);
                                    }
                                });
                    }
                } else if (cbWx.isChecked()) { //微信支付
                    // The last argument is 2 for the WeChat row and 1 for the Alipay row, and the
                    // first createTrade argument is true only for a pack.
                    if (coursePack != null) {
                        mPresenter.createTrade(true, coursePack.coursePackId, selectedCouponId, isGift ? "2" : "1", 2);
                    } else if (course != null) {
                        mPresenter.createTrade(false, course.courseId, selectedCouponId, isGift ? "2" : "1", 2);
                    } else if (courseList != null) {
                        mPresenter.createOrder(courseIdsJoined, selectedCouponId, 2);
                    }
                } else if (cbAli.isChecked()) { //支付宝支付
                    if (coursePack != null) {
                        mPresenter.createTrade(true, coursePack.coursePackId, selectedCouponId, isGift ? "2" : "1", 1);
                    } else if (course != null) {
                        mPresenter.createTrade(false, course.courseId, selectedCouponId, isGift ? "2" : "1", 1);
                    } else if (courseList != null) {
                        mPresenter.createOrder(courseIdsJoined, selectedCouponId, 1);
                    }
                }
                break;
            case R.id.ll_wx_pay:
            case R.id.ll_ali_pay:
            case R.id.ll_balance_pay:
                // The three rows act as a radio group: only the tapped row stays checked.
                cbWx.setChecked(view.getId() == R.id.ll_wx_pay);
                cbAli.setChecked(view.getId() == R.id.ll_ali_pay);
                cbBalance.setChecked(view.getId() == R.id.ll_balance_pay);
                refreshPayInfo();
                break;
            case R.id.ll_coupon:
                // Reuses coupons already loaded. Otherwise it fetches them with true, so
                // showCoupons opens the popup once they arrive.
                if (coupons != null && coupons.size() > 0) {
                    showCouponDialog();
                } else {
                    loadCoupons(true);
                }
                break;
        }
    }


    @Override
    public void showBalance(String paymentState) {
        // paymentState is not used. The labels are refreshed only while the activity is alive and
        // a user is present.
        if (!isFinishing() && TelnemexApp.user != null) {
            refreshPayInfo();
        }
    }

    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_wxpay_success")
    public void paySuccess(int code) {
        // The id used after payment is the pack id, the course id, or the joined cart ids.
        String courseId;
        if (coursePack != null) {
            courseId = coursePack.coursePackId;
        } else if (course != null) {
            courseId = course.courseId;
        } else {
            courseId = courseIdsJoined;
        }
        // 赠送时跳转到赠送页面
        if (isGift) {
            // The last argument is true for anything but a pack.
            GiveCourseActivity.open(ConfirmPaymentActivity.this, courseId, coursePack == null);
        } else {
            //发起购买成功事件消息
            removeFromCart();
            EventBus.getDefault().post(courseId, "buy_course_succeed");
        }
        showToast("课程购买成功");
        killMyself();
    }


    @Override
    public void showCoupons(boolean showCouponList, List<AvailableCouponsBean> availableCoupons) {
        // A null list is treated as a failure. The toast appears only when the user asked for the
        // list.
        if (availableCoupons != null) {
            coupons = availableCoupons;
            if (coupons.size() > 0) {
                if (showCouponList) {
                    showCouponDialog();
                }
                tvCoupon.setText("选择优惠券");
            } else {
                tvCoupon.setText("无可用优惠券");
                // With no coupons, the coupon row stops reacting to taps.
                llCoupon.setClickable(false);
            }
        } else if (showCouponList) {
            showToast("获取优惠券失败");
        }
    }


    /**
     * Example: with a balance of 30, a payAmount of 49.8 and balance payment selected, the button
     * reads "余额不足,去充值". With any other method selected, it reads "确认支付".
     */
    private void refreshPayInfo() {
        if (TelnemexApp.user != null) {
            tvAccountBalance.setText(String.format("（账户余额：%s学币）", FormatUtils.formatDecimal(TelnemexApp.user.rechargeBal)));
            if (cbBalance != null && cbBalance.isChecked()) {
                tvGoPay.setText(TelnemexApp.user.rechargeBal < payAmount ? "余额不足,去充值" : "确认支付");
            } else {
                tvGoPay.setText("确认支付");
            }
        }
    }

    /**
     * The type code is "2" for a pack and "1" for a course, each with its own id. For the cart it
     * is "3", with the joined ids passed in the last argument.
     */
    private void loadCoupons(boolean showCouponList) {
        if (!LoginUtils.checkLogin(this)) {
            return;
        }
        if (coursePack != null) {
            mPresenter.loadCoupons(showCouponList, "2", coursePack.coursePackId, "");
        } else if (course != null) {
            mPresenter.loadCoupons(showCouponList, "1", course.courseId, "");
        } else if (courseList != null) {
            mPresenter.loadCoupons(showCouponList, "3", "", courseIdsJoined);
        }
    }

    private void showCouponDialog() {
        // The popup is built once and then reused, and its listener reads the coupons field when a
        // coupon is picked.
        if (couponDialog == null && coupons.size() > 0) {
            couponDialog = new CouponPopupWindow(ConfirmPaymentActivity.this, coupons);
            couponDialog.setOnCouponSelectListener((pos) -> {
                // 先恢复上次所选优惠券的金额，避免重复抵扣
                payAmount = DecimalUtils.add2(payAmount, selectedCouponAmount);
                selectedCouponId = coupons.get(pos).couponId;
                selectedCouponAmount = coupons.get(pos).amount;
                tvCoupon.setText(String.format("-¥%s", coupons.get(pos).amount));
                payAmount = DecimalUtils.subtract2(payAmount, selectedCouponAmount);
                tvPayPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(payAmount)));
                refreshPayInfo();
            });
        }
        couponDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.7 while the popup is showing.
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void removeFromCart() {
        try {
            // The cart is stored in prefs as a single comma-separated string of course ids.
            String shoppingCartCourseId = PrefsUtils.getString("key_course_shopping_cart");
            if (TextUtils.isEmpty(shoppingCartCourseId)) return;
            // Cleanup continues only when the purchase was a pack or a single course.
            if (coursePack == null && course == null) return;
            List<String> cartCourseIdList = new ArrayList<>(Arrays.asList(shoppingCartCourseId.split(",")));
            if (courseList != null && courseList.size() > 0) {
                Iterator<String> iterator = cartCourseIdList.iterator();
                boolean modified = false;
                // Removes every cart id that matches any purchased course id. For a pack these are
                // the pack's courses, and for a single course it is the one wrapped item.
                while (iterator.hasNext()) {
                    String cartCourseId = iterator.next();
                    for (CoursePackDetailBean.CourseListBean courseListBean : courseList) {
                        if (TextUtils.equals(cartCourseId, courseListBean.courseId)) {
                            iterator.remove();
                            modified = true;
                            break;
                        }
                    }
                }
                // Prefs are written only when something was removed, and an emptied cart is stored
                // as "".
                if (modified) {
                    StringBuilder ids = new StringBuilder();
                    for (String cartCourseId : cartCourseIdList) {
                        ids.append(cartCourseId).append(",");
                    }
                    PrefsUtils.putString("key_course_shopping_cart", cartCourseIdList.size() == 0 ? "" :
                            ids.substring(0, ids.length() - 1));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
