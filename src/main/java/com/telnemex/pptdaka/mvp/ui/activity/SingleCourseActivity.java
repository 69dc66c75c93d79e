/*
 * Shows the detail screen for one course, picked by an id passed in the launching intent. initData
 * sets up the title bar, cover size and evaluation list, then asks the presenter for the course
 * detail, schedule and evaluations. The presenter answers through the show* callbacks, which store
 * the beans in fields and fill the views. Click handlers read the stored course detail to add the
 * course to a comma-separated id list kept in preferences, open chat, or start sign-up. For a paid
 * course that belongs to a pack, sign-up loads the pack detail and then offers single course or
 * pack in a bottom popup.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerSingleCourseComponent;
import com.telnemex.pptdaka.di.module.SingleCourseModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.FullyRecycleView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.popup.WechatPopupWindow;
import com.telnemex.pptdaka.mvp.adapter.EvaluationAdapter;
import com.telnemex.pptdaka.mvp.adapter.JointCourseAdapter2;
import com.telnemex.pptdaka.mvp.adapter.CourseSectionAdapter;
import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.SingleCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.flyco.tablayout.widget.MsgView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 课程详情页，单课程详情
 */
public class SingleCourseActivity extends BaseActivity<SingleCoursePresenter> implements BaseQuickAdapter.OnItemClickListener, CourseDetailContract.View2, View.OnClickListener {

    @BindView(R.id.tv_course_car)
    TextView tvCourseCar;
    @BindView(R.id.tv_join_class_car)
    TextView tvJoinClassCar;
    @BindView(R.id.civ_assistant_avatar)
    CircleImageView civAssistantAvatar;
    @BindView(R.id.tv_assistant_nickname)
    TextView tvAssistantNickname;
    @BindView(R.id.civ_teacher_avatar)
    CircleImageView civTeacherAvatar;
    @BindView(R.id.tv_teacher_nickname)
    TextView tvTeacherNickname;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_sub_title)
    TextView tvCourseSubTitle;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_go_course)
    TextView tvGoCourse;
    @BindView(R.id.ll_buy_course)
    LinearLayout llBuyCourse;
    @BindView(R.id.tv_course_notice)
    TextView tvCourseNotice;
    @BindView(R.id.ll_buy_course_notice)
    LinearLayout llBuyCourseNotice;
    @BindView(R.id.iv_course_info)
    SubsamplingScaleImageView ivCourseInfo;
    @BindView(R.id.ll_course_teacher)
    LinearLayout llCourseTeacher;
    @BindView(R.id.ll_course_list)
    LinearLayout llCourseList;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.tv_course_evaluation)
    TextView tvCourseEvaluation;
    @BindView(R.id.tv_evaluation_total)
    TextView tvEvaluationTotal;
    @BindView(R.id.ll_course_evaluation)
    RelativeLayout llCourseEvaluation;
    @BindView(R.id.rv_course_evaluation)
    RecyclerView rvCourseEvaluation;
    @BindView(R.id.ll_course_info)
    LinearLayout llCourseInfo;
    /**
     * Read from the "courseId" extra in initData, or 0 when the extra is absent. It is the id for
     * every presenter request and the value added to the stored shopping list.
     */
    private int courseId;
    /**
     * Null until the first showCourseDetail callback, and replaced whenever the detail is
     * reloaded, for example after login.
     */
    private CourseDetailBean courseDetail;//课程信息
    /**
     * Stays null until the pack request started from the sign-up button returns. Once set, later
     * sign-up taps reuse it and send no new request.
     */
    private CoursePackDetailBean coursePackDetail;
    /**
     * Kept so a tap on a section can pass the whole schedule and the tapped index to the player
     * screen.
     */
    private CourseScheduleBean courseSchedule;
    @BindView(R.id.ll_joint_offer)
    LinearLayout llJointOffer;
    @BindView(R.id.tv_course_subordinate)
    TextView tvCourseSubordinate;
    @BindView(R.id.tv_joint_course_title)
    TextView tvJointCourseTitle;
    @BindView(R.id.tv_joint_course_num)
    TextView tvJointCourseNum;
    @BindView(R.id.tv_joint_teacher_nickname)
    TextView tvJointTeacherNickname;
    @BindView(R.id.rl_joint)
    RelativeLayout rlJoint;
    @BindView(R.id.tv_joint_course_original_price)
    TextView tvJointCourseOriginalPrice;
    @BindView(R.id.tv_joint_course_price)
    TextView tvJointCoursePrice;
    @BindView(R.id.ll_teacher_avatar)
    LinearLayout llTeacherAvatar;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_consultation)
    TextView tvConsultation;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.rl_course_car)
    RelativeLayout rlCourseCar;
    @BindView(R.id.tv_course_car_num)
    MsgView tvCourseCarNum;
    @BindView(R.id.tv_update_status)
    TextView tvUpdateStatus;
    /**
     * Built in initEvaluationList before any request is sent, so showCourseEvaluation always has
     * an adapter to put data into.
     */
    private EvaluationAdapter evaluationAdapter;

    /**
     * The id travels under the "courseId" extra, which initData reads back.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, SingleCourseActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**
     * Injection fills mPresenter, which initData's requests and the click handlers depend on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSingleCourseComponent
                .builder()
                .appComponent(appComponent)
                .singleCourseModule(new SingleCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected Object getLoadSirTarget() {
        return svContent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_single_course;
    }

    /**
     * View setup runs before the requests so that the evaluation adapter and the cover size are
     * ready before any result arrives. When the extra is missing, the requests are still sent, for
     * id "0".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        courseId = getIntent().getIntExtra("courseId", 0);
        showLoading3();
        isMarshmallowOrLater();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the badge shows the current count when the user returns from
        // a screen that may have changed the stored list.
        refreshShoppingCartCount();//更新购课单数量
    }

    /**
     * Sets up the static parts of the screen. The gift button opens payment with the flag true,
     * while the sign-up paths pass false. The share button opens a link popup. Both do nothing
     * until courseDetail has arrived. The buy bar stays hidden until bindCourseData shows it.
     */
    private void showLoading3() {
        topTitle.setTitle("课程详情");
        topTitle.setShareBackguand(getResources().getDrawable(R.drawable.gift_black));
        topTitle.setShareBtn(v -> {
            if (!LoginUtils.checkLogin(this)) return;
            if (courseDetail != null) {
                ConfirmPaymentActivity.startWithCourse(this, courseDetail, true);
            }
        });
        topTitle.setMoreButton("", 0, getResources().getDrawable(R.drawable.share_black));
        topTitle.setMoreBtn(v -> {
            if (courseDetail != null) {
                PopupManager.showShareLinkPopup(this, v, "share_course", courseDetail.courseTitle, courseDetail.coursePhoto, courseId);
            }
        });
        llBuyCourse.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCourseCover.getLayoutParams();
        params.width = (int) DeviceUtils.getScreenWidth(this);
        // Keeps the cover at 16:9 of the screen width with integer division. For example, a width
        // of 1080 gives 1080*9/16 = 607.
        params.height = params.width * 9 / 16;
        ivCourseCover.setLayoutParams(params);

        initEvaluationList();
    }

    /**
     * Sends three requests, one after another, for the same id. This call passes true for the
     * detail, while loginSuccess passes false.
     */
    private void isMarshmallowOrLater() {
        mPresenter.loadCourseDetail(String.valueOf(courseId), true);
        //请求课程表
        mPresenter.loadCourseSchedule(String.valueOf(courseId));
        //请求课程评价
        mPresenter.loadEvaluation(String.valueOf(courseId));
    }

    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {
        this.courseDetail = courseDetailBean;
        // Writes the activity's id onto the bean as a string. The buy request, the schedule screen
        // and the id matching in buyCourseSuccess all use this field.
        courseDetailBean.courseId = String.valueOf(courseId);
        bindCourseData();
    }

    @Override
    public void showCourseSchedule(CourseScheduleBean courseScheduleBean) {
        this.courseSchedule = courseScheduleBean;
        // A new adapter is built on each callback. Item taps go to onItemClick in this activity.
        CourseSectionAdapter courseListAdapter = new CourseSectionAdapter(courseScheduleBean.sectionList);
        rvCourseList.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(this);
        ArmsUtils.configRecycleView(rvCourseList, new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls together with the outer scroll view
        // instead of on its own.
        rvCourseList.setNestedScrollingEnabled(false);
    }

    @Override
    public void showCourseEvaluation(EvaluationBean evaluationBean) {
        // The total appears as, for example, "(12条)". setNewData replaces the rows, and the footer
        // added in initEvaluationList stays.
        tvEvaluationTotal.setText("(" + evaluationBean.total + "条)");
        evaluationAdapter.setNewData(evaluationBean.list);
    }

    @Override
    public void showCoursePackDetail(CoursePackDetailBean coursePackDetailBean) {
        this.coursePackDetail = coursePackDetailBean;
        // Copies the pack id from courseDetail so the id compared in buyCourseSuccess has the same
        // form. This needs courseDetail.coursePackInfo to be non-null. The tv_go_course handler
        // checks that before it requests the pack.
        coursePackDetailBean.coursePackId = String.valueOf(courseDetail.coursePackInfo.coursePackId);
        showSignUpWindow();
    }

    /**
     * Fills the screen from courseDetail. It runs on every detail callback, including the reload
     * after login, so several views have their visibility set in both branches.
     */
    private void bindCourseData() {
        llBuyCourse.setVisibility(View.VISIBLE);
        //课程封面
        ImageLoader2.loadImage(courseDetail.coursePhoto, ivCourseCover);
        //课程详情
        ImageLoader2.loadLargeImage(courseDetail.courseIntro, ivCourseInfo);
        //课程标题
        tvCourseTitle.setText(courseDetail.courseTitle);
        //课程简介
        tvCourseSubTitle.setText(String.format("%s节课  |  %s人已报名", courseDetail.courseSectionNum, courseDetail.entryNum));
        //老师头像
        ImageLoader2.loadCircleCached(courseDetail.teacherPhoto, civTeacherAvatar);
        //老师昵称
        tvTeacherNickname.setText(courseDetail.teacherName);
        //判断联报是否为空
        if (courseDetail.coursePackInfo != null) {
            // The pack block shows a struck-through original price next to the sale price, each
            // formatted by FormatUtils.formatDecimal.
            llJointOffer.setVisibility(View.VISIBLE);
            //联报头部
            tvCourseSubordinate.setText(courseDetail.coursePackInfo.coursePackLabel);
            //联报标题
            tvJointCourseTitle.setText(courseDetail.coursePackInfo.coursePackTitle);
            //联报课程数量
            tvJointCourseNum.setText(String.format("%s门课程联报", courseDetail.coursePackInfo.courseNum));
            //联报原价
            tvJointCourseOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvJointCourseOriginalPrice.setText(String.format("¥%s", FormatUtils.formatDecimal(courseDetail.coursePackInfo.coursePackAmt.doubleValue())));
            //联报课程优惠价格
            tvJointCoursePrice.setText(String.format("¥%s", FormatUtils.formatDecimal(courseDetail.coursePackInfo.coursePackSaleAmt.doubleValue())));
            if (null != courseDetail.coursePackInfo.teacherListInfo) {//联报老师列表不为空
                // A single teacher name is shown only when the pack has exactly one teacher. With
                // two or more, only the avatars show who teaches.
                if (courseDetail.coursePackInfo.teacherListInfo.size() == 1) {//联报只有一个老师
                    tvJointTeacherNickname.setText(courseDetail.coursePackInfo.teacherListInfo.get(0).teacherName);
                    tvJointTeacherNickname.setVisibility(View.VISIBLE);
                } else {
                    tvJointTeacherNickname.setVisibility(View.GONE);
                }
                // Cleared first so a second bind, such as the one after login, does not stack a
                // new set of avatars after the old one.
                llTeacherAvatar.removeAllViews();
                for (CourseDetailBean.CoursePackInfoBean.TeacherListInfoBean bean : courseDetail.coursePackInfo.teacherListInfo) {
                    ImageView imageView = new ImageView(this);
                    // Each avatar is a 40dp square, and 5dp of right padding acts as the gap
                    // between avatars.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_40), (int) getResources().getDimension(R.dimen.dp_40)));
                    imageView.setPadding(0, 0, ArmsUtils.dip2px(this, 5), 0);
                    ImageLoader2.loadCircleCached(bean.teacherPhoto, imageView);
                    llTeacherAvatar.addView(imageView);
                }
            } else {
                tvJointTeacherNickname.setVisibility(View.GONE);
            }
        } else {
            llJointOffer.setVisibility(View.GONE);
        }
        // isPay "1" marks an enrolled user. The main button then leads to study, and the
        // add-to-list button is hidden.
        if (TextUtils.equals(courseDetail.isPay, "1")) {
            tvGoCourse.setText("已报名，前往学习");
            tvJoinClassCar.setVisibility(View.GONE);
        } else {
            tvGoCourse.setText("去报名");
            tvJoinClassCar.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(courseDetail.courseType, "2")) {//判断收费类型 0免费 2收费
            tvCoursePrice.setText(String.format("¥%s", FormatUtils.formatDecimal(courseDetail.courseAmt.doubleValue())));
            // Only a paid course can show the update-status label. It appears when updateStatus is
            // 0 and is never hidden again here.
            if (courseDetail.updateStatus == 0) {
                tvUpdateStatus.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(courseDetail.courseType, "0")) {
            tvCoursePrice.setText("免费");
            tvCoursePrice.setTextColor(getResources().getColor(R.color.color_8BC34A));
            // Free courses, and courses of any unlisted type, hide the gift button. An unlisted
            // type also hides the price.
            topTitle.getmTopNavigationShare().setVisibility(View.INVISIBLE);
        } else {
            tvCoursePrice.setVisibility(View.GONE);
            topTitle.getmTopNavigationShare().setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(courseDetail.courseNotice)) {//是否填写课程须知
            llBuyCourseNotice.setVisibility(View.VISIBLE);
            tvCourseNotice.setText(courseDetail.courseNotice);
        } else {
            llBuyCourseNotice.setVisibility(View.GONE);
        }
        //助播头像
        ImageLoader2.loadImage(courseDetail.tutorPhoto, civAssistantAvatar);
        //助播昵称
        tvAssistantNickname.setText(courseDetail.tutorName);
    }

    private void initEvaluationList() {
        // The second argument 0 is passed as given.
        evaluationAdapter = new EvaluationAdapter(new ArrayList<>(), 0);
        rvCourseEvaluation.setAdapter(evaluationAdapter);
        ArmsUtils.configRecycleView(rvCourseEvaluation, new LinearLayoutManager(this));
        rvCourseEvaluation.setNestedScrollingEnabled(false);

        TextView footView = new TextView(this);
        footView.setText("查看全部评价");
        footView.getPaint().setFakeBoldText(true);
        footView.setTextColor(getResources().getColor(R.color.color_000000));
        footView.setTextSize(16);
        footView.setGravity(Gravity.CENTER);
        footView.setPadding(ArmsUtils.dip2px(this, 20), ArmsUtils.dip2px(this, 20), ArmsUtils.dip2px(this, 20), ArmsUtils.dip2px(this, 20));
        // courseDetail is read when the footer is tapped, not when the footer is built, so the tap
        // uses whatever detail has loaded by then.
        footView.setOnClickListener(v ->
                AllCourseEvaluateActivity.startWithCourse(this, courseDetail, 0));
        // The footer is created in code with 20dp padding on all sides and added once, below
        // whatever rows setNewData later supplies.
        evaluationAdapter.addFooterView(footView);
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

    /**
     * Left empty. The sign-up paths show their own LoadingDialogs dialog instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The preference holds comma-separated ids. The badge shows how many pieces split produces, so
     * "12,7,3" shows 3. An empty or missing value hides the badge. The local courseId shadows the
     * field.
     */
    private void refreshShoppingCartCount() {
        String courseId = PrefsUtils.getString("key_course_shopping_cart");
        if (TextUtils.isEmpty(courseId)) {
            tvCourseCarNum.setVisibility(View.GONE);
        } else {
            tvCourseCarNum.setVisibility(View.VISIBLE);
            tvCourseCarNum.setText(String.valueOf(courseId.split(",").length));
        }
    }

    /**
     * Built lazily by showSignUpWindow and reused after that. Both check boxes live in its
     * content. jointCourseCheck stays null if the window was built with no pack detail.
     */
    private PopupWindow signUpWindow;
    private CheckBox singleCourseCheck;
    private CheckBox jointCourseCheck;

    @OnClick({R.id.rl_joint, R.id.rl_course_car, R.id.tv_join_class_car, R.id.tv_consultation, R.id.tv_go_course, R.id.civ_assistant_avatar, R.id.ll_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_joint:
                if (courseDetail.coursePackInfo != null) {
                    JointCourseActivity.open(this, courseDetail.coursePackInfo.coursePackId);
                }
                break;
            case R.id.rl_course_car:
                if (!LoginUtils.checkLogin(this)) return;
                CourseShoppingCartActivity.start(this);
                break;
            case R.id.tv_join_class_car:
                if (!LoginUtils.checkLogin(this)) return;
                String courseIds = PrefsUtils.getString("key_course_shopping_cart");
                // A course is added only if its id is non-zero and not already in the list.
                // Splitting an empty string gives [""], which never matches a real id.
                if (courseId != 0 && !Arrays.asList(courseIds.split(",")).contains(String.valueOf(courseId))) {
                    showToast("已加入购课单");
                    // The new id is placed first. With "7,3" stored and id 12 the result is
                    // "12,7,3", and with an empty list it is just "12".
                    PrefsUtils.putString("key_course_shopping_cart", courseId + (TextUtils.isEmpty(courseIds) ? "" : ",") + courseIds);
                    refreshShoppingCartCount();
                } else {
                    showToast("已在购课单中");
                }
                break;
            case R.id.tv_consultation:
                if (!LoginUtils.checkLogin(this)) return;
                if (TelnemexApp.user != null) {
                    MQConfig.isShowClientAvatar = true;
                    HashMap<String, String> clientInfo = new HashMap<>();
                    // The display name falls back to customerId when the nickname is empty. The +
                    // "" concatenation turns a null photo or mobile into the text "null".
                    String userName = TextUtils.isEmpty(TelnemexApp.user.nickname) ? TelnemexApp.user.customerId : TelnemexApp.user.nickname;
                    clientInfo.put("name", userName);
                    clientInfo.put("avatar", TelnemexApp.user.photo + "");
                    clientInfo.put("P咖ID", TelnemexApp.customerId);
                    clientInfo.put("tel", TelnemexApp.user.mobile + "");

                    // Opens the chat screen built by MQIntentBuilder, tied to the app's customer
                    // id and carrying the client info map above.
                    Intent intent = new MQIntentBuilder(this)
                            .setCustomizedId(TelnemexApp.customerId)
                            .setClientInfo(clientInfo)
                            .build();
                    startActivity(intent);
                }
                break;
            case R.id.civ_assistant_avatar:
                showSharePopup();
                break;
            case R.id.ll_teacher: //老师主页
                if (courseDetail != null) {
                    TeacherHomePageActivity.start(this, courseDetail.teacherId);
                }
                break;
            case R.id.tv_go_course:
                if (!LoginUtils.checkLogin(this)) return;
                // Sign-up is decided in order: an enrolled user goes to the schedule, a free
                // course is bought at once, a paid course in a pack opens the pack choice, and any
                // other paid course goes straight to payment.
                if (TextUtils.equals(courseDetail.isPay, "1")) {
                    CourseScheduleActivity.open(this, courseDetail.courseId);
                    break;
                }
                // A null or zero amount counts as free. The purchase runs through the presenter
                // behind a dialog that cannot be cancelled.
                if (courseDetail.courseAmt == null || courseDetail.courseAmt.doubleValue() == 0) {//免费课程直接报名
                    LoadingDialogs.show(this, "请稍等...", false);
                    mPresenter.buyCourse(courseDetail.courseId);
                    break;
                }
                if (courseDetail.coursePackInfo != null) {
                    // The first tap only fetches the pack. The popup opens from
                    // showCoursePackDetail when the result arrives.
                    if (coursePackDetail == null) { //请求联报详情
                        LoadingDialogs.show(this, "请稍等...", false);
                        mPresenter.loadCoursePack(String.valueOf(courseDetail.coursePackInfo.coursePackId));
                    } else {
                        showSignUpWindow();
                    }
                } else {
                    ConfirmPaymentActivity.startWithCourse(this, courseDetail, false);
                }
                break;
        }
    }

    /**
     * The window is built and filled only once, 460dp tall. Later calls show the same content
     * again. The screen behind it is dimmed to 0.7 alpha when it appears.
     */
    private void showSignUpWindow() {
        if (null == signUpWindow) {
            signUpWindow = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.view_single_course_sign_up_float_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(this, 460));
            AppUtils.setupPopupWindow(signUpWindow, this);
            signUpWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_weibo_hotselect));

            initSignUpWindowViews(signUpWindow.getContentView());
        }
        signUpWindow.showAtLocation(tvGoCourse, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7F);
    }

    /**
     * Fills the single-course row from courseDetail, whose courseAmt must be non-null here because
     * it is read with doubleValue. The pack list and its header appear only when coursePackDetail
     * is already set.
     */
    private void initSignUpWindowViews(View view) {
        TextView tvBuyCourseTitle = (TextView) view.findViewById(R.id.tv_buy_course_title);//课程标题
        TextView tvCourseNum = (TextView) view.findViewById(R.id.tv_course_num);//课程节数
        TextView tvCourseTeacher = (TextView) view.findViewById(R.id.tv_course_teacher);//课程老师
        TextView tvSingleCoursePrice = (TextView) view.findViewById(R.id.tv_single_course_price);//单课程报名费
        singleCourseCheck = (CheckBox) view.findViewById(R.id.cb_select_single_course);
        TextView tvGoPaySingleCourse = (TextView) view.findViewById(R.id.tv_go_pay_single_course);//支付单课程
        LinearLayout llSingleCourse = (LinearLayout) view.findViewById(R.id.ll_single_course);//单课程布局

        tvGoPaySingleCourse.setOnClickListener(this);
        llSingleCourse.setOnClickListener(this);

        tvBuyCourseTitle.setText(courseDetail.courseTitle);
        tvCourseNum.setText(String.format("%s节课", courseDetail.courseSectionNum));
        tvCourseTeacher.setText(String.format("老师：%s", courseDetail.teacherName));
        tvSingleCoursePrice.setText(String.format("¥%s", FormatUtils.formatDecimal(courseDetail.courseAmt.doubleValue())));

        FullyRecycleView rvSingleJointCourse = (FullyRecycleView) view.findViewById(R.id.rv_single_joint_course);//联报列表
        rvSingleJointCourse.setNestedScrollingEnabled(false);
        ArmsUtils.configRecycleView(rvSingleJointCourse, new LinearLayoutManager(this));
        if (coursePackDetail != null) {
            rvSingleJointCourse.setVisibility(View.VISIBLE);
            List<CoursePackDetailBean.CourseListBean> courseList = coursePackDetail.courseList;
            JointCourseAdapter2 quickAdapter = new JointCourseAdapter2(courseList);
            rvSingleJointCourse.setAdapter(quickAdapter);

            View headerView = LayoutInflater.from(this).inflate(R.layout.view_sign_up_joint_course_header, null);
            quickAdapter.addHeaderView(headerView);

            TextView tvSignUpJointTitle = (TextView) headerView.findViewById(R.id.tv_sign_up_joint_title);//联报课程标题
            TextView tvPreferentialPrice = (TextView) headerView.findViewById(R.id.tv_preferential_price);//联报优惠价格
            TextView tvReducePrice = (TextView) headerView.findViewById(R.id.tv_reduce_price);//优惠减少金额
            LinearLayout llJointCourse = (LinearLayout) headerView.findViewById(R.id.ll_joint_course);//联报布局
            jointCourseCheck = (CheckBox) headerView.findViewById(R.id.cb_select_joint_course);//选择联报课程

            llJointCourse.setOnClickListener(this);
            tvSignUpJointTitle.setText(coursePackDetail.coursePackTitle);
            // The sale price goes in unformatted through String.valueOf, unlike the other prices
            // on this screen.
            tvPreferentialPrice.setText(String.valueOf(coursePackDetail.coursePackSaleAmt));
            // The saving is coursePackAmt minus coursePackSaleAmt, computed with BigDecimal. For
            // example, 299.0 and 199.0 give 100.0 before formatting.
            tvReducePrice.setText(String.format("立省¥%s", FormatUtils.formatDecimal(new BigDecimal(coursePackDetail.coursePackAmt.doubleValue()).subtract(new BigDecimal(coursePackDetail.coursePackSaleAmt.doubleValue())).doubleValue())));
        } else {
            rvSingleJointCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!LoginUtils.checkLogin(this)) return;
        // The tapped position is passed with the whole schedule, so the player screen opens at
        // that section.
        PlayCourseActivity.start(this, courseSchedule, position, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_pay_single_course:
                // Whenever the single-course box is unchecked, payment goes to the pack, even if
                // neither box was ever ticked. The popup is dismissed after either choice.
                if (singleCourseCheck.isChecked()) {
                    ConfirmPaymentActivity.startWithCourse(this, courseDetail, false);
                } else {
                    ConfirmPaymentActivity.startWithCoursePack(this, coursePackDetail, false);
                }
                signUpWindow.dismiss();
                break;
            case R.id.ll_single_course:
                // The two rows work as a radio pair: tapping one checks its box and clears the
                // other.
                singleCourseCheck.setChecked(true);
                jointCourseCheck.setChecked(false);
                break;
            case R.id.ll_joint_course:
                jointCourseCheck.setChecked(true);
                singleCourseCheck.setChecked(false);
                break;
        }
    }

    /**
     * Built once from the tutor's WeChat value and reused on later taps.
     */
    private PopupWindow sharePopup;

    private void showSharePopup() {
        if (sharePopup == null) {
            // Nothing is shown before the detail has loaded, because the popup needs the tutor's
            // WeChat value.
            if (courseDetail == null) return;
            sharePopup = new WechatPopupWindow(this, courseDetail.tutorWeChat);
        }
        AppUtils.setWindowAlpha(this, 0.7F);
        sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Restores full alpha when the popup closes, undoing the 0.7 dim set just above.
        sharePopup.setOnDismissListener(() -> AppUtils.setWindowAlpha(SingleCourseActivity.this, 1F));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and @OnClick handlers after the layout has been
        // set in super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups are dismissed so their windows do not outlive the activity, and the fields are
        // cleared.
        if (signUpWindow != null) {
            signUpWindow.dismiss();
            signUpWindow = null;
        }
        if (null != sharePopup) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    //报名成功
    @Override
    @Subscriber(tag = "buy_course_succeed", mode = ThreadMode.MAIN)
    public void buyCourseSuccess(String id) {
        // The event id matches this course if it equals the course id, equals the loaded pack id,
        // or appears in a comma-separated list, so "5,12" matches course "12". On a match the
        // course is marked paid locally, so the next tap on the main button opens the schedule.
        if (TextUtils.isEmpty(id)) return;
        if (TextUtils.equals(courseDetail.courseId, id)
                || (coursePackDetail != null && TextUtils.equals(coursePackDetail.coursePackId, id))
                || Arrays.asList(id.split(",")).contains(courseDetail.courseId)) {
            courseDetail.isPay = "1";
            tvGoCourse.setText("已报名，前往学习");
            tvJoinClassCar.setVisibility(View.GONE);
        }
    }

    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void loginSuccess(Boolean refresh) {
        // Re-requests the detail for the same id. The result runs through showCourseDetail and
        // bindCourseData again.
        mPresenter.loadCourseDetail(String.valueOf(courseId), false);
    }
}
