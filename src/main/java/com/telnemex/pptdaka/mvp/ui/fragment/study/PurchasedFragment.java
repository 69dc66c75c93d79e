/*
 * Lists the user's courses in a pull-to-refresh RecyclerView, with a header line that shows the
 * total. The presenter supplies the adapter through `setAdapter` and the total through
 * `showPptStore`, so `setAdapter` must come first. Loads start when the fragment first becomes
 * visible, on pull-to-refresh, on a LoadSir reload and on a "purchasedFragment" event, and each
 * calls `loadData(true)`. LoadSir wraps the inflated layout, and `showLoadSir` switches its state
 * through `LoadStatusConvertor`. Tapping a row opens the course schedule for that row's course id.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.PurchasedComponentImpl;
import com.telnemex.pptdaka.di.module.PurchasedModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter2;
import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTStoreListBean;
import com.telnemex.pptdaka.mvp.presenter.PurchasedPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PurchasedFragment extends BaseFragment<PurchasedPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, PptStoreContract.View2 {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_ry)
    SwipeRefreshLayout refreshRy;
    Unbinder unbinder;
    /**
     * Created in `initView`; it wraps the inflated content so that loading and error states can
     * replace it.
     */
    private LoadService loadService;

    /**
     * Supplied by the presenter through `setAdapter`; `onItemClick` reads row data from it.
     */
    private MyStudyAdapter2 adapter;
    /**
     * Assigned only in `setAdapter`, so `showPptStore` relies on `setAdapter` having been called
     * first.
     */
    private TextView headerTitle;

    public static PurchasedFragment newInstance() {
        return new PurchasedFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        PurchasedComponentImpl.builder()
                .appComponent(appComponent)
                .module(new PurchasedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased, container, false);
        // On a reload the loading state is shown first and then a fresh load is requested.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                mPresenter.loadData(true);
            }
        }, new LoadStatusConvertor());
        // The fragment's root is LoadSir's wrapping layout, not the inflated view, so the ids
        // bound later are looked up inside that wrapper.
        return loadService.getLoadLayout();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request is made here, when the fragment is first shown, rather than in
        // `initData`.
        mPresenter.loadData(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshRy.setOnRefreshListener(this);
    }

    @Override
    public void showLoadSir(Object o) {
        if (loadService != null) {
            loadService.showWithConvertor(o);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The refresh spinner is stopped only when it is running; the null check covers calls that
        // arrive after the views were unbound.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    public void setData(Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Concatenating with an empty string turns the course id into the String that `open`
        // takes.
        CourseScheduleActivity.open(getContext(), "" + ((MyStudyBean) this.adapter.getData().get(position)).courseId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests a reload, and `hideLoading` stops the spinner when the
        // presenter finishes.
        mPresenter.loadData(true);
    }

    @Override
    public void setAdapter(MyStudyAdapter2 adapter) {
        this.adapter = adapter;
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The casts pick the interface-typed setter overloads, since this fragment implements both
        // listener interfaces.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // 添加头部
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_like_head, null);
        headerTitle = (TextView) headerView.findViewById(R.id.tv_header);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void showPptStore(PPTStoreListBean bean) {
        // The total is followed by a space and a suffix; for example, a total of 5 is shown as "5
        // 课程".
        headerTitle.setText(bean.total + " 课程");
    }

    @Subscriber(tag = "purchasedFragment", mode = ThreadMode.MAIN)
    public void updatePlayStatu(boolean b) {
        // The event carries no data of its own; any "purchasedFragment" post leads to a full
        // reload.
        mPresenter.loadData(true);
    }
}
