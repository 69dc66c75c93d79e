/*
 * The ask-question form. newInstance packs the screenshot, course, section and page into the
 * arguments, and initData unpacks them into fields and views. The send tap checks the text and the
 * ids, then hands off to the presenter: it uploads the picture first when there is one, else it
 * submits straight away. The presenter reports back through onSubmitSuccess, which reloads the
 * sibling question lists and then closes the form. Closing hides the container and removes this
 * fragment.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.di.component.DaggerCourseAskQuestionComponent;
import com.telnemex.pptdaka.di.module.CourseAskQuestionModule;
import com.telnemex.pptdaka.mvp.contract.SubmitContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.presenter.CourseAskQuestionPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 课程提问: the ask-question form inside the Q&A panel of the course player. It shows the screenshot
 * of the page being asked about with the section and course titles; sending uploads the screenshot
 * and posts the question for that course, section and page. On success the form closes and the
 * panel's lists reload.
 */
public class CourseAskQuestionFragment extends BaseFragment<CourseAskQuestionPresenter> implements SubmitContract.SubmitView {
    /**
     * These keys are shared by newInstance and initData.
     */
    private static final String KEY_SCREENSHOT = "screenshot";
    private static final String KEY_SCHEDULE = "schedule";
    private static final String KEY_SECTION = "section";
    private static final String KEY_PAGE_NUM = "pageNum";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_screenshot)
    ImageView ivScreenshot;
    @BindView(R.id.tv_section_title)
    TextView tvSectionTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.ll_course_info)
    LinearLayout llCourseInfo;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.tv_release_question)
    TextView tvReleaseQuestion;

    /**
     * When null, the image view is hidden and the question goes out with an empty image value.
     */
    private Bitmap screenshot;
    private CourseScheduleBean schedule;
    private SectionListBean section;
    /**
     * The 1-based page that is sent with the question; 0 if no arguments were given.
     */
    private int pageNum;

    /**
     * @param screenshot the picture the question is about, or null
     * @param pageNum    the PPT page being shown, 1-based
     */
    public static CourseAskQuestionFragment newInstance(Bitmap screenshot, CourseScheduleBean schedule, SectionListBean section, int pageNum) {
        CourseAskQuestionFragment fragment = new CourseAskQuestionFragment();
        Bundle args = new Bundle();
        // A Bitmap is Parcelable, so the whole picture travels inside the arguments bundle.
        args.putParcelable(KEY_SCREENSHOT, screenshot);
        args.putSerializable(KEY_SCHEDULE, schedule);
        args.putSerializable(KEY_SECTION, section);
        args.putInt(KEY_PAGE_NUM, pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCourseAskQuestionComponent.builder()
                .initialize(appComponent)
                .courseAskQuestionModule(new CourseAskQuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_ask_question, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, every field stays null or 0, and sending then stops at the
        // course-info check.
        if (args != null) {
            screenshot = args.getParcelable(KEY_SCREENSHOT);
            schedule = (CourseScheduleBean) args.getSerializable(KEY_SCHEDULE);
            section = (SectionListBean) args.getSerializable(KEY_SECTION);
            pageNum = args.getInt(KEY_PAGE_NUM);
        }
        if (screenshot != null) {
            ivScreenshot.setImageBitmap(screenshot);
            ivScreenshot.setVisibility(View.VISIBLE);
        } else {
            ivScreenshot.setVisibility(View.GONE);
        }
        // A missing section or title shows empty text instead of null.
        tvSectionTitle.setText(section != null && section.sectionTitle != null ? section.sectionTitle : "");
        tvCourseTitle.setText(schedule != null && schedule.courseTitle != null ? schedule.courseTitle : "");
    }

    public void onViewClicked(View view) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.tv_back:
                close();
                break;
            case R.id.tv_release_question:
                releaseQuestion();
                break;
        }
    }

    /**
     * An empty question is not sent. With a screenshot the picture goes up first and the question
     * carries its URL.
     */
    private void releaseQuestion() {
        // The text is trimmed, so whitespace alone counts as empty: "  " becomes "" and the user
        // gets the enter-content message.
        String content = etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入问题内容");
            return;
        }
        // The ids are boxed numbers; if any is null, sending stops before intValue could fail and
        // before any request is made.
        if (schedule == null || schedule.courseId == null || section == null || section.sectionId == null) {
            showMessage("课程信息有误，无法提问");
            return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        int courseId = schedule.courseId.intValue();
        int sectionId = section.sectionId.intValue();
        // With a screenshot, the presenter uploads it and then asks with its URL; without one, the
        // question is submitted at once with "" as the image.
        if (screenshot != null) {
            mPresenter.uploadImageAndAsk(screenshot, courseId, sectionId, pageNum, content);
        } else {
            mPresenter.submitQuestion(courseId, sectionId, pageNum, content, "");
        }
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("提问成功");
        // The lists are reloaded before close removes this form.
        refreshQuestionLists();
        close();
    }

    /** The panel's question lists are this form's siblings; each reloads from page 1. */
    private void refreshQuestionLists() {
        // If there is no parent fragment, there are no sibling lists to reload.
        Fragment parent = getParentFragment();
        if (parent == null) {
            return;
        }
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            // Only siblings that are PlayCourseQAFragment and still added get onRefresh; other
            // children are skipped.
            if (fragment instanceof PlayCourseQAFragment && fragment.isAdded()) {
                ((PlayCourseQAFragment) fragment).onRefresh();
            }
        }
    }

    /** Removes the form and hides the container it was shown in. */
    private void close() {
        // The keyboard is hidden only once the views are bound.
        if (etQuestion != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        View root = getView();
        // Removing the fragment leaves its container on screen, so the container is hidden here as
        // well.
        if (root != null && root.getParent() instanceof View) {
            ((View) root.getParent()).setVisibility(View.GONE);
        }
        if (getFragmentManager() != null) {
            // commitAllowingStateLoss lets the removal go through even after the state is saved;
            // it may be lost if the state is restored.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
