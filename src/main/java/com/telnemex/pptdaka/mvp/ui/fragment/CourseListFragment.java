/*
 * Shows one subject's course list in a pull-to-refresh list and lets the user open, join or track
 * a course. requestCourses asks the presenter for the list, using the subject index and type taken
 * from the fragment arguments. The presenter supplies an adapter through setAdapter and load
 * states through showLoadSir, while showCourses only stops the refresh spinner. Loading starts in
 * initData when the host is ContainerActivity, and otherwise when the fragment first becomes
 * visible. Tapping a row opens a course screen, and the free-apply button either signs the user up
 * or opens the schedule.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerCourseListComponent;
import com.telnemex.pptdaka.di.module.CourseListModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.presenter.CourseListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.telnemex.pptdaka.mvp.ui.activity.JointCourseActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SingleCourseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

public class CourseListFragment extends BaseFragment<CourseListPresenter> implements CourseListContract.CourseListView {
	@BindView(R.id.rv_subject_list)
	RecyclerView rvSubjectList;
	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	private LoadService loadService;
	Unbinder unbinder;
	/**
	 * Holds 0 and null until the arguments are read, and every path reads them before setupRefresh
	 * sends the first request.
	 */
	private int subjectIndex;
	private String type;

	/**
	 * Arguments are stored under the keys that initData and onFragmentFirstVisible read back, and
	 * id becomes subjectIndex.
	 */
	public static CourseListFragment newInstance(int id, String type) {
		CourseListFragment courseListFragment = new CourseListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("key_subject_index", id);
		bundle.putString("key_type", type);
		courseListFragment.setArguments(bundle);
		return courseListFragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injecting here fills in the presenter that requestCourses and onChildClick use, so this
        // must run before either of them.
        DaggerCourseListComponent.builder()
                .initialize(appComponent)
                .courseListModule(new CourseListModule(this))
                .build()
                .inject(this);
	}

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_list, container, false);
    }

	@Override public void initData(@Nullable Bundle savedInstanceState) {

		// LoadSir wraps the swipe layout so that its status pages replace the list; tapping one
		// shows the loading page and repeats the same request.
		loadService = LoadSir.getDefault().register(swipeRefreshLayout,(Callback.OnReloadListener) v1 -> {
			loadService.showCallback(LoadingCallback.class);
			requestCourses();
		},new LoadStatusConvertor());
		// Inside ContainerActivity the list loads at once; in any other host, loading waits for
		// onFragmentFirstVisible.
		if (getActivity() instanceof ContainerActivity) {
			subjectIndex = getArguments().getInt("key_subject_index");
			type = getArguments().getString("key_type");
			setupRefresh();
		}
	}

	@Override
	protected void onFragmentFirstVisible() {
		// Arguments are read only when present; without them the request goes out with subject
		// index 0 and a null type.
		super.onFragmentFirstVisible();
		if (getArguments() != null) {
			subjectIndex = getArguments().getInt("key_subject_index");
			type = getArguments().getString("key_type");
		}
		setupRefresh();
	}

	@Override
	public void showLoadSir(Object loadSir) {
		if (loadService != null) {
			loadService.showWithConvertor(loadSir);
		}
	}

	private void setupRefresh() {
		// Swipe-down reuses requestCourses, and showCourses clears the spinner afterwards.
		swipeRefreshLayout.setOnRefreshListener(this::requestCourses);
		requestCourses();
	}

	private void requestCourses() {
		// The third argument is true on every path here, whether for first load, reload or swipe.
		mPresenter.loadCourses(subjectIndex, type, true);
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

	}

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // The adapter's click listeners are attached here, so taps do nothing until setAdapter has
        // been called.
        ArmsUtils.configRecycleView(rvSubjectList, new LinearLayoutManager(getContext()));
        rvSubjectList.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onChildClick);
    }

	@Override
	public void showCourses(List<CourseListBean> courseList) {
		// The list contents are not touched here; this call only ends the swipe spinner.
		swipeRefreshLayout.setRefreshing(false);
	}

	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

		@SuppressWarnings("unchecked") List<CourseListBean> data = adapter.getData();
        CourseListBean courseListBean = data.get(position);
        // Rows without a courseId are ignored. courseType 1 opens the joint-course screen and any
        // other value opens the single-course one, so courseType 2 with courseId "15" opens
        // SingleCourseActivity with 15. The id must be a decimal integer, since parseInt throws
        // NumberFormatException otherwise.
        if (courseListBean != null && !TextUtils.isEmpty(courseListBean.courseId)) {
            if (courseListBean.courseType == 1) {
                JointCourseActivity.open(getContext(), Integer.parseInt(courseListBean.courseId));
            } else {
                SingleCourseActivity.start(getContext(), Integer.parseInt(courseListBean.courseId));
            }
        }
	}

	public void onChildClick(BaseQuickAdapter adapter, View view, int position) {

		// Only the free-apply button inside a row is handled; taps on other child views are
		// ignored.
		if (view.getId() != R.id.tv_free_apply) {
			return;
		}
		// If the user is not logged in, this tap goes no further, whatever checkLogin does to
		// prompt them.
		if (!LoginUtils.checkLogin(getContext())) {
			return;
		}

		@SuppressWarnings("unchecked") List<CourseListBean> data = adapter.getData();
		// Sign-up passes courseId as a string, whereas onItemClick parses it to an int.
		if (data.get(position).isPay == 0) {//未报名
			mPresenter.signUpCourse(data.get(position).courseId);
		} else {//已报名进入学习进度
			CourseScheduleActivity.open(getContext(), data.get(position).courseId);
		}
	}

	@Override
	public void setData(@Nullable Object data) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates through initView, so the annotated fields are bound only after
        // that; unbind in onDestroyView nulls them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
