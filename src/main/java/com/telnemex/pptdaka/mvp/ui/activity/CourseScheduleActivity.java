/*
 * Shows one course's schedule: header, teacher, validity date and the list of sections. All of it
 * is loaded by the presenter from the "course_id" intent extra. showSchedule stores the result in
 * scheduleBean, and the more menu, batch download, teacher popup, row clicks and playback events
 * all read it afterwards. The first time each course is shown, a popup with the teacher's WeChat
 * id opens by itself; a comma-separated list of course ids in preferences records which courses
 * have already shown it. Events tagged "play_course_close" copy play progress back into the
 * matching section row.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.LastItemBottomDecoration;
import com.telnemex.pptdaka.common.widget.popup.WechatPopupWindow;
import com.telnemex.pptdaka.di.component.DaggerCourseScheduleComponent;
import com.telnemex.pptdaka.di.module.CourseScheduleModule;
import com.telnemex.pptdaka.mvp.adapter.SectionListAdapter;
import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.CourseSchedulePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.MultiDownloadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadSir;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>Description  : 课程表界面.<br>
 */
public class CourseScheduleActivity extends BaseActivity<CourseSchedulePresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        CourseScheduleContract.CourseScheduleView {

    @BindView(R.id.navigation_title)
    TopNavigationLayout topNavigationLayout;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;

    /**
     * Null until the first non-null showSchedule. Each later load replaces it.
     */
    private CourseScheduleBean scheduleBean; //课程数据源
    /**
     * Comes from the "course_id" extra and must parse as a long, because showSchedule runs
     * Long.valueOf on it.
     */
    private String courseId;
    /**
     * Created lazily on first show and then reused, so it keeps the WeChat id of the schedule it
     * was first built with.
     */
    private PopupWindow teacherPopup; //老师微信号弹出框
    /**
     * Created on the first non-empty section list; later loads only swap in new data.
     */
    private SectionListAdapter sectionAdapter;

    public static void open(Context context, String courseId) {
        Intent intent = new Intent(context, CourseScheduleActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCourseScheduleComponent.newBuilder()
                .initialize(appComponent)
                .courseScheduleModule(new CourseScheduleModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_schedule;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupLoadSir();

        courseId = getIntent().getStringExtra("course_id");
        topNavigationLayout.setTitle("课程表");
        topNavigationLayout.setMoreButton("", 0, getResources().getDrawable(R.drawable.more_black));
        // The menu opens only once a schedule has loaded; before that, the tap does nothing.
        topNavigationLayout.setMoreBtn(v -> {
            if (scheduleBean != null) {
                PopupManager.showCourseMenuPopup(this, findViewById(android.R.id.content), scheduleBean);
            }
        });
        mPresenter.loadSchedule(courseId);
    }

    private void setupLoadSir() {
        // The retry callback shows the loading page and asks for the same course again.
        loadService = LoadSir.getDefault().register(this, v -> {
            loadService.showCallback(LoadingCallback.class);
            mPresenter.loadSchedule(courseId);
        }, new LoadStatusConvertor());
    }

    @Override
    public void showLoadSir(Object o) {
        if (loadService != null) {
            loadService.showWithConvertor(o);
        }
    }

    @OnClick({R.id.iv_multi_download, R.id.tv_assistant, R.id.rl_course_info_container})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_multi_download: { //批量下载
                openMultiDownload();
            }
            break;
            case R.id.tv_assistant: {
                showTeacherPopup();
            }
            break;
        }
    }

    private void openMultiDownload() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "批量下载");
        bundle.putSerializable("key_resource", scheduleBean);
        // The whole schedule travels as a Serializable under "key_resource", with request code
        // 100.
        ContainerActivity.startForResult(this, MultiDownloadFragment.class.getName(), bundle, 100);
    }

    @Override
    public void showSchedule(CourseScheduleBean scheduleBean) {
        if (scheduleBean != null) {
            // Copies the id from the intent onto the bean, so that screens given the bean later
            // carry it. A non-numeric id throws NumberFormatException.
            scheduleBean.courseId = Long.valueOf(courseId);

            loadService.showSuccess();
            this.scheduleBean = scheduleBean;
            tvTag.setText(scheduleBean.courseLabels);
            tvTitle.setText(scheduleBean.courseTitle);
            // dueTime is parsed as a long and formatted by DateUtils.formatDotDate. For example,
            // sectionNum 12 with an empty dueTime gives "12 节课 | 有效期至" with nothing after it.
            tvIntro.setText(scheduleBean.sectionNum + " 节课 | 有效期至"
                    + (TextUtils.isEmpty(scheduleBean.dueTime) ? "" : DateUtils.formatDotDate(Long.parseLong(scheduleBean.dueTime))));
            tvAuthorName.setText(scheduleBean.teacherName);
            // isDown "0" hides the view but keeps its space. Any other value, including null,
            // shows it.
            tvRemove.setVisibility("0".equals(scheduleBean.isDown) ? View.INVISIBLE : View.VISIBLE);
            ImageLoader2.loadCircleCached(scheduleBean.teacherPhoto, ivAuthorHead);
            setupSectionList(scheduleBean.getSectionList());

            //每个课程进去首次弹出老师微信号弹窗
            String teacherPopup = PrefsUtils.getString("key_teacher_popup");
            if (!TextUtils.isEmpty(teacherPopup)) {
                List<String> listStr = Arrays.asList(teacherPopup.split(","));
                if (listStr.contains(courseId)) { //当前课程弹框显示过
                    return;
                } else {
                    PrefsUtils.putString("key_teacher_popup", teacherPopup + "," + courseId);
                }
            } else {
                // This is the first course to show the popup, so the list starts with just its id.
                PrefsUtils.putString("key_teacher_popup", courseId);
            }
            showTeacherPopup();
        }
    }

    /**
     * Dims the window to 0.7 alpha while the popup is open. The dismiss listener, set again on
     * each show, restores full opacity.
     */
    private void showTeacherPopup() {
        if (teacherPopup == null) {
            teacherPopup = new WechatPopupWindow(this, scheduleBean.tutorWeChat);
        }
        AppUtils.setWindowAlpha(this, 0.7f);
        teacherPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        teacherPopup.setOnDismissListener(() -> AppUtils.setWindowAlpha(CourseScheduleActivity.this, 1f));
    }

    private void setupSectionList(List<SectionListBean> sectionList) {
        // A null or empty list returns early and leaves the current rows on screen.
        if (sectionList == null || sectionList.size() <= 0) {
            return;
        }
        if (sectionAdapter == null) {
            sectionAdapter = new SectionListAdapter(sectionList);
            rvCourseList.setLayoutManager(new LinearLayoutManager(this));
            rvCourseList.addItemDecoration(new LastItemBottomDecoration(AppUtils.dp2px(15)));
            rvCourseList.setNestedScrollingEnabled(false);
            rvCourseList.setAdapter(sectionAdapter);
            sectionAdapter.setOnItemClickListener(this);
            sectionAdapter.setOnItemChildClickListener(this);
        } else {
            sectionAdapter.setNewData(sectionList);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 12 for request 11 marks the course as evaluated in memory only, without
        // reloading.
        if (requestCode == 11 && resultCode == 12 && scheduleBean != null) {
            scheduleBean.isEvaluation = "1";
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes scheduleBean's section list, which must be the list the adapter shows.
        // Only sections with status 1 open the details screen.
        SectionListBean sectionBean = scheduleBean.getSectionList().get(position);
        if (sectionBean.sectionStatus == 1) {
            SectionDetailsActivity.start(this, scheduleBean, position);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "play_course_close")
    public void updateStudy(SectionListBean sectionBean) {
        if (sectionBean != null && scheduleBean != null) {
            // Every section whose sectionId equals the event's gets its playDuration updated and
            // its row redrawn.
            for (int i = 0; i < scheduleBean.getSectionList().size(); i++) {
                if (scheduleBean.getSectionList().get(i).sectionId.equals(sectionBean.sectionId)) {
                    scheduleBean.getSectionList().get(i).playDuration = sectionBean.playDuration;
                    sectionAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    //课程列表点击"播放"进入视频播放界面
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_play_video) {
            // Passes the whole schedule and the tapped index, with false as the last flag.
            PlayCourseActivity.start(this, scheduleBean, position, false);
        }
    }
}
