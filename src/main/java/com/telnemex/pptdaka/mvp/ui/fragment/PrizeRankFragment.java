/*
 * Shows a rank list in a RecyclerView whose kind comes from the type argument, with an optional
 * period filter. initData restores type from saved state or from the arguments set by newInstance,
 * then asks PrizeRankPresenter for the first page. setPresenter receives the adapter and attaches
 * a header with the filter unless type is 2; showRecommendTitle puts text into that header.
 * Picking a period stores its index and requests the rank again, and ButterKnife binds
 * mRecyclerView in onCreateView and releases it in onDestroyView.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.di.component.PrizeRankComponentImpl;
import com.telnemex.pptdaka.di.module.PrizeRankModule;
import com.telnemex.pptdaka.mvp.adapter.PrizeRankAdapter;
import com.telnemex.pptdaka.mvp.contract.RecommendContract;
import com.telnemex.pptdaka.mvp.presenter.PrizeRankPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 排行榜
 */

public class PrizeRankFragment extends BaseFragment<PrizeRankPresenter> implements RecommendContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private View headerView;
    /**
     * 榜单类型，为 2 时不显示筛选
     */
    private int type;
    private TextView filterTv;
    /**
     * 筛选项下标
     */
    private int period;

    /**
     * 创建实例
     */
    public static PrizeRankFragment newInstance(int type) {
        PrizeRankFragment fragment = new PrizeRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        PrizeRankComponentImpl.builder()
                .appComponent(appComponent)
                .module(new PrizeRankModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prize_rank, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over the arguments, so the type written in onSaveInstanceState survives
        // recreation. Without saved state, the arguments from newInstance must be present, because
        // getArguments() is dereferenced directly.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        } else {
            type = getArguments().getInt("type");
        }

        loadRank();
    }

    /**
     * 加载排行
     */
    private void loadRank() {
        // Always requests page 1 with the flag true. The period value 0, 1 or 2 matches the picker
        // order; for example, choosing 本周排行 sends period 2.
        mPresenter.loadRankPage(true, 1, type, period);
    }

    /**
     * 重建的时候保持类型
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only type is saved, so period restarts at 0 after recreation.
        outState.putInt("type", type);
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
     * 设置我的排行文字
     */
    @Override
    public void showRecommendTitle(String giftedAmountTotal) {
        setMyRankText(giftedAmountTotal);
    }

    /**
     * 绑定头部的筛选按钮
     *
     * @param view 头部布局
     */
    private void bindFilter(View view) {
        filterTv = view.findViewById(R.id.header_recommend_prize_rank_filter);
        filterTv.setOnClickListener((View v) -> {
            showPeriodPicker();
        });
    }

    /**
     * 筛选 总排，月排，周排
     */
    private void showPeriodPicker() {
        String[] items = new String[]{"总排行", "本月排行", "本周排行"};
        // mContext is cast to Activity, so this throws ClassCastException unless the fragment's
        // context is an Activity.
        OptionPicker picker = new OptionPicker((Activity) mContext, items);
        AppUtils.applyOptionPickerStyle(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // period is updated before loadRank so the request uses the new index; the label
                // changes after the request has been started.
                period = index;
                loadRank();
                filterTv.setText(item);
            }
        });

        picker.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has created the view. setPresenter depends on this, since it
        // dereferences mRecyclerView.
        unbinder = ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PrizeRankAdapter adapter) {
        headerView = View.inflate(mContext, R.layout.header_recommend_prize_rank, null);

        // For type 2 the header is inflated but gets no filter listener and is not added, so
        // filterTv stays null and the picker cannot be opened.
        if (type != 2) {
            bindFilter(headerView);
            adapter.addHeaderView(headerView);
        }

        adapter.setHeaderFooterEmpty(true, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);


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

    public void setMyRankText(String text) {
        if (headerView != null) {
            TextView myPrize = headerView.findViewById(R.id.header_recommend_prize_me_rank);
            // Does nothing until setPresenter has inflated headerView; String.valueOf turns a null
            // amount into the text "null".
            myPrize.setText(String.valueOf(text));
        }
    }
}
