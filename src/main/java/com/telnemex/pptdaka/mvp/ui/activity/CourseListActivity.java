/*
 * Shows one subject's courses in a pull-to-refreshable list. The presenter does the loading: it
 * hands over the adapter through setAdapter and calls showCourses when a load ends, which stops
 * the refresh spinner. The caller passes a title and subject index in a bundle stored under
 * "sl_bundle". A row tap opens a joint-course or single-course screen based on courseType. The
 * free-apply button either signs the user up or opens the schedule, depending on whether the
 * course is paid. A LoadSir status layer covers the screen, and its retry runs the same load
 * again.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerCourseListComponent;
import com.telnemex.pptdaka.di.module.CourseListModule;
import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.presenter.CourseListPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

/**
 * <p>Description  : 课程列表界面.<br>
 */
public class CourseListActivity extends BaseActivity<CourseListPresenter> implements
        TopNavigationLayout.OnNavigationClickListener, CourseListContract.CourseListView {
    @BindView(R.id.navigation_title)
    TopNavigationLayout topNavigationLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;

    /**
     * Registered in initData and null before that, which is why showLoadSir checks it first.
     */
    private LoadService loadService2;
    /**
     * Stays 0 when the bundle or the "key_subject_index" entry is missing; every load request uses
     * it.
     */
    private int subjectIndex;

    /**
     * The bundle goes inside the intent under "sl_bundle"; readTitleArguments expects the keys
     * "key_title" and "key_subject_index" in it.
     */
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("sl_bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCourseListComponent.builder()
                .initialize(appComponent)
                .courseListModule(new CourseListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The retry callback shows the loading page and then asks for page "1" with the same
        // arguments as loadData.
        loadService2 = LoadSir.getDefault().register(this, v -> {
            loadService2.showCallback(LoadingCallback.class);
            mPresenter.loadCourses(subjectIndex, "1", true);
        }, new LoadStatusConvertor());
        // Must come before setupRefresh, so that subjectIndex is read before the first load runs.
        readTitleArguments();
        setupRefresh();
    }

    private void setupRefresh() {
        // Pull-to-refresh repeats the first-load request. The spinner is stopped in
        // showCourses.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);

        //首次加载数据
        loadData();
    }

    private void loadData() {
        mPresenter.loadCourses(subjectIndex, "1", true);
    }

    /**
     * With no bundle, the title stays unset, the back button gets no listener, and subjectIndex
     * stays 0.
     */
    private void readTitleArguments() {
        Bundle bundle = getIntent().getBundleExtra("sl_bundle");
        if (bundle != null) {
            String title = bundle.getString("key_title", "");
            subjectIndex = bundle.getInt("key_subject_index", 0);
            topNavigationLayout.setTitle(title);
            topNavigationLayout.setOnClickLiftBtn(this);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadSir(Object o) {
        if (loadService2 != null) {
            loadService2.showWithConvertor(o);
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

    /**
     * The presenter creates and owns the adapter; this method only attaches a vertical layout
     * manager and routes row and child clicks here.
     */
    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onCourseItemClick);
        adapter.setOnItemChildClickListener(this::onCourseChildClick);
    }

    @Override
    public void showCourses(List<CourseListBean> courseBeans) {
        // Only stops the refresh spinner. The rows come from the adapter passed to
        // setAdapter.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * courseId must be a decimal integer string, because Integer.parseInt is applied to it.
     * courseType 1 opens JointCourseActivity and any other value opens SingleCourseActivity. A
     * null bean or empty id does nothing.
     */
    public void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseListBean bean = (CourseListBean) adapter.getData().get(position);
        if (bean != null && !TextUtils.isEmpty(bean.courseId)) {
            if (bean.courseType == 1) { //联报课
                JointCourseActivity.open(this, Integer.parseInt(bean.courseId));
            } else {
                SingleCourseActivity.start(this, Integer.parseInt(bean.courseId));
            }
        }
    }

    /**
     * Only the tv_free_apply child is handled. When the user is not logged in, nothing more
     * happens here. If isPay is 0, the presenter signs the user up for the course. Any other value
     * opens the course schedule by its string id.
     */
    public void onCourseChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_free_apply: {
                if (LoginUtils.isLoggedIn(this)) {
                    List<CourseListBean> data = adapter.getData();
                    if (data.get(position).isPay == 0) {
                        mPresenter.signUpCourse(data.get(position).courseId);
                    } else {
                        CourseScheduleActivity.open(this, data.get(position).courseId);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClickLisener(View view) {
        this.finish();
    }
}
