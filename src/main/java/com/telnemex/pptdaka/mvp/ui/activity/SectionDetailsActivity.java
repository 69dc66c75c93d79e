/*
 * Shows one section of a course schedule passed in through the intent. The section is picked from
 * the schedule's section list by index, and the screen shows its title, page count and duration,
 * validity date and study progress. It then asks the presenter for that section's materials. The
 * presenter answers through showSectionMaterials, which caches the list and shows a count. Tapping
 * the materials row opens the materials screen with the cached list, or asks for the list again if
 * none has arrived yet. Tapping start study passes the same schedule and index on to the player
 * screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.SectionDetailsComponent;
import com.telnemex.pptdaka.di.module.SectionDetailsModule;
import com.telnemex.pptdaka.mvp.contract.SectionMaterialsContract;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.presenter.SectionDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 课节详情
 * </pre>
 */
public class SectionDetailsActivity extends BaseActivity<SectionDetailsPresenter> implements SectionMaterialsContract.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.tv_section_page)
    TextView tvSectionPage;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.tv_start_study)
    TextView tvStartStudy;
    @BindView(R.id.tv_study_progress)
    TextView tvStudyProgress;
    @BindView(R.id.tv_section_data)
    TextView tvSectionData;

    /**
     * The entry at position in the schedule's section list. It is set in initData and read again
     * by the click handler for its sectionId.
     */
    private SectionListBean section;
    /**
     * Stays null until showSectionMaterials receives a non-null list. A null value here is what
     * makes a materials click request the list again instead of opening it.
     */
    private List<SectionMaterialsBean> materials;
    private CourseScheduleBean courseSchedule;
    /**
     * Index into courseSchedule.getSectionList(). It defaults to 0 when the extra is absent.
     */
    private int position;


    /**
     * The schedule is read back with getSerializableExtra under the key "section", so
     * CourseScheduleBean must be Serializable and both keys must match initData.
     */
    public static void start(Context mContext, CourseScheduleBean courseSchedule, int position) {
        Intent intent = new Intent(mContext, SectionDetailsActivity.class);
        intent.putExtra("section", courseSchedule);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * Builds the injection component from the app-wide component and a module that wraps this
     * view, then injects this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SectionDetailsComponent.builder()
                .initialize(appComponent)
                .module(new SectionDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_section_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("课节详情");
        courseSchedule = (CourseScheduleBean) getIntent().getSerializableExtra("section");
        position = getIntent().getIntExtra("position", 0);
        // An absent schedule, or an index at or past the end of the section list, shows an error
        // and closes the screen. The return keeps the get call below from running out of range.
        if (courseSchedule == null || courseSchedule.getSectionList().size() <= position) {
            showToast("数据错误");
            finish();
            return;
        }

        section = courseSchedule.getSectionList().get(position);

        tvSectionTitle.setText(section.sectionTitle);
        // An empty sectionDuration gives no duration text. Otherwise the value goes through
        // DateUtils.parseMinutes with the minutes suffix, and the line reads "<pages>页
        // <duration>".
        String times = TextUtils.isEmpty(section.sectionDuration) ? "" : String.format("%s分钟", DateUtils.parseMinutes(section.sectionDuration));
        tvSectionPage.setText(String.format("%s页 %s", section.sectionPageNum, times));
        // dueTime is parsed as a long epoch value for the dotted date. An empty dueTime leaves
        // only the prefix text, and a non-numeric one throws NumberFormatException.
        tvValidityTime.setText(String.format("有效期至%s", TextUtils.isEmpty(courseSchedule.dueTime) ? "" : DateUtils.formatDotDate(Long.parseLong(courseSchedule.dueTime))));

        // Both durations are parsed as ints, with an empty string counting as 0. A non-numeric
        // value throws NumberFormatException.
        int total = TextUtils.isEmpty(section.sectionDuration) ? 0 : Integer.parseInt(section.sectionDuration);
        int progress = TextUtils.isEmpty(section.playDuration) ? 0 : Integer.parseInt(section.playDuration);
        // With a total of 0 the progress label stays as laid out. If played time reaches the
        // total, the label says finished. Otherwise integer division gives the percentage: 45 of
        // 120 gives 4500 / 120 = 37, and 1 of 300 gives 0, which hides the label.
        if (total != 0) {
            if (total <= progress) {
                tvStudyProgress.setText("已学完");
            } else {
                int percentage = progress * 100 / total;
                if (percentage == 0) {
                    tvStudyProgress.setVisibility(View.GONE);
                } else {
                    tvStudyProgress.setText("已学" + (percentage > 100 ? 0 : percentage) + "%");
                }
            }
        }

        // First materials request, with the flag false. The result arrives in
        // showSectionMaterials.
        mPresenter.loadMaterials(section.sectionId.intValue(), false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showToast(String msg, int length) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showCustomToast(String msg, int delay) {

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
    public void showLoadSir(Object target) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler once the base class has created the
        // activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_section_data, R.id.tv_start_study})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view, passed in by the click bindings.
        switch (view.getId()) {
            case R.id.tv_section_data:
                //展示课节资料
                if (materials != null) {
                    // The raw cast requires the list delivered by the presenter to be an ArrayList
                    // at runtime.
                    SectionMaterialsActivity.start(this, (ArrayList) materials);
                } else {
                    // No list has been cached yet, so the list is requested again, this time with
                    // the flag true.
                    mPresenter.loadMaterials(section.sectionId.intValue(), true);
                }
                break;
            case R.id.tv_start_study:
                //开始学习
                PlayCourseActivity.start(this, courseSchedule, position, false);
                break;
        }
    }

    /**
     * Any non-null list, empty included, shows the row with its size (three items give "3份资料") and
     * replaces the cache. A null list hides the row and leaves any earlier cached list in place.
     */
    @Override
    public void showSectionMaterials(List<SectionMaterialsBean> materials) {
        if (materials != null) {
            tvSectionData.setVisibility(View.VISIBLE);
            this.materials = materials;
            tvSectionData.setText(materials.size() + "份资料");
        } else {
            tvSectionData.setVisibility(View.GONE);
        }

    }
}
