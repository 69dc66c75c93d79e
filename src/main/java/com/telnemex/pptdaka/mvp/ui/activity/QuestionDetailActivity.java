/*
 * Shows one question with its asker, photo, linked course and answer list, and offers want-ask,
 * write-answer, delete or report actions. initData reads the question id from the intent and asks
 * the presenter for the detail and the answers; showQuestionDetail, showAnswerList, showPageIndex
 * and showQuestionStatus are the view callbacks that receive results. The loaded
 * QuestionDetailBean is kept in questionDetail and read by the click handlers and the menu dialog,
 * and the menu button stays disabled until showLoading3 has filled the page.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.di.component.QuestionDetailComponentImpl;
import com.telnemex.pptdaka.di.module.QuestionDetailModule;
import com.telnemex.pptdaka.mvp.adapter.QuestionAnswerAdapter;
import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionDetailBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.QuestionDetailPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 问题详情
 */
public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter> implements QuestionDetailContract.View2 {

    @BindView(R.id.topTitle)
    TopNavigationLayout topTitle;
    @BindView(R.id.civ_questioner_avatar)
    CircleImageView civQuestionerAvatar;
    @BindView(R.id.tv_questioner_nickname)
    TextView tvQuestionerNickname;
    @BindView(R.id.tv_released_time)
    TextView tvReleasedTime;
    @BindView(R.id.tv_want_ask)
    TextView tvWantAsk;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.iv_question_photo)
    ImageView ivQuestionPhoto;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_sub_title)
    TextView tvCourseSubTitle;
    @BindView(R.id.civ_teacher_avatar)
    CircleImageView civTeacherAvatar;
    @BindView(R.id.tv_teacher_nickname)
    TextView tvTeacherNickname;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.ll_item_joint_course)
    LinearLayout llItemJointCourse;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_write_answer)
    TextView tvWriteAnswer;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Read from the "questionId" extra in initData, 0 when absent, and passed to every presenter
     * call.
     */
    private int questionId;
    /**
     * Null until showQuestionDetail runs; showPageIndex checks for this, and its isAsk and
     * focusCount are changed in place when the want-ask state changes.
     */
    private QuestionDetailBean questionDetail;

    /**
     * Launches this screen; the id travels as the int extra "questionId" that initData reads back.
     */
    public static void start(Context context, int questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with this activity given to QuestionDetailModule and injects,
        // which supplies the mPresenter used in initData.
        QuestionDetailComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new QuestionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTitle.setTitle("问题详情");
        topTitle.setShareBackguand(getResources().getDrawable(R.drawable.more_999));
        // The menu is disabled here because its dialog reads questionDetail.isEditor, which only
        // exists after the detail has loaded; showLoading3 enables it again.
        topTitle.getmTopNavigationShare().setEnabled(false);
        topTitle.setShareBtn(v -> {
            SelectDialog selectDialog = new SelectDialog(QuestionDetailActivity.this, R.style.ActionSheetDialogStyle);
            selectDialog.setButtonsVisible(false, false, true, true);
            // Only the third and fourth buttons are shown; the third reads delete for the
            // question's editor (isEditor == 1) and report for everyone else.
            selectDialog.setButtonTexts("", "", (questionDetail.isEditor == 1) ? "删除" : "举报", "取消");
            selectDialog.setListener(button -> {
                // Only button value 2 acts: an editor deletes the question through the presenter,
                // anyone else opens ReportActivity with 0 and the question id.
                if (button == 2) {
                    if (questionDetail.isEditor == 1) {
                        mPresenter.deleteQuestion(questionId);
                    } else {
                        ReportActivity.start(QuestionDetailActivity.this,0,questionId);
                    }
                }
            });
        });
        questionId = getIntent().getIntExtra("questionId", 0);
        // Detail and answers are requested together; the order their callbacks arrive in is left
        // to the presenter.
        mPresenter.loadQuestionDetail(questionId);
        mPresenter.loadAnswers(true, questionId);
    }

    @Override
    protected Object getLoadSirTarget() {
        // Hands the scroll view to BaseActivity as the load-state target.
        return scrollView;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_want_ask, R.id.ll_item_joint_course,
            R.id.tv_write_answer, R.id.civ_questioner_avatar, R.id.iv_question_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_questioner_avatar:  //去用户个人主页
                AQUserHomePageActivity.start(this,questionDetail.questionCustomerId);
                break;
            case R.id.tv_want_ask:       // 想问
                // Want-ask and write-answer both stop here when LoginUtils.checkLogin returns
                // false.
                if (!LoginUtils.checkLogin(this)) {
                    return;
                }
                // Toggles the state: a question already asked (isAsk == 1) sends 2, otherwise 1.
                mPresenter.setQuestionStatus(questionId, questionDetail.isAsk == 1 ? 2 : 1);
                break;
            case R.id.ll_item_joint_course: // 去课程页
                SingleCourseActivity.start(this, questionDetail.courseId);
                break;
            case R.id.tv_write_answer:      //去写回答
                if (!LoginUtils.checkLogin(this)) {
                    return;
                }
                WriteAnswerActivity.startWithQuestion(this, questionDetail.content, questionId);
                break;
            case R.id.iv_question_photo: //问题图片
                // The photo viewer gets a one-item list with this ImageView as its source view,
                // starting at index 0.
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(questionDetail.img);
                DragPhotoActivity.start(this,new ImageView[]{ivQuestionPhoto},urlList,0);
                break;
        }
    }

    /**
     * 加载回答列表
     *
     * @param adapter
     */
    @Override
    public void showAnswerList(QuestionAnswerAdapter adapter) {
        // Nested scrolling is turned off so the list scrolls with the enclosing NestedScrollView
        // rather than on its own.
        ArmsUtils.configRecycleView(rvAnswer, new LinearLayoutManager(this));
        rvAnswer.setAdapter(adapter);
        rvAnswer.setNestedScrollingEnabled(false);
        rvAnswer.addItemDecoration(new DividerItemDecoration2(this, 1, 0, 0));
        // A tap on an answer reads the ListBean at that position from the adapter's data and opens
        // its detail by answerId.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
            AnswerDetailActivity.start(QuestionDetailActivity.this, ((QuestionAnswerBean.ListBean) adapter.getData().get(position)).answerId);
        });
    }

    /**
     * 加载问题数据
     *
     * @param questionDetail
     */
    @Override
    public void showQuestionDetail(QuestionDetailBean questionDetail) {
        this.questionDetail = questionDetail;
        showLoading3();
    }

    @Override
    public void showPageIndex(int index) {
        // Applies a want-ask change to the cached bean and the view: index 1 marks it asked and
        // adds one, any other value clears it and subtracts one; e.g. focusCount 5 becomes 6 with
        // the sameask_a icon, or 4 with shoucang_s.
        if (questionDetail != null) {
            questionDetail.isAsk = (index == 1) ? 1 : 0;
            questionDetail.focusCount = (index == 1) ? (questionDetail.focusCount + 1) : (questionDetail.focusCount - 1);
            tvWantAsk.setCompoundDrawablesRelativeWithIntrinsicBounds(questionDetail.isAsk == 1 ? R.drawable.sameask_a : R.drawable.shoucang_s, 0, 0, 0);
            tvWantAsk.setText(questionDetail.focusCount + "想问");
        }
    }

    @Override
    public void showQuestionStatus(int index) {
        // Writes the given number as the answer count label.
        tvAnswerCount.setText("回答  " + index);
    }

    /**
     * Fills every header view from questionDetail, which must be set before this is called.
     */
    private void showLoading3() {

        ImageLoader2.loadImage(questionDetail.questionCustomerPhoto, civQuestionerAvatar);
        tvQuestionerNickname.setText(questionDetail.questionCustomerNickname);
        tvReleasedTime.setText(DateUtils.formatSlashMinute(questionDetail.askTime));
        // The question's editor does not see the want-ask button.
        tvWantAsk.setVisibility(questionDetail.isEditor == 1 ? View.GONE : View.VISIBLE);
        tvWantAsk.setText(questionDetail.focusCount + "想问");
        tvWantAsk.setCompoundDrawablesRelativeWithIntrinsicBounds(questionDetail.isAsk == 1 ? R.drawable.sameask_a : R.drawable.shoucang_s, 0, 0, 0);
        tvQuestionContent.setText(questionDetail.content);

        ImageLoader2.loadImage(questionDetail.img, ivQuestionPhoto);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivQuestionPhoto.getLayoutParams();
        // The photo spans the screen width less 30 dp with a 16:9 height; e.g. a 1080 px screen
        // where dip2px(30) is 90 gives 990 px wide and 990 * 9 / 16 = 556 px high after integer
        // division.
        layoutParams.width = ArmsUtils.getScreenWidth(this) - ArmsUtils.dip2px(this, 30);
        layoutParams.height = layoutParams.width * 9 / 16;

        llItemJointCourse.setBackgroundResource(R.drawable.bg_colorffffff_corner10);
        tvCourseTitle.setText(questionDetail.courseTitle);
        tvCourseSubTitle.setText(questionDetail.sectionNum + "节课 | " + questionDetail.entryNum + "人已报名");
        ImageLoader2.loadImage(questionDetail.teacherPhoto, civTeacherAvatar);
        tvTeacherNickname.setText(questionDetail.teacherName);
        // Price text is the yen sign followed by FormatUtils.formatDecimal of the price.
        tvCoursePrice.setText(String.format("¥%s", FormatUtils.formatDecimal(questionDetail.price)));
        tvCoursePrice.setTextColor(getResources().getColor(R.color.color_FF9800));
        // Re-enables the menu now that questionDetail holds isEditor.
        topTitle.getmTopNavigationShare().setEnabled(true);

    }

}
