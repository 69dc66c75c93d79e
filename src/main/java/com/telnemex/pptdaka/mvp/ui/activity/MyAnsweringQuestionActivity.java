/*
 * Shows a hub with five rows (my questions, my answers, liked answers, answers received and
 * comments received), each with a count label. Counts are requested from the presenter in every
 * onResume and written by showAnswerQuestion. Tapping a row opens its detail page. The two notice
 * rows first ask the presenter to clear that notice type and blank their own label, so the count
 * disappears before the next reload.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerMyAnsweringQuestionComponent;
import com.telnemex.pptdaka.di.module.MyAnsweringQuestionModule;
import com.telnemex.pptdaka.mvp.contract.AnswerQuestionContract;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.presenter.MyAnsweringQuestionPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 我的答疑页面
 */
public class MyAnsweringQuestionActivity extends BaseActivity<MyAnsweringQuestionPresenter> implements
        AnswerQuestionContract.View2 {

    @BindView(R.id.topTitle)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_my_question_count)
    TextView tvMyQuestionCount;
    @BindView(R.id.tv_my_answer_count)
    TextView tvMyAnswerCount;
    @BindView(R.id.tv_praise_answer_count)
    TextView tvPraiseAnswerCount;
    @BindView(R.id.tv_be_answered_count)
    TextView tvBeAnsweredCount;
    @BindView(R.id.tv_answer_comment_count)
    TextView tvAnswerCommentCount;
    @BindView(R.id.rl_my_question)
    LinearLayout rlMyQuestion;
    @BindView(R.id.rl_my_answer)
    LinearLayout rlMyAnswer;
    @BindView(R.id.rl_praise_answer)
    LinearLayout rlPraiseAnswer;
    @BindView(R.id.rl_be_answered)
    LinearLayout rlBeAnswered;
    @BindView(R.id.rl_answer_comment)
    LinearLayout rlAnswerComment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyAnsweringQuestionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyAnsweringQuestionComponent.builder()
                .initialize(appComponent)
                .myAnsweringQuestionModule(new MyAnsweringQuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the title is set here; the counts wait for onResume.
        topTitle.setTitle("我的答疑");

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

    /**
     * @desc 关闭窗口
     * @parames []
     * @return void
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        // Reloading in onResume rather than initData refreshes the counts each time the user comes
        // back from a row's page.
        super.onResume();
        //获取各种回答的数量
        mPresenter.loadAnsweringQuestion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * @return int
     * @desc 初始化根布局
     * @parames [savedInstanceState]
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_answering_question;
    }


    @OnClick({R.id.rl_my_question, R.id.rl_my_answer, R.id.rl_praise_answer,
            R.id.rl_be_answered, R.id.rl_answer_comment})
    public void onViewClicked(View view) {
        // Only the five ids registered in @OnClick reach this switch, so default is not hit by the
        // bound rows.
        switch (view.getId()) {
            case R.id.rl_my_question://我的提问
                MyQuestionActivity.start(this);
                break;
            case R.id.rl_my_answer://我的回答
                // Modes 1 and 2 match MyAnswerActivity's "type" extra: 1 for own answers, 2 for
                // liked answers.
                MyAnswerActivity.start(this, 1);
                break;
            case R.id.rl_praise_answer://赞过的回答
                MyAnswerActivity.start(this, 2);
                break;
            case R.id.rl_be_answered:
                // Type 1 is the answered notice and 2 the comment notice. The same number goes to
                // the presenter and to clearUnreadCount, so both must change together.
                mPresenter.deleteAnsweringQuestion(1);
                clearUnreadCount(1);
                AnswerNoticeActivity.start(this);
                break;
            case R.id.rl_answer_comment://回答被评论
                mPresenter.deleteAnsweringQuestion(2);
                clearUnreadCount(2);
                CommentNoticeActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAnswerQuestion(MyAnswerQuestionBean bean) {
        // With a null bean, every label keeps its previous text.
        if (bean == null)
            return;
        // A zero count shows as empty text instead of "0": questionCount 5 shows "5", and 0 shows
        // nothing.
        tvMyQuestionCount.setText(bean.questionCount != 0 ? String.valueOf(bean.questionCount) : "");
        tvMyAnswerCount.setText(bean.answerCount != 0 ? String.valueOf(bean.answerCount) : "");
        tvPraiseAnswerCount.setText(bean.answerLikeCount != 0 ? String.valueOf(bean.answerLikeCount) : "");
        tvBeAnsweredCount.setText(bean.messageAnswerCount != 0 ? String.valueOf(bean.messageAnswerCount) : "");
        tvAnswerCommentCount.setText(bean.messageCommentCount != 0 ? String.valueOf(bean.messageCommentCount) : "");
    }

    /**
     * 手动清空 未读的数量
     *
     * @param type
     */
    public void clearUnreadCount(int type) {
        // Any type other than 1 or 2 changes nothing.
        if (type == 1) {
            // Yields the empty string, the same blank state that showAnswerQuestion uses for a
            // zero count.
            tvBeAnsweredCount.setText(String.valueOf(""));
        } else if (type == 2)
            tvAnswerCommentCount.setText(String.valueOf(""));
    }
}
