/*
 * Shows two sections, a horizontal strip of champion items and a three-column grid of classrooms,
 * each filled from its own presenter callback. initData wraps the refresh layout in LoadSir, then
 * initListeners hooks pull-to-refresh and starts the first load. Every load (first, pull or retry)
 * goes through requestData, which sends the two presenter requests. Results arrive independently
 * in showChampions and showClassrooms. Each render method sets up its RecyclerView on the first
 * result and afterwards only swaps the data.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerHomeChampionComponentImpl;
import com.telnemex.pptdaka.di.module.HomeChampionModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.widget.decoration.HorizontalEdgeDecoration;
import com.telnemex.pptdaka.common.widget.decoration.GridMarginDecoration;
import com.telnemex.pptdaka.mvp.adapter.ChampionAdapter2;
import com.telnemex.pptdaka.mvp.adapter.ClassroomAdapter;
import com.telnemex.pptdaka.mvp.contract.ClassroomContract;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.model.bean.home.ClassroomBean;
import com.telnemex.pptdaka.mvp.presenter.HomeChampionPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.CourseListActivity;
import com.telnemex.pptdaka.mvp.ui.activity.VideoPlayerActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.Collections;
import java.util.List;

/**
 * 描述：金榜 Tab 容器 Fragment
 */
public class HomeChampionFragment extends BaseFragment<HomeChampionPresenter> implements ClassroomContract.ClassroomView {

    /**
     * These five views are assigned by HomeChampionFragment_ViewBinding's constructor and nulled
     * by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_champion_show)
    RecyclerView rvChampionShow;
    @BindView(R.id.rv_champion_classroom)
    RecyclerView rvChampionClassroom;
    @BindView(R.id.ll_champion_show_container)
    LinearLayout llChampionShowContainer;
    @BindView(R.id.ll_champion_classroom_container)
    LinearLayout llChampionClassroomContainer;

    /**
     * Null until initData registers it, which is why showLoadSir checks it before use.
     */
    private LoadService loadService;

    public static HomeChampionFragment newInstance() {
        return new HomeChampionFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is given this view, and injection fills mPresenter, which requestData relies
        // on.
        DaggerHomeChampionComponentImpl.builder().appComponent(appComponent)
                .homeChampionModule(new HomeChampionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_champion, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The retry listener reads loadService through the field, which register's return value
        // fills before any retry can fire; it shows the loading page before asking for both lists
        // again.
        loadService = LoadSir.getDefault().register(swipeRefreshLayout, v -> {
            //点击重试时触发的操作
            loadService.showCallback(LoadingCallback.class);
            requestData();
        }, new LoadStatusConvertor());
        initListeners();
    }

    private void initListeners() {
        // Pull-to-refresh and the initial call both end in requestData, so both send the same two
        // requests.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        loadData();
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
     * Public reload entry; the LoadSir retry path skips it and calls requestData directly.
     */
    public void loadData() {
        requestData();
    }

    private void requestData() {
        // The two requests are independent, and their results come back separately through
        // showChampions and showClassrooms.
        mPresenter.loadChampions();
        mPresenter.loadClassrooms();
    }

    @Override
    public void showLoadSir(Object status) {
        if (loadService != null) {
            loadService.showWithConvertor(status);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showChampions(List<ChampionBean> championBeans) {
        // hideLoading is empty here, so within this file only showClassrooms stops the refresh
        // spinner.
        renderChampions(championBeans);
    }

    @Override
    public void showClassrooms(List<ClassroomBean> list) {
        // Stopped before the null check, so a null list still ends the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        // A null list leaves the grid as it was. Otherwise the list is sorted in place by
        // ascending iconSeat before rendering (seats 3, 1, 2 become 1, 2, 3), which also reorders
        // the caller's list.
        if (list == null) {
            return;
        }
        //顺序排序
        Collections.sort(list, (o1, o2) -> o1.iconSeat - o2.iconSeat);
        renderClassrooms(list);
    }

    private void renderChampions(List<ChampionBean> championBeans) {
        // Null or empty hides the whole champion block and leaves any existing adapter and its old
        // data in place.
        if (championBeans == null || championBeans.size() <= 0) {
            llChampionShowContainer.setVisibility(View.GONE);
            return;
        }
        llChampionShowContainer.setVisibility(View.VISIBLE);
        // The adapter doubles as a first-time flag: the layout manager, edge decoration and click
        // listener are set up once. Adding the decoration on every refresh would stack its
        // spacing, so later results only replace the data.
        if (rvChampionShow.getAdapter() == null) {
            rvChampionShow.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvChampionShow.addItemDecoration(
                    new HorizontalEdgeDecoration(
                            AppUtils.dp2px(15)
                    )
            );
            ChampionAdapter2 championAdapter = new ChampionAdapter2(championBeans);
            championAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                List<ChampionBean> datas = adapter.getData();
                // Items without a videoPath do nothing on tap.
                if (datas == null || datas.size() <= 0 || TextUtils.isEmpty(datas.get(position).videoPath)) {
                    return;
                }
                // Asks the presenter for detail by showId and, at the same time, opens the player
                // with the video path, passing an empty string as the second argument.
                mPresenter.loadChampionDetail(datas.get(position).showId);
                VideoPlayerActivity.start(mContext, "", datas.get(position).videoPath);
            });
            rvChampionShow.setAdapter(championAdapter);
        } else {
            ChampionAdapter2 adapter = (ChampionAdapter2) rvChampionShow.getAdapter();
            adapter.setNewData(championBeans);
        }
    }

    private void renderClassrooms(List<ClassroomBean> list) {
        // Same set-once pattern as renderChampions. Here an empty list is still rendered as an
        // empty grid, because showClassrooms returns early only on null.
        if (rvChampionClassroom.getAdapter() == null) {
            rvChampionClassroom.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvChampionClassroom.addItemDecoration(new GridMarginDecoration(getResources().getColor(R.color.color_EEEEEE), AppUtils.dp2px(1), AppUtils.dp2px(25)));
            rvChampionClassroom.setNestedScrollingEnabled(false);
            ClassroomAdapter classroomAdapter = new ClassroomAdapter(list);
            rvChampionClassroom.setAdapter(classroomAdapter);
            classroomAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                // Reads the tapped item from the adapter's current data, so it matches the sorted
                // order after any setNewData.
                ClassroomBean classroomBean = (ClassroomBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // CourseListActivity receives the item's iconName under key_title and its iconSeat
                // under key_subject_index.
                bundle.putString("key_title", classroomBean.iconName);
                bundle.putInt("key_subject_index", classroomBean.iconSeat);
                CourseListActivity.open(getActivity(), bundle);
            });
        } else {
            ClassroomAdapter adapter = (ClassroomAdapter) rvChampionClassroom.getAdapter();
            adapter.setNewData(list);
        }
    }

}
