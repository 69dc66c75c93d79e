/*
 * Lists the downloaded sections of one course as checkable rows and lets the user select some or
 * all of them and remove them. initData resolves the course id, looks up its schedule in
 * CourseDownloadManager and asks the presenter to load it. The presenter hands back an adapter
 * through setModuleAdapter, which also switches the LoadSir wrapper to its success page. Selection
 * lives in each SectionListBean's checkedState, which is shared by the adapter's data and this
 * fragment. The allSelected flag mirrors the select-all toggle, and the size label is recomputed
 * from the checked rows after every change.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerDelDownloadCourseComponent;
import com.telnemex.pptdaka.di.module.DelDownloadCourseModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.adapter.DownloadCourseAdapter;
import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean.CheckedState;
import com.telnemex.pptdaka.mvp.presenter.DelDownloadCoursePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

/**
 * 下载列表展示 及 删除
 */
public class DelDownloadCourseFragment extends BaseFragment<DelDownloadCoursePresenter> implements BaseQuickAdapter.OnItemClickListener, ModuleContract.ModuleView {

    /**
     * These views are assigned by DelDownloadCourseFragment_ViewBinding when onCreateView binds;
     * they are null before that and again after unbind.
     */
    @BindView(R.id.all_selected_tv)
    TextView allSelectedTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_rate)
    TextView tvTotalRate;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDeleteContainer;
    /**
     * Wraps the inflated layout so the presenter can swap loading, error and success pages over it
     * through showLoadSir and showSuccess.
     */
    private LoadService loadService;
    /**
     * Assigned only in setModuleAdapter; every selection helper reads its data list, so they need
     * that call to have happened first.
     */
    private DownloadCourseAdapter adapter;
    Unbinder unbinder;
    private int pptId; // 根据该id加载课程
    /**
     * Looked up once in initData and reused by the reload listener, so a retry reloads the same
     * schedule.
     */
    private CourseScheduleBean courseSchedule;
    /**
     * Set to true only by the select-all button; tapping every row one by one never sets it.
     * Unchecking any single row resets it to false.
     */
    private boolean allSelected = false; // true表示全选的状态（再次点击即可变为非全选），false表示非全选的状态（再次点击即可变为全选）

    /**
     * Builds the Dagger component with this fragment as the view of DelDownloadCourseModule, which
     * injects mPresenter before any lifecycle method uses it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDelDownloadCourseComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new DelDownloadCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base implementation has produced the view, so the annotated
        // fields and both click handlers are only usable from this point on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_del_download_course, container, false);

        // A tap on the error page shows the loading callback first and then reloads the stored
        // schedule, so the user sees progress until the presenter responds.
        loadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            mPresenter.loadCourse(courseSchedule);
        }, new LoadStatusConvertor());

        // Returns the LoadSir wrapper instead of the raw inflated view, so the status pages can
        // cover the content.
        return loadService.getLoadLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bindings. A second unbind on the same binding throws IllegalStateException.
        this.unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The saved state wins over the arguments. Both use the key "ppt_id", and a saved state
        // without the key falls back to the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey("ppt_id")) {
            pptId = savedInstanceState.getInt("ppt_id");
        } else {
            pptId = getArguments().getInt("ppt_id");
        }
        // pptId is boxed to a Long for the lookup; for example, 42 becomes 42L.
        courseSchedule = CourseDownloadManager.getInstance().getSchedule(Long.valueOf(pptId));
        // The result comes back asynchronously, either as an adapter through setModuleAdapter or
        // as a status object through showLoadSir.
        mPresenter.loadCourse(courseSchedule);
    }

    @Override
    public void showLoadSir(Object o) {
        // The guard skips status updates that arrive while loadService has not yet been created in
        // initView.
        if (loadService != null) {
            loadService.showWithConvertor(o);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the snackbar.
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
    public void setModuleAdapter(DownloadCourseAdapter adapter) {
        this.adapter = adapter;
        // The list is configured here rather than in initView, because it can only be shown once
        // the presenter supplies the adapter.
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // Hides the loading or error page that was shown while the course was loading.
        loadService.showSuccess();
    }

    @Override
    public void resetModules() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Both ids are wired by the binding class through debouncing listeners, so rapid double taps
     * reach this method only once.
     */
    @OnClick({R.id.all_selected_tv, R.id.remove_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_selected_tv:
                // 设置全选或者非全选
                if (!allSelected) {
                    setAllChecked(true);
                    allSelectedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_y), null, null, null);
                    allSelected = true;
                } else {
                    setAllChecked(false);
                    allSelectedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n), null, null, null);
                    allSelected = false;
                }
                // The label shows the sum of only the checked rows; after deselecting everything
                // it shows the formatted size of 0.
                tvTotalRate.setText("共 " + StorageUtils.formatSize(getCheckedTotalSize()));
                // A full refresh is needed because every row's checkbox may have changed.
                adapter.notifyDataSetChanged();
                break;
            case R.id.remove_tv:
                // Deletion goes through the presenter, which reads the checked state from the same
                // beans this fragment mutates.
                if (hasCheckedSection()) {
                    mPresenter.deleteCheckedSections();// 当且仅当有选中的小节，点击“移除”按钮才生效
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The row is toggled in place on the bean, so the adapter sees the change when it rebinds
        // the item.
        SectionListBean sectionListBean = (SectionListBean) baseAdapter.getData().get(position);
        if (sectionListBean.checkedState == CheckedState.CHECKED) {
            sectionListBean.checkedState = CheckedState.UNCHECKED;
            // For example, after select-all on three rows, unchecking one clears the flag and
            // shows select_n, while the other two stay checked.
            if (allSelected) {
                // 如果之前是全选的状态，则取消之后变为非全选的状态
                allSelected = false;
                allSelectedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n), null, null, null);
            }
        } else {
            sectionListBean.checkedState = CheckedState.CHECKED;
        }
        tvTotalRate.setText("共 " + StorageUtils.formatSize(getCheckedTotalSize()));
        // Only the tapped row changes, so only that item is rebound.
        baseAdapter.notifyItemChanged(position);
    }

    /**
     * 设置全选和非全选
     *
     * @param isChecked true:全部选择；false:全部不选
     */
    private void setAllChecked(boolean isChecked) {
        // Mutates the beans in place without notifying; the caller must refresh the adapter. An
        // empty list leaves nothing to change.
        List<SectionListBean> sectionListBeanList = adapter.getData();
        for (int i = 0; i < sectionListBeanList.size(); i++) {
            sectionListBeanList.get(i).checkedState = isChecked ? CheckedState.CHECKED : CheckedState.UNCHECKED;
        }
    }

    /**
     * 判断是否有已选中的小节
     *
     * @return 是否有已选中的小节
     */
    private boolean hasCheckedSection() {
        // Returns at the first checked row; an empty list or a list with no checked rows gives
        // false.
        List<SectionListBean> sectionListBeanList = adapter.getData();
        for (int i = 0; i < sectionListBeanList.size(); i++) {
            if (sectionListBeanList.get(i).checkedState == CheckedState.CHECKED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算当前选中小节的大小总和
     *
     * @return 当前选中小节的大小总和
     */
    private long getCheckedTotalSize() {
        // Rows without a size count as zero. For example, checked rows with sizes 1000, null and
        // 2500 give 3500.
        long totalSize = 0;
        List<SectionListBean> sectionListBeanList = adapter.getData();
        for (int i = 0; i < sectionListBeanList.size(); i++) {
            if (sectionListBeanList.get(i).checkedState == CheckedState.CHECKED && sectionListBeanList.get(i).sectionVideoSize != null) {
                totalSize += sectionListBeanList.get(i).sectionVideoSize;
            }
        }
        return totalSize;
    }

}
