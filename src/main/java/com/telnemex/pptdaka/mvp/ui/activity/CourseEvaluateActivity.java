/*
 * Lets the user rate a course with stars and a written comment, then submits both through the
 * presenter. start opens the screen for a result, with a bundle that carries the course bean.
 * initData takes the bean out before setupViews fills the header and wires live feedback for the
 * stars and the count of remaining characters. Pressing commit checks the comment length and the
 * course id before submitting. On success, the locally stored copy of the course is marked as
 * evaluated and the activity finishes with result code 12.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerCourseEvaluateComponent;
import com.telnemex.pptdaka.di.module.CourseEvaluateModule;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.contract.CommonActivityContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.presenter.CourseEvaluatePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 课件评价
 */
public class CourseEvaluateActivity extends BaseActivity<CourseEvaluatePresenter> implements CommonActivityContract.CommonActivityView {
    @BindView(R.id.navigation_title)
    TopNavigationLayout topNavigationLayout;
    @BindView(R.id.rating_evaluate)
    RatingBar ratingBar;
    @BindView(R.id.tv_input_number)
    TextView tvNumber;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    /**
     * The course being rated, taken from the launch bundle. Its courseId is sent with the
     * evaluation, and after success it is used to look up the stored copy.
     */
    private CourseScheduleBean courseSchedule;

    /**
     * Request code 11 lets the caller match the returning result; on success this screen sets
     * result code 12.
     */
    public static void start(Activity context, Bundle args) {
        Intent intent = new Intent(context, CourseEvaluateActivity.class);
        intent.putExtra("bundle", args);
        context.startActivityForResult(intent, 11);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCourseEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .courseEvaluateModule(new CourseEvaluateModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getIntent().getBundleExtra("bundle");
        // The bundle must hold a serializable CourseScheduleBean under the key bean.
        courseSchedule = (CourseScheduleBean) args.getSerializable("bean");
        this.setupViews();
    }

    private void setupViews() {
        // A missing bean or empty field shows an empty string instead of the layout's text. The
        // teacher line keeps its label prefix either way.
        tvTitle.setText(courseSchedule != null && !TextUtils.isEmpty(courseSchedule.courseTitle) ? courseSchedule.courseTitle : "");
        tvIntro.setText("老师：" + (courseSchedule != null && !TextUtils.isEmpty(courseSchedule.teacherName)
                ? courseSchedule.teacherName : ""));

        topNavigationLayout.setTitle("评价");
        // The label is updated on every rating change, whether it comes from touch or from code.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> tvSatisfaction.setText(getSatisfactionText(rating)));
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // a comment needs at least 15 characters
                int number = 15 - s.length();
                // Example: 10 characters typed gives 5, shown as 5 more needed. At exactly 15 it
                // shows 0, and the counter is hidden only from 16 on. This count uses the
                // untrimmed text.
                if (number >= 0) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText("还需输入" + number + "字");
                } else {
                    tvNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            String comment = etComment.getText().toString().trim();
            // The check uses the trimmed text, so leading and trailing spaces do not count toward
            // the 15.
            if (TextUtils.isEmpty(comment) || comment.length() < 15) {
                showMessage("请输入至少15字的评价！");
                return;
            }
            // Stars are truncated to an int, so 3.5 sends 3. Zero stars fall back to 1, so the
            // score sent is never below 1.
            int rating = 1;
            int score = (int) ratingBar.getRating();
            if (score > 0) {
                rating = score;
            }
            if (courseSchedule != null && courseSchedule.courseId != null) {
                // The course id and the rating are both sent as strings.
                mPresenter.submitEvaluation(String.valueOf(courseSchedule.courseId), "" + rating, comment);
            } else {
                showMessage("评价失败！");
            }

        }
    }

    @Override
    public void onSubmitSuccess() {
        // Updates the locally stored course so it carries the evaluated flag without a reload.
        // saveCourse gets null as its second argument.
        CourseScheduleBean bean = CourseDownloadManager.getInstance().getCourseById(courseSchedule.getCourseId());
        if (bean != null){
            bean.isEvaluation = "1";
            CourseDownloadManager.getInstance().saveCourse(bean,null);
        }
        // Result code 12 is what a caller that started this screen with request code 11 receives.
        setResult(12);
        killMyself();
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this, "");
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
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
     * Maps the star value to a label, with each upper bound included. 0 and 1 give the first
     * label, 1.5 and 2 the second, 2.5 and 3 the third, 3.5 and 4 the fourth, and anything above 4
     * the last.
     */
    private String getSatisfactionText(float rating) {
        if (rating <= 1) {
            return "极不满意";
        } else if (rating <= 2) {
            return "不满意";
        } else if (rating <= 3) {
            return "一般";
        } else if (rating <= 4) {
            return "满意";
        } else {
            return "非常满意";
        }
    }

    /**
     * Returns the activity itself, as the common view contract requires.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
