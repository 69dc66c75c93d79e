/*
 * Detail screen for a course pack. initData reads the int id, asks the presenter to load the pack,
 * sets up the title-bar gift and share buttons and the cover size, and hides the buy bar. When the
 * presenter calls showCoursePack, the bean is stored, stamped with the id, and drawn into the
 * views. The gift, share, buy and list-item actions all read that stored bean. Event-bus
 * subscribers mark the pack as bought after a matching purchase event and reload the pack after a
 * login event.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.JointCourseComponentBuilder;
import com.telnemex.pptdaka.di.module.JointCourseModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.JointCourseAdapter;
import com.telnemex.pptdaka.mvp.contract.CoursePackContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.JointCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.math.BigDecimal;
import java.util.HashMap;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the click listener for the list of courses in the
 * pack.
 */
public class JointCourseActivity extends BaseActivity<JointCoursePresenter> implements BaseQuickAdapter.OnItemClickListener, CoursePackContract.CoursePackView {

    @BindView(R.id.iv_joint_course_cover)
    ImageView ivJointCourseCover;
    @BindView(R.id.iv_joint_course_info)
    ImageView ivJointCourseInfo;
    @BindView(R.id.tv_joint_course_title)
    TextView tvJointCourseTitle;
    @BindView(R.id.tv_joint_course_sub_title)
    TextView tvJointCourseSubTitle;
    @BindView(R.id.tv_joint_course_consultation)
    TextView tvJointCourseConsultation;
    @BindView(R.id.tv_course_notice)
    TextView tvCourseNotice;
    @BindView(R.id.tv_course_original_price)
    TextView tvCourseOriginalPrice;
    @BindView(R.id.tv_buy_course)
    TextView tvBuyCourse;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_course_preferential_info)
    TextView tvCoursePreferentialInfo;
    @BindView(R.id.tv_course_evaluation)
    TextView tvCourseEvaluation;
    //TopNavigationLayout是自定义的有返回键、标题和右边有自定义样式的虚拟按钮的标题类
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.rv_joint_course)
    RecyclerView rvJointCourse;
    @BindView(R.id.rv_course_evaluation)
    RecyclerView rvCourseEvaluation;
    @BindView(R.id.ll_joint_course)
    LinearLayout llJointCourse;
    @BindView(R.id.ll_buy_course)
    LinearLayout llBuyCourse;
    @BindView(R.id.ll_buy_course_notice)
    LinearLayout llBuyCourseNotice;
    @BindView(R.id.ll_joint_course_info)
    LinearLayout llJointCourseInfo;
    @BindView(R.id.ll_course_evaluation)
    RelativeLayout llCourseEvaluation;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;

    /**
     * Int id from the "courseId" extra, 0 if absent. It is sent to the presenter as a string and
     * copied into the loaded bean.
     */
    private int courseId;
    //课程包详情
    private CoursePackDetailBean coursePackDetail;

    /**
     * The id is stored as an int extra under "courseId", matching getIntExtra in initData.
     */
    public static void open(Context context, int id) {
        Intent intent = new Intent(context, JointCourseActivity.class);
        intent.putExtra("courseId", id);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        JointCourseComponentBuilder
                .builder()
                .appComponent(appComponent)
                .jointCourseModule(new JointCourseModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected Object getLoadSirTarget() {
        // Passes the scroll content as the object the base class requests through this hook.
        return svContent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_joint_course;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        courseId = getIntent().getIntExtra("courseId", 0);
        reloadCoursePack();
        isMarshmallowOrLater();
        // The buy bar stays hidden until showCourseDetail makes it visible after data arrives.
        llBuyCourse.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {

    }

    private void reloadCoursePack() {
        // The initial load passes true, and the reload after login passes false.
        mPresenter.loadCoursePack(String.valueOf(courseId), true);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Despite its name, this configures the title bar and the cover size and does no version
     * check.
     */
    private void isMarshmallowOrLater() {
        topTitle.setTitle("课程详情");
        topTitle.setShareBackguand(getResources().getDrawable(R.drawable.gift_black));
        // The gift button needs a logged-in user and a loaded pack, and opens payment with the
        // flag true. The buy button passes false.
        topTitle.setShareBtn(v -> {
        if(LoginUtils.checkLogin(this)) {
            if (null != coursePackDetail) {
                ConfirmPaymentActivity.startWithCoursePack(this, coursePackDetail, true);
            }
        }
        });

        topTitle.setMoreButton("", 0, this.getResources().getDrawable(R.drawable.share_black));
        // Share does nothing until the pack has loaded, because it needs the title and cover from
        // coursePackDetail.
        topTitle.setMoreBtn(v -> {
            if (null != coursePackDetail) {
                PopupManager.showShareLinkPopup(this, v, "share_course_pack", coursePackDetail.coursePackTitle, coursePackDetail.coursePackCover, courseId);
            }
        });


        // Sets the cover to screen width at 16:9, so a width of 1080 gives 1080 * 9 / 16 = 607
        // after integer division.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivJointCourseCover.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(this);
        layoutParams.height = layoutParams.width * 9 / 16;
        ivJointCourseCover.setLayoutParams(layoutParams);
    }

    /**
     * Runs only after showCoursePack has stored coursePackDetail, which every line here reads.
     */
    private void showCourseDetail() {
        llBuyCourse.setVisibility(View.VISIBLE);

        ImageLoader2.loadImage(coursePackDetail.coursePackCover, this.ivJointCourseCover);
        ImageLoader2.loadImage(coursePackDetail.coursePackIntro, this.ivJointCourseInfo);
        this.tvJointCourseTitle.setText(coursePackDetail.coursePackTitle);
        this.tvJointCourseSubTitle.setText(String.format("包含%s门课程  |  火热报名中", coursePackDetail.courseNum));
        this.tvCourseNotice.setText(Html.fromHtml(getString(R.string.txt_buy_joint_course_notice)));
        // Adds strike-through to the paint's existing flags.
        this.tvCourseOriginalPrice.getPaint().setFlags(this.tvCourseOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.tvCourseOriginalPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(coursePackDetail.coursePackAmt.doubleValue())));

        // TextUtils.equals is null-safe, so a null or any value other than "1" shows the sign-up
        // text.
        if (TextUtils.equals(coursePackDetail.isPay, "1")) {
            tvBuyCourse.setText("已报名去学习");
        } else {
            tvBuyCourse.setText("立即报名");
        }

        tvCoursePrice.setText(String.format("¥%s", FormatUtils.formatDecimal(coursePackDetail.coursePackSaleAmt.doubleValue())));

        // The saving is original minus sale price. For example, 299 and 199 give 100, which is
        // then formatted for the preferential line.
        BigDecimal bigDecimal1 = new BigDecimal(coursePackDetail.coursePackAmt.doubleValue());
        BigDecimal bigDecimal2 = new BigDecimal(coursePackDetail.coursePackSaleAmt.doubleValue());
        this.tvCoursePreferentialInfo.setText(String.format("%s门课程联报立省¥%s", coursePackDetail.courseNum, FormatUtils.formatDecimal(bigDecimal1.subtract(bigDecimal2).doubleValue())));

        // The list comes straight from the bean. Item clicks are handled by onItemClick.
        JointCourseAdapter jointCourseAdapter = new JointCourseAdapter(coursePackDetail.courseList, 0);
        rvJointCourse.setAdapter(jointCourseAdapter);
        jointCourseAdapter.setOnItemClickListener(this);
        ArmsUtils.configRecycleView(rvJointCourse, new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls with the outer NestedScrollView instead of
        // on its own.
        rvJointCourse.setNestedScrollingEnabled(false);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early for a null or empty list. The clicked position indexes courseList, and
        // parseInt throws if that courseId is not numeric.
        if (null == coursePackDetail.courseList || coursePackDetail.courseList.size() <= 0) {
            return;
        }

        SingleCourseActivity.start(this,
                Integer.parseInt(coursePackDetail.courseList.get(position).courseId));

    }

    @OnClick({R.id.tv_joint_course_consultation, R.id.tv_buy_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_joint_course_consultation:
                // Consultation requires both the logged-in flag and a user object, and otherwise
                // opens the login screen.
                if (!TelnemexApp.loggedIn || TelnemexApp.user == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                MQConfig.isShowClientAvatar = true;
                HashMap<String, String> clientInfo = new HashMap<>();
                // Falls back to customerId when the nickname is empty. The + "" on photo and
                // mobile turns null into the text "null".
                clientInfo.put("name", TextUtils.isEmpty(TelnemexApp.user.nickname) ? TelnemexApp.user.customerId : TelnemexApp.user.nickname);
                clientInfo.put("avatar", TelnemexApp.user.photo + "");
                clientInfo.put("P咖ID", TelnemexApp.customerId);
                clientInfo.put("tel", TelnemexApp.user.mobile + "");

                // Opens the customer-service chat keyed by customerId, with the client info map
                // above attached.
                startActivity(new MQIntentBuilder(this)
                        .setCustomizedId(TelnemexApp.customerId)
                        .setClientInfo(clientInfo)
                        .build());
                break;
            case R.id.tv_buy_course:
                if(!LoginUtils.checkLogin(this)){
                    return;
                }
                // A paid pack ("1") goes to MainActivity with argument 1. Otherwise payment opens
                // with the gift flag false.
                if (TextUtils.equals(coursePackDetail.isPay, "1")) {
                    MainActivity.start(this, 1);
                } else {
                    ConfirmPaymentActivity.startWithCoursePack(this, coursePackDetail, false);
                }
                break;
        }
    }

    @Override
    public void showCoursePack(CoursePackDetailBean coursePackDetail) {
        this.coursePackDetail = coursePackDetail;
        // Stamps the pack id with this screen's id so buyCourseSuccess can match it against the
        // event's id.
        this.coursePackDetail.coursePackId = String.valueOf(courseId);
        showCourseDetail();
    }

    /**
     * Runs on the main thread for the "buy_course_succeed" tag. Only a matching pack is updated,
     * in place and without a reload.
     */
    @Subscriber(tag = "buy_course_succeed", mode = ThreadMode.MAIN)
    public void buyCourseSuccess(String coursePackId) {
        if (coursePackDetail != null && TextUtils.equals(coursePackDetail.coursePackId, coursePackId)) {
            coursePackDetail.isPay = "1";
            tvBuyCourse.setText("已报名去学习");
        }
    }

    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void loginSuccess(Boolean success) {
        // Reloads whenever a "login" event arrives, without checking the Boolean, so the bean and
        // buy text reflect the new user.
        mPresenter.loadCoursePack(String.valueOf(courseId), false);
    }
}
