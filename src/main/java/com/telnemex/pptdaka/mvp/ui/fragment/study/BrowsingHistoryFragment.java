/*
 * Shows the user's study history as a list with pinned section headers. The root view is wrapped
 * in a LoadSir service whose retry shows a loading page and reloads. The first load starts when
 * the fragment first becomes visible. The presenter hands back a ready adapter through
 * showMyStudyList, and setupList attaches it along with listeners and a header decoration whose
 * delete button opens a deletion screen. A successful return from that screen, a pull-to-refresh
 * or a retry all reload the history with pullToRefresh true.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.di.component.DaggerBrowsingHistoryComponent;
import com.telnemex.pptdaka.di.module.BrowsingHistoryModule;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter3;
import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.presenter.BrowsingHistoryPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.DelBrowsingHistoryFragment;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习历史
 */

public class BrowsingHistoryFragment extends BaseFragment<BrowsingHistoryPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, MyStudyContract.View2 {

    @BindView(R.id.refresh_ry)
    SwipeRefreshLayout refreshRy;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;
    private MyStudyAdapter3 adapter;
    /**
     * Holds the adapter's data list as received in showMyStudyList.
     */
    private List<MyStudyBean> studyList;
    /**
     * Null until initView registers the root view, which is why showLoadSir checks it.
     */
    private LoadService loadService;

    public static BrowsingHistoryFragment newInstance() {
        return new BrowsingHistoryFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBrowsingHistoryComponent
                .builder()
                .initialize(appComponent)
                .module(new BrowsingHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_browsing_history, container, false);
        loadService = LoadSir.getDefault().register(rootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The loading page is shown before the request, so the user sees progress instead
                // of the error page during the retry.
                loadService.showCallback(LoadingCallback.class);
                loadData(true);

            }
        }, new LoadStatusConvertor());
        // The returned view is the LoadSir wrapper, not rootView, so status pages can replace the
        // content.
        return loadService.getLoadLayout();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initData is empty, so this is the only place the first load starts.
        loadData(true);
    }

    /**
     * Every call in this class passes true.
     */
    private void loadData(boolean pullToRefresh) {
        mPresenter.loadHistory(pullToRefresh);
    }

    private void setupList(MyStudyAdapter3 adapter) {
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // setClickIds makes a tap on a header's tv_delete child report that child as itemView,
        // which onHeaderClick checks before opening the delete screen.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider)
                .enableDivider(false)
                .setClickIds(new int[]{R.id.tv_delete})
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View itemView, int pos, int position) {
                        if (itemView.getId() == R.id.tv_delete) {
                            openDeleteScreen();
                        }
                    }
                    @Override
                    public void onHeaderLongClick(View itemView, int pos, int position) {
                    }
                }).create());
        // The casts choose this fragment's own listener implementations for the adapter's
        // overloaded setters.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // The refresh listener is attached only once an adapter has arrived.
        refreshRy.setOnRefreshListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoadSir(Object status) {
        if (loadService != null) {
            // LoadStatusConvertor maps the status object to a LoadSir page. Before initView runs,
            // the call does nothing.
            loadService.showWithConvertor(status);
        }
    }

    @Override
    public void hideLoading() {
        // Only stops a visible swipe spinner. Loading pages are handled through showLoadSir.
        if (refreshRy != null && refreshRy.isRefreshing()) {
            refreshRy.setRefreshing(false);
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

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public boolean isBackPressed() {
        // Finishes the host activity and returns true, so the back press counts as handled even
        // when there is no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter's data to be an ArrayList.
        ArrayList<MyStudyBean> beans = (ArrayList<MyStudyBean>) adapter.getData();
        switch (view.getId()) {
            case R.id.tv_continue_study:
                // courseId is turned into a String by concatenation. The loading dialog opens
                // after the request is sent and is not dismissed anywhere in this class.
                mPresenter.loadCourseAndPlay(beans.get(position).orderId, "" + beans.get(position).courseId);
                LoadingDialogs.show(getActivity(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到课表页
        CourseScheduleActivity.open(getContext(), "" + ((MyStudyBean) this.adapter.getData().get(position)).courseId);
    }

    private void openDeleteScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "删除学习历史");
        // A copied ArrayList is sent as Serializable, so the delete screen works on a snapshot.
        // Request code 100 must match the check in onActivityResult.
        bundle.putSerializable("key_resource", new ArrayList<>(adapter.getData()));
        ContainerActivity.startForResult(getActivity(), DelBrowsingHistoryFragment.class.getName(), bundle, 100);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100 reloads. The spinner is turned on by hand because this
        // refresh is not started by a swipe.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //刷新列表
            refreshRy.setRefreshing(true);
            loadData(true);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public Context getAppContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMyStudyList(MyStudyAdapter3 adapter) {
        // Each call replaces the adapter and runs setupList again with it.
        this.adapter = adapter;
        studyList = this.adapter.getData();
        setupList(adapter);
    }
}
