/*
 * Shows an online Q&A screen with one swipeable AnswerQuestionFragment page per subject under a
 * sliding tab strip, plus a my-questions entry with an unread badge. The base activity gets the
 * layout from initView and the presenter from setupActivityComponent. initData builds the pages
 * and, for a logged-in user, asks the presenter for the user's own answers, whose counts come back
 * through showMyAnswerQuestion. Tapping the entry requires login, opens
 * MyAnsweringQuestionActivity and hides the badge.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerAnswerQuestionComponent;
import com.telnemex.pptdaka.di.module.AnswerQuestionModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter.AnswerQuestionAdapter;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract2;
import com.telnemex.pptdaka.mvp.model.bean.SubjectBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.presenter.AnswerQuestionPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.AnswerQuestionFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionActivity extends BaseActivity<AnswerQuestionPresenter> implements MyAnswerContract2.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_my_question)
    TextView tvMyQuestion;
    @BindView(R.id.tv_unread_num)
    MsgView tvUnreadNum;
    @BindView(R.id.rl_my_question)
    RelativeLayout rlMyQuestion;

    /**
     * Starts the screen with no extras, because all content comes from fixed subject data and the
     * presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnswerQuestionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_answer_question;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAnswerQuestionComponent
                .newBuilder()
                .initialize(appComponent)
                .answerQuestionModule(new AnswerQuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("在线答疑");
        List<Fragment> fragments = new ArrayList<>();
        // Pages are created in the order getSubject returns subjects, and the tab titles below are
        // matched to pages by position. The string array must therefore list the same subjects in
        // the same order.
        List<SubjectBean> questionList = SubjectBean.getSubject();
        for (int i = 0; i < questionList.size(); i++) {
            fragments.add(AnswerQuestionFragment.newInstance(questionList.get(i).subjectId));
        }
        FragmentListPagerAdapter mAdapter2 = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter2);
        // A limit equal to the page count keeps every subject fragment alive once it is created,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTab.setViewPager(viewPager, TelnemexApp.getInstance().getResources().getStringArray(R.array.home_champion_classroom_title));

        // Guests send no badge request, so the badge is left as it is.
        if (TelnemexApp.loggedIn) {
            mPresenter.loadMyAnswers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showOnlineAnswerList(AnswerQuestionAdapter adapter) {

    }

    @Override
    public void showMyAnswerQuestion(MyAnswerQuestionBean myAnswerQuestionBean) {
        // This is the only place the badge is made visible, and only when at least one count is
        // non-zero. For example, 2 unread answers and 3 unread comments show "5", while 0 and 0
        // leave the badge untouched.
        if (myAnswerQuestionBean != null) {
            if (myAnswerQuestionBean.messageAnswerCount != 0 || myAnswerQuestionBean.messageCommentCount != 0) {
                tvUnreadNum.setVisibility(View.VISIBLE);
                tvUnreadNum.setText(String.valueOf(myAnswerQuestionBean.messageAnswerCount + myAnswerQuestionBean.messageCommentCount));
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.rl_my_question)
    public void onViewClicked() {
        // When checkLogin returns false the method stops here, so a guest neither opens the list
        // nor clears the badge.
        if (!LoginUtils.checkLogin(this)) {
            return;
        }
        MyAnsweringQuestionActivity.start(AnswerQuestionActivity.this);
        tvUnreadNum.setVisibility(View.GONE);
    }

}
