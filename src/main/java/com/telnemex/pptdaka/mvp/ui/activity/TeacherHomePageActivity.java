/*
 * Shows a teacher's profile page: a collapsing header with a background image and showcase works,
 * the teacher's introduction and tags, their courses and the course evaluations. start puts the
 * teacher id in the intent, and initData reads it back, prepares the app bar and evaluation list,
 * and asks the presenter for info, courses and evaluations. The presenter answers through
 * showTeacherInfo, showTeacherCourses and showTeacherEvaluations. The teacherInfo field, filled by
 * showTeacherInfo, is what the share button and the evaluation list footer use afterwards. An app
 * bar listener switches the toolbar, status bar and icons between a white collapsed style and a
 * transparent one.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.appbar.AppBarStateListener;
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;
import com.telnemex.pptdaka.di.component.DaggerTeacherHomePageComponent;
import com.telnemex.pptdaka.di.module.TeacherHomePageModule;
import com.telnemex.pptdaka.mvp.adapter.CourseListAdapter;
import com.telnemex.pptdaka.mvp.adapter.EvaluationAdapter;
import com.telnemex.pptdaka.mvp.adapter.TeacherShowAdapter;
import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.TeacherHomePagePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:老师主页，查看老师信息、老师相关课程、课程评价
 */
public class TeacherHomePageActivity extends BaseActivity<TeacherHomePagePresenter> implements BaseQuickAdapter.OnItemClickListener,
        TeacherInfoContract.View2 {
    @BindView(R.id.tv_teacher_introduction)
    TextView tvTeacherIntroduction;//老师简介
    @BindView(R.id.rv_joint)
    RecyclerView rvJoint;//联合课程
    @BindView(R.id.tv_course_evaluation)
    TextView tvCourseEvaluation;//课程评价
    @BindView(R.id.rv_teacher_evaluation)
    RecyclerView rvTeacherEvaluation;//老师评价
    @BindView(R.id.ll_course_evaluation)
    RelativeLayout llCourseEvaluation;//课程评价整体布局
    @BindView(R.id.tag_label_teacher)
    TagFlowLayout tagLabelTeacher;//老师标签
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.tv_evaluation_total)
    TextView tvEvaluationTotal;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.rv_teacher_show)
    RecyclerView rvTeacherShow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.ll_native_place)
    LinearLayout llNativePlace;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.adl_layout)
    CoordinatorLayout adlLayout;
    @BindView(R.id.ctl_teacher)
    CollapsingToolbarLayout ctlTeacher;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bg_view)
    View bgView;

    private String teacherId;
    private EvaluationAdapter evaluationAdapter;
    private TeacherInfoBean teacherInfo;


    /**
     * The extra key "teacherId" must match the one initData reads; the id stays a string here and
     * is only parsed to a number when sharing or opening a course.
     */
    public static void start(Context context, String teacherId) {
        Intent intent = new Intent(context, TeacherHomePageActivity.class);
        intent.putExtra("teacherId", teacherId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeacherHomePageComponent.builder()
                .appComponent(appComponent)
                .teacherHomePageModule(new TeacherHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(toolbar).init();
        // initAppBar runs before the loads because it creates evaluationAdapter through
        // initEvaluationList, and showTeacherEvaluations needs that adapter when the evaluations
        // arrive.
        initAppBar();
        // If the extra is missing, teacherId is null and that null is passed to all three
        // presenter loads.
        this.teacherId = getIntent().getStringExtra("teacherId");
        mPresenter.loadTeacherInfo(teacherId);
        mPresenter.loadCourses(teacherId);
        mPresenter.loadEvaluation(teacherId);
    }

    //初始AppBar
    private void initAppBar() {
        //设置Toolbar的标题字体
        ctlTeacher.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        ctlTeacher.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            // Starts true, so the intermediate branch does nothing until the bar has collapsed
            // once.
            private boolean isBarTransparent = true;
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // An expanded report changes nothing; the styling is only switched on a collapse
                // and on the first intermediate report after it.
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ImmersionBar.with(TeacherHomePageActivity.this).statusBarColor(R.color.color_white)
                            .statusBarDarkFont(true, 0.2f).init();
                    ivBack.setImageResource(R.drawable.back_black);
                    ivShare.setImageResource(R.drawable.share_big_000);
                    // Clearing the flag lets the next intermediate report restore the transparent
                    // style.
                    isBarTransparent = false;
                    bgView.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.white);
                } else {
                    //中间状态
                    if (!isBarTransparent) {
                        // The flag is set first so that later intermediate reports skip this block
                        // until the next collapse. Each restore reapplies the transparent status
                        // bar, the white icons, the overlay view and a transparent toolbar.
                        isBarTransparent = true;
                        ImmersionBar.with(TeacherHomePageActivity.this).transparentBar().init();
                        ivBack.setImageResource(R.drawable.back_white);
                        ivShare.setImageResource(R.drawable.share_big_fff);
                        bgView.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundResource(R.color.transparent);
                    }
                }
            }
        });

        //设置滚动背景图片的高度为整屏宽度以及九宫格图片的高度
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) bgImg.getLayoutParams();
        params.width = (int) DeviceUtils.getScreenWidth(this);
        // The height is 120dp plus the status bar plus a third of the screen width less 70dp, in
        // integer pixels. For example, on a 1080px-wide screen at density 3 with a 72px status
        // bar: 360 + 72 + (1080 - 210) / 3 = 360 + 72 + 290 = 722px.
        params.height = ArmsUtils.dip2px(this, 120f) + ImmersionBar.getStatusBarHeight(this) + (ArmsUtils.getScreenWidth(this) - ArmsUtils.dip2px(this, 70f)) / 3;
        bgImg.setLayoutParams(params);

        //设置老师佳作布局的顶部偏移距离
        CollapsingToolbarLayout.LayoutParams params2 = (CollapsingToolbarLayout.LayoutParams) rvTeacherShow.getLayoutParams();
        // The showcase row's top margin is 45dp plus the status bar height, written into the
        // layout params object that getLayoutParams returned.
        params2.topMargin = ArmsUtils.dip2px(this, 45f) + ImmersionBar.getStatusBarHeight(this);

        initEvaluationList();
    }

    //初始化老师评价列表
    private void initEvaluationList() {
        // The list starts empty and is filled later by showTeacherEvaluations through setNewData.
        evaluationAdapter = new EvaluationAdapter(new ArrayList<>(), 1);
        rvTeacherEvaluation.setAdapter(evaluationAdapter);
        ArmsUtils.configRecycleView(rvTeacherEvaluation, new LinearLayoutManager(this));
        // Nested scrolling is off, so the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        rvTeacherEvaluation.setNestedScrollingEnabled(false);
        //查看全部评价
        TextView tv = new TextView(this);
        tv.setText("查看全部评价");
        tv.getPaint().setFakeBoldText(true);
        tv.setTextColor(getResources().getColor(R.color.color_000000));
        tv.setTextSize(16f);
        tv.setGravity(Gravity.CENTER);
        // The padding is 20dp on every side, converted to pixels for the current density.
        tv.setPadding(ArmsUtils.dip2px(this, 20f), ArmsUtils.dip2px(this, 20f), ArmsUtils.dip2px(this, 20f), ArmsUtils.dip2px(this, 20f));
        tv.setOnClickListener(v->{//查看全部评价
            // teacherInfo is read at tap time, so it is still null if the teacher info has not
            // arrived yet.
            AllCourseEvaluateActivity.startWithTeacher(this, teacherInfo, 1);
        });
        // The footer is added once here; later setNewData calls replace the items, but the footer
        // stays.
        evaluationAdapter.addFooterView(tv);
    }

    /**
     * This screen shows no loading indicator; showLoading and hideLoading both do nothing.
     */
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
        // Fills the @BindView fields and attaches the iv_back and iv_share click handler through
        // TeacherHomePageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //老师信息
    @Override
    public void showTeacherInfo(TeacherInfoBean bean) {
        // The bean is kept for sharing and for the evaluation footer, and its teacherId is
        // overwritten with the id this screen was opened with.
        teacherInfo = bean;
        teacherInfo.teacherId = teacherId;
        //toolbar标题
        ctlTeacher.setTitle(bean.teacherName);

        //老师籍贯
        tvNativePlace.setText(bean.hometown);

        //老师大学
        tvUniversity.setText(bean.university);

        //背景图片
        ImageLoader2.loadImage(bean.backgroundImg, bgImg);

        //老师佳作
        TeacherShowAdapter teacherShowAdapter = new TeacherShowAdapter(bean.showList);
        // A new adapter and horizontal layout manager are set on every call, replacing any earlier
        // ones.
        ArmsUtils.configRecycleView(rvTeacherShow, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTeacherShow.setAdapter(teacherShowAdapter);
        rvTeacherShow.setNestedScrollingEnabled(false);
        // The click reads the item from bean.showList by position, the same list the adapter was
        // built from.
        teacherShowAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // Type 1 opens that single image in the photo viewer as a one-item list at index 0;
            // any other type is played from its videoUrl.
            if (bean.showList.get(position).type == 1) {//类型 图片 => 预览图片
                ArrayList<String> list = new ArrayList<>();
                list.add(0, bean.showList.get(position).imgUrl);
                PhotoViewActivity.start(this, list, 0);
            } else {//视频 => 播放视频
                VideoPlayerActivity.start(this, "", bean.showList.get(position).videoUrl);
            }
        });

        //老师简介
        tvTeacherIntroduction.setText(bean.teacherIntro);
        //老师标签
        if(!TextUtils.isEmpty(bean.teacherLabels)) {
            // Labels are comma-separated, so "a,b" gives two tags. String.split drops trailing
            // empty parts, so "a,b," also gives two, while "a,,b" gives an empty middle tag. When
            // the labels are null or empty, the tag layout keeps whatever adapter it had.
            String[] mVals = bean.teacherLabels.split(",");
            tagLabelTeacher.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(tagLabelTeacher.getContext())
                            .inflate(R.layout.tag_teacher, tagLabelTeacher, false);
                    tv.setBackgroundResource(R.color.color_F7F7F7);
                    tv.setTextColor(getResources().getColor(R.color.text_666666));
                    // setPadding takes raw pixels: 20px left and right, 12px top and bottom.
                    tv.setPadding( 20,  12, 20, 12);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    //老师课程
    @Override
    public void showTeacherCourses(List<CourseListBean> data) {
        // Each call builds a new adapter for the given list, and taps go to this activity's
        // onItemClick.
        CourseListAdapter courseListAdapter = new CourseListAdapter(data);
        rvJoint.setAdapter(courseListAdapter);
        ArmsUtils.configRecycleView(rvJoint, new LinearLayoutManager(this));
        rvJoint.setNestedScrollingEnabled(false);
        courseListAdapter.setOnItemClickListener(this);
    }

    //老师评价
    @Override
    public void showTeacherEvaluations(EvaluationBean data) {
        // The total is shown in brackets with a count suffix, so a total of 12 gives "(12条)"; the
        // list holds only the items in data.list.
        tvEvaluationTotal.setText("(" + data.total + "条)");
        evaluationAdapter.setNewData(data.list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseListBean item = (CourseListBean) adapter.getData().get(position);
        // courseType 1 opens the joint course page and any other value opens the single course
        // page. courseId must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise.
        if (item.courseType == 1) {//联合课程
            JointCourseActivity.open(this, Integer.parseInt(item.courseId));
        } else {//单一课程
            SingleCourseActivity.start(this, Integer.parseInt(item.courseId));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share://分享
                // Sharing is skipped until showTeacherInfo has stored the teacher. The link uses
                // this screen's teacherId, which Integer.valueOf must be able to parse.
                if(teacherInfo != null) {
                    PopupManager.showShareLinkPopup(this, view,"share_teacher", teacherInfo.teacherIntro, teacherInfo.teacherPhoto, Integer.valueOf(teacherId));
                }
                break;
        }
    }

    @Override
    protected Object getLoadSirTarget() {
        return this;
    }

}
