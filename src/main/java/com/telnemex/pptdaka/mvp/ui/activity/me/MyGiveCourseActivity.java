/*
 * A screen listing gifted courses. setupActivityComponent builds the Dagger component from the app
 * component and a MyGiveCourseModule tied to this view and injects the presenter. initData sets
 * the title, makes the back button finish the screen and asks the presenter to load the courses.
 * The presenter passes its GiveCourseAdapter back through setPresenter, which attaches it to the
 * RecyclerView, so the rows are filled by that adapter rather than by this activity.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.GiveCourseComponentBuilder;
import com.telnemex.pptdaka.di.module.MyGiveCourseModule;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.LastItemBottomDecoration;
import com.telnemex.pptdaka.mvp.adapter.GiveCourseAdapter;
import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;
import com.telnemex.pptdaka.mvp.model.bean.me.MyGiveCourseBean;
import com.telnemex.pptdaka.mvp.presenter.MyGiveCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * <p>Description  : 我的赠送课程.</p>
 */

public class MyGiveCourseActivity extends BaseActivity<MyGiveCoursePresenter> implements MyGiveCourseContract.View2 {

    @BindView(R.id.activity_my_give_course_title)
    TopNavigationLayout title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_give_course;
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

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before initData, because reloadCourses calls mPresenter, which is set by this
        // injection.
        GiveCourseComponentBuilder.builder()
                .appComponent(appComponent)
                .myGiveCourseModule(new MyGiveCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setTitle("我的赠送课程");
        title.setOnClickLiftBtn(new TopNavigationLayout.OnNavigationClickListener() {
            @Override
            public void onClickLisener(View v) {
                killMyself();
            }
        });
        reloadCourses();
    }

    /**
     * Passes true to the presenter's loadCourses; the loaded rows reach the screen through the
     * adapter that setPresenter attached.
     */
    private void reloadCourses() {
        mPresenter.loadCourses(true);
    }

    @Override
    public void showMyGiveCourses(List<MyGiveCourseBean> list) {

    }

    /**
     * Gives the list a vertical LinearLayoutManager and a LastItemBottomDecoration sized by
     * AppUtils.dp2px(15), then binds the presenter's adapter to the list.
     */
    @Override
    public void setPresenter(GiveCourseAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LastItemBottomDecoration(AppUtils.dp2px(15)));
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context should normally be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGiveCourseActivity.class));
    }
}
