/*
 * Shows the signed-in user's questions in a pull-to-refresh list that can be filtered by category
 * through a dropdown popup. Dagger injection supplies the presenter, and setPresenter receives the
 * adapter and attaches it to the list. initData and every refresh or filter change call
 * requestQuestions, which passes the current categoryId to the presenter; hideLoading then stops
 * the spinner. categoryId is shared between the popup callback and requestQuestions, so a new
 * selection must be stored before the reload is requested.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerActivityComponent;
import com.telnemex.pptdaka.di.module.QuestionModule;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.mvp.adapter.MyQuestionAdapter;
import com.telnemex.pptdaka.mvp.contract.MyQuestionContract;
import com.telnemex.pptdaka.mvp.model.bean.question.MyQuestionBean;
import com.telnemex.pptdaka.mvp.presenter.MyQuestionPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的提问
 */
public class MyQuestionActivity extends BaseActivity<MyQuestionPresenter> implements MyQuestionContract.View2 {
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.rv_my_question)
    RecyclerView rvMyQuestion;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private PopupWindow filterPopup;
    private List<String> conditionTitles;
    /**
     * Stays null until a filter is chosen, so the first load sends null; choosing "全部" sets it to
     * an empty string and any other choice sets it to the position as a string.
     */
    private String categoryId;//条件筛洗id

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with a QuestionModule wrapping this view and injects this
        // activity's dependencies.
        DaggerActivityComponent.builder().appComponent(appComponent)
                .questionModule(new QuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected Object getLoadSirTarget() {
        // The swipe layout is given to the base class as the view its load-state handling wraps.
        return swipeLayout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("我的提问");
        // The spinner is turned on before the first request so that hideLoading has a refresh
        // state to clear.
        swipeLayout.setRefreshing(true);
        // A pull reloads with whatever category is currently selected.
        swipeLayout.setOnRefreshListener(() -> requestQuestions());
        requestQuestions();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_question;
    }

    private void requestQuestions() {
        // Always passes true as the first argument, whether the call comes from start-up, a pull
        // or a filter change.
        mPresenter.loadQuestions(true, categoryId);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after unbind has set the bound fields to null.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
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

    public static void start(Context context) {
        Intent intent = new Intent(context, MyQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view, so it has to run after
        // super.onCreate has set that view.
        ButterKnife.bind(this);
    }

    @Override
    public void showMyQuestions(List<MyQuestionBean> datas) {
        // Only makes the filter label visible; the list rows themselves come from the adapter.
        tvCondition.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(MyQuestionAdapter mAdapter) {
        //列表数据渲染
        ArmsUtils.configRecycleView(rvMyQuestion, new LinearLayoutManager(this));
        // The 15dp value is converted to pixels for the screen density, for example 45px at a
        // density of 3.
        rvMyQuestion.addItemDecoration(new DividerItemDecoration2(this,
                1, 0, ArmsUtils.dip2px(this, 15.0F)));
        rvMyQuestion.setAdapter(mAdapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the activity; the field is cleared
        // only when the popup was showing.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    /**
     * 切换条件分类
     */
    @OnClick(R.id.tv_condition)
    public void onViewClicked(View view) {
        // The popup and its titles are built on the first tap only; later taps reuse them.
        if (filterPopup == null) {
            conditionTitles = new ArrayList<>();
            Collections.addAll(conditionTitles, getResources().getStringArray(R.array.home_champion_classroom_title));
            // Putting "全部" first shifts every array entry one place, so array entry i sits at
            // popup position i + 1.
            conditionTitles.add(0, "全部");
            filterPopup = PopupManager.showSubjectPopup(this, conditionTitles, new PopupManager.SubjectSelectListener() {
                @Override
                public void onSubjectSelected(int position) {
                    swipeLayout.setRefreshing(true);
                    tvCondition.setText(conditionTitles.get(position));
                    // Example: position 0 gives "", and position 3 gives "3", which is array entry
                    // 2; the label and categoryId are set before the reload so the request uses
                    // the new filter.
                    categoryId = position != 0 ? String.valueOf(position) : "";
                    requestQuestions();
                    // filterPopup is already assigned by the time any selection can happen, so the
                    // callback can dismiss it through the field.
                    filterPopup.dismiss();
                }

                @Override
                public void onBackgroundClick() {
                    filterPopup.dismiss();
                }
            });
        }
        // Each tap drops the popup below the tapped label, whether it was just built or reused.
        filterPopup.showAsDropDown(view);
    }
}
