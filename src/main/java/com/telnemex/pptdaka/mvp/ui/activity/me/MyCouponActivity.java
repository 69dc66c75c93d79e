/*
 * A "my coupons" screen with two swipeable pages of CouponListFragment, created for status 1 and
 * status 2, whose tab titles can later show counts. setupActivityComponent builds the Dagger
 * component from the app component and a MyCouponModule tied to this view and injects the
 * presenter. initData then sets the title, makes the back button finish the screen and builds the
 * pager. Because the page order is fixed, tab 0 always belongs to status 1 and tab 1 to status 2,
 * which updateTabTitle relies on.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.CouponComponentBuilder;
import com.telnemex.pptdaka.di.module.MyCouponModule;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter2.CouponPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.BlankContract2;
import com.telnemex.pptdaka.mvp.presenter.MyCouponPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.me.CouponListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * <p>Description  : 我的优惠券.</p>
 */

public class MyCouponActivity extends BaseActivity<MyCouponPresenter> implements BlankContract2.View2 {

    @BindView(R.id.tl_my_coupon)
    SlidingTabLayout tableLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_my_coupon_title)
    TopNavigationLayout title;
    /**
     * Page order sets the tab indices: index 0 is status 1 and index 1 is status 2.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CouponComponentBuilder.builder()
                .appComponent(appComponent)
                .myCouponModule(new MyCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setTitle("我的优惠券");
        title.setOnClickLiftBtn(new TopNavigationLayout.OnNavigationClickListener() {
            @Override
            public void onClickLisener(View v) {
                killMyself();
            }
        });
        initPager();
    }

    @Override
    public void showLoading() {

    }

    /**
     * The tab titles come from the adapter, so the adapter must be set on the pager before the tab
     * layout is linked to it. The page-change listener takes no action.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        CouponPagerAdapter adapter = new CouponPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tableLayout.setViewPager(viewPager, adapter.getTitles());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 is more than the one neighbouring page, so both coupon fragments stay alive
        // while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        // Marks the first tab as selected at start and then sets its title size with setTextSize,
        // which takes sp units.
        tableLayout.onPageSelected(0);
        tableLayout.getTitleView(0).setTextSize(14);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException for a null message before the snackbar is
        // shown.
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
     * 更新tab标题
     *
     * @param couponStatus 优惠券类型：1- 未使用；2- 已过期
     * @param count        数量
     */
    public void updateTabTitle(int couponStatus, int count) {
        if (couponStatus == 1) {
            tableLayout.getTitleView(0).setText("未使用" + (count != 0 ? "（" + count + "）" : ""));
        } else {
            tableLayout.getTitleView(1).setText("已过期" + (count != 0 ? "（" + count + "）" : ""));
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context should normally be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }
}
