/*
 * Shows one tab of the user's coupon list, with the coupon type passed in through fragment
 * arguments. Dagger injects the presenter. initData reads the type and starts a load, and
 * pull-to-refresh repeats the same load. The presenter answers in two steps: setAdapter fills the
 * RecyclerView, and showCoupons stops the spinner and reports the count to the hosting
 * MyCouponActivity's tab title.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.me;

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

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerCouponListComponent;
import com.telnemex.pptdaka.di.module.CouponListModule;
import com.telnemex.pptdaka.mvp.adapter.CouponListAdapter;
import com.telnemex.pptdaka.mvp.contract.MyCouponContract;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponListBean;
import com.telnemex.pptdaka.mvp.presenter.CouponListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyCouponActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class CouponListFragment extends BaseFragment<CouponListPresenter> implements MyCouponContract.MyCouponView {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Defaults to 1 until initData reads the argument, and the same default is used when the
     * argument is missing.
     */
    private int couponType = 1;

    /**
     * The type goes into the arguments Bundle rather than a field, because Android restores
     * arguments when it re-creates the fragment through the no-arg constructor.
     */
    public static CouponListFragment newInstance(int couponType) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", couponType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCouponListComponent
                .builder()
                .appComponent(appComponent)
                .couponListModule(new CouponListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the fragment was built by newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        couponType = getArguments().getInt("couponType", 1);
        swipeRefreshLayout.setOnRefreshListener(() -> requestCoupons());
        // The spinner is turned on by hand because setRefreshing(true) does not fire the refresh
        // listener. showCoupons turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        requestCoupons();
    }

    private void requestCoupons() {
        // Both the first load and every pull-to-refresh pass the same type and true.
        mPresenter.loadCoupons(couponType, true);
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
    public void setAdapter(CouponListAdapter adapter) {
        // A new vertical LinearLayoutManager is installed each time the presenter hands over an
        // adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * These contract methods are left empty; loading is shown only through swipeRefreshLayout.
     */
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
    public void showCoupons(List<MyCouponListBean> data, int couponCount) {
        // The spinner stops even when data is null, so a failed load does not leave it spinning.
        // The tab title is updated only for a non-null list: for example, type 2 with count 3
        // calls updateTabTitle(2, 3).
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            // The cast is guarded, so hosting the fragment in any other activity simply skips the
            // title update.
            if (getActivity() instanceof MyCouponActivity) {
                ((MyCouponActivity)getActivity()).updateTabTitle(couponType, couponCount);
            }
        }
    }

    @Override
    public void setData(Object data) {

    }
}
