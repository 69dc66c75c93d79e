/*
 * Shows a pull-to-refresh list of answers in one of two modes chosen by the "type" extra: 1 for
 * the user's own answers, anything else titled as liked answers. Every reload goes through
 * showLoading3, which calls the presenter's loadAnswers with true, the current subject filter and
 * the mode. Pull-to-refresh, the first load, a filter pick and a "release_answer" event all route
 * there. The presenter's adapter arrives through setPresenter, and hideLoading stops the spinner.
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
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.di.component.DaggerMyAnswerComponent;
import com.telnemex.pptdaka.di.module.MyAnswerModule;
import com.telnemex.pptdaka.mvp.adapter.MyAnswerAdapter;
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.telnemex.pptdaka.mvp.presenter.MyAnswerPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的回答页面
 */
public class MyAnswerActivity extends BaseActivity<MyAnswerPresenter> implements
        MyAnswerContract.View2 {


    @BindView(R.id.topTitle)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.rv_my_answer)
    RecyclerView rvMyAnswer;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private PopupWindow filterPopup;
    /**
     * Value of the "type" extra, or 1 when it is absent; it is forwarded both as the adapter role
     * and as the load mode.
     */
    private int answerType;
    private List<String> conditionTitles;//分类条件
    /**
     * Subject filter sent with every load: null until a filter is picked, "" for the first entry,
     * otherwise the entry's position as text.
     */
    private String condition;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyAnswerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyAnswerComponent.builder()
                .initialize(appComponent)
                .myAnswerModule(new MyAnswerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        answerType = getIntent().getIntExtra("type", 1);
        topTitle.setTitle(answerType == 1 ? "我的回答" : "赞过的回答");
        // The spinner is switched on by hand because setRefreshing does not invoke the refresh
        // listener; the load below then runs directly.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(() -> {
            showLoading3();
        });
        showLoading3();
    }

    private void showLoading3() {
        // Example: mode 2 with the entry at position 2 picked calls loadAnswers(true, "2", 2).
        mPresenter.loadAnswers(true, condition, answerType);
    }

    /**
     * @desc 隐藏下拉刷新
     * @parames []
     * @return void
     */
    @Override
    public void hideLoading() {

        // Stops the spinner only when it is running.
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

    /**
     * @desc 关闭窗口
     * @parames []
     * @return void
     */
    @Override
    public void killMyself() {
        finish();
    }


    /**
     * @return Activity
     * @desc 返回Activity对象
     * @parames []
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * @desc 显示数据变化的接口
     * @parames [list]
     * @return void
     */
    @Override
    public void showMyAnswers(List<MyAnswerBean> list) {
        tvCondition.setVisibility(View.VISIBLE);

    }

    @Override
    public void setPresenter(MyAnswerAdapter myAnswerAdapter) {
        // The adapter gets the mode before it is attached; the list then gets a vertical linear
        // layout and a divider decoration.
        myAnswerAdapter.setRole(answerType);
        ArmsUtils.configRecycleView(rvMyAnswer, new LinearLayoutManager(this));
        rvMyAnswer.addItemDecoration(new DividerItemDecoration2(this,
                1, 0, 0));
        rvMyAnswer.setAdapter(myAnswerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup here keeps a showing PopupWindow from outliving the activity's
        // window.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }


    /**
     * @return int
     * @desc 初始化根布局
     * @parames [savedInstanceState]
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_answer;
    }


    @OnClick(R.id.tv_condition)
    public void onViewClicked(View view) {
        // The popup and its title list are built on the first click only and reused afterwards.
        if (filterPopup == null) {
            conditionTitles = new ArrayList<>();
            Collections.addAll(conditionTitles, getResources().getStringArray(R.array.home_champion_classroom_title));
            // "全部" is inserted at index 0, so resource entry n sits at position n+1 and position 0
            // means no filter.
            conditionTitles.add(0, "全部");
            filterPopup = PopupManager.showSubjectPopup(this,
                    conditionTitles,
                    new PopupManager.SubjectSelectListener() {
                        @Override
                        public void onSubjectSelected(int position) {
                            swipeLayout.setRefreshing(true);
                            tvCondition.setText(conditionTitles.get(position));
                            // Example: position 0 stores "" and position 3 stores "3". The label
                            // shows the picked title, and the list reloads with the new filter.
                            condition = (position == 0) ? "" : String.valueOf(position);
                            showLoading3();
                            filterPopup.dismiss();
                        }

                        @Override
                        public void onBackgroundClick() {
                            filterPopup.dismiss();
                        }
                    });
        }
        // The popup is anchored below the tapped label on every click, including later clicks that
        // reuse it.
        filterPopup.showAsDropDown(view);
    }


    /**
     * Runs on the main thread for "release_answer" events; any value other than 1 is ignored.
     */
    @Subscriber(tag = "release_answer", mode = ThreadMode.MAIN)
    public void releaseAnswer(int release) {
        if (release == 1) {//发表了回答刷新列表
            swipeLayout.setRefreshing(true);
            showLoading3();
        }
    }

    @Override
    public void showLoading() {

    }
}
