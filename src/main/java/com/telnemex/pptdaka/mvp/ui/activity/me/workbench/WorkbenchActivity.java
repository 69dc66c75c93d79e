/*
 * Shows a workbench screen with a top navigation bar and two tabbed pages of the current
 * customer's PPTs, and labels the tabs with counts supplied by the presenter. Startup runs through
 * setupActivityComponent, which injects dependencies through WorkbenchModule; onCreate, which
 * binds the annotated views; and initData, which sets up the bar, asks the presenter to load info
 * and builds the pager. The presenter reports back through showPPTDKInfo, which rewrites both tab
 * titles and so relies on the pager already being attached to the tab strip.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.WorkbenchComponentImpl;
import com.telnemex.pptdaka.di.module.WorkbenchModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter2.TitledFragmentPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.PPTDKInfoContract;
import com.telnemex.pptdaka.mvp.model.bean.PPTDKInfoBean;
import com.telnemex.pptdaka.mvp.presenter.WorkbenchPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.MyPPTFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台
 */
public class WorkbenchActivity extends BaseActivity<WorkbenchPresenter> implements PPTDKInfoContract.View2 {

    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages in tab order: index 0 is the tab that later gets the published count, and index 1 the
     * in-review count.
     */
    private List<BaseFragment> fragments;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WorkbenchComponentImpl.builder()
                .appComponent(appComponent)
                .workbenchModule(new WorkbenchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_workbench;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopNavigation();
        // The result comes back through showPPTDKInfo, whose title updates rely on the tabs that
        // initViewPager below creates.
        mPresenter.loadInfo();
        initViewPager();
    }

    private void initTopNavigation(){
        topNavigation.setTitle("P咖工作台");
        topNavigation.setMoreButton("上传PPT", R.color.color_1DA1F2, null);
        topNavigation.setMoreBtn(new TopNavigationLayout.OnNavigationClickListener() {
            @Override
            public void onClickLisener(View v) {
            }
        });
        //点击返回
        topNavigation.setOnClickLiftBtn(new TopNavigationLayout.OnNavigationClickListener() {
            @Override
            public void onClickLisener(View v) {
                WorkbenchActivity.this.finish();
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Both pages share customerId and a third argument of 0. They differ only in the first
        // argument, which is 1 here and 0 for the second page.
        fragments.add(MyPPTFragment.newInstance(1, TelnemexApp.customerId, 0));
        fragments.add(MyPPTFragment.newInstance(0, TelnemexApp.customerId, 0));
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, AppUtils.getStringArray2(R.array.publish_ppt_titles));
        viewPager.setAdapter(adapter);
        slidingTab.setViewPager(viewPager);//setViewPager要在setAdapter之后调用
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent throws here instead of reaching ArmsUtils.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's content, so that content has to be set
        // before this line runs.
        ButterKnife.bind(this);
    }

    //已发布PPT和审批中的ppt数量和标题
    private void setTabTitle(int position, String title) {
        // Returns the title TextView of the tab at this position. Position must fall within the
        // tabs built from the pager adapter.
        TextView titleView = slidingTab.getTitleView(position);
        titleView.setText(title);
    }

    @Override
    public void showPPTDKInfo(PPTDKInfoBean pptdkInfoBean) {
        // Null info leaves the titles from publish_ppt_titles in place.
        if (pptdkInfoBean == null) return;
        // With pptOnlineCnt 12 and pptReviewCnt 3, tab 0 reads "已发布 12" and tab 1 reads "审核中 3".
        String title1 = "已发布 " + pptdkInfoBean.pptOnlineCnt;
        String title2 = "审核中 " + pptdkInfoBean.pptReviewCnt;
        setTabTitle(0, title1);
        setTabTitle(1, title2);
    }
}
