/*
 * Hosts the app's three-tab home screen: a pager that takes its adapter from the presenter through
 * setPresenter, and a tab bar kept in step with it, so that tapping a tab switches the page
 * without animation and recolors the status bar. The tab to show comes from the
 * "key_extra_selected_tab" extra, both at creation and when a new intent reaches the running
 * activity. Startup asks the presenter for app data and re-uploads a saved study record. When
 * logged in, it also prepares cache folders and fetches customer configuration, and the "login"
 * and "logout" bus events repeat or undo that logged-in work.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.widget.NoScrollViewPager;
import com.telnemex.pptdaka.common.widget.dialog.LaunchProtocolDialog;
import com.telnemex.pptdaka.di.component.DaggerMainComponent;
import com.telnemex.pptdaka.di.module.MainModule;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.MainContract;
import com.telnemex.pptdaka.mvp.model.bean.TabEntity;
import com.telnemex.pptdaka.mvp.presenter.MainPresenter;
import com.telnemex.pptdaka.mvp.ui.base.NotSwipeBackBaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends NotSwipeBackBaseActivity<MainPresenter> implements MainContract.View2 {

    @BindView(R.id.activity_main_viewpager)
    NoScrollViewPager mActivityMainViewpager;
    @BindView(R.id.activity_main_tab_layout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Index of the tab to show. It is also the fallback when an intent has no tab extra, so a
     * later intent without the extra keeps the current tab.
     */
    private int selectedTab = 0;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Titles and the two icon arrays are read by the same index in initTabs, so all three must
     * keep the same length and tab order.
     */
    private String[] tabTitles = {"首页", "我的学习", "账户"};
    private int[] tabSelectedIcons = {R.drawable.home_a, R.drawable.study_a, R.drawable.account_a};
    private int[] tabUnselectedIcons = {R.drawable.home_n, R.drawable.study_n, R.drawable.account_n};
    private AlertDialog protocolDialog;

    /**
     * The index goes into the extra that initSelectedTab reads, both on first creation and in
     * onNewIntent.
     */
    public static void start(Activity activity, int selectedTab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("key_extra_selected_tab", selectedTab);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .initialize(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Presenter init and fragment setup run first, then initSelectedTab points the pager and
        // tab bar at the requested tab, and only then do the data fetches and the version check
        // start.
        mPresenter.init();
        mPresenter.initFragments();
        initSelectedTab();
        mPresenter.fetchAppData();
        mPresenter.fetchSharePrize();
        mPresenter.syncVideoHeadAndEnd();
        mPresenter.checkAppVersion();
        //如果有保存的学习记录就上传
        restoreStudyRecord();
        // Logged-in-only work, the same three steps that onLogin runs when a login event arrives
        // later.
        if (TelnemexApp.loggedIn) {
            FileCache.createAppDirs();
            mPresenter.fetchCustomerConfig();
            mPresenter.cacheCoursePptImages();
        }
        //启动协议展示
        showLaunchProtocolIfNeeded();
    }


    @Override
    public void showLoading() {
        LoadingDialogs.show(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void setPresenter(FragmentListPagerAdapter adapter) {
        mActivityMainViewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, instead of the default
        // one.
        mActivityMainViewpager.setOffscreenPageLimit(3);
        initTabs();
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
        }
        mCommonTabLayout.setTabData(tabEntities);

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                //fragment 切换
                mActivityMainViewpager.setCurrentItem(position, false);

                // The status bar color depends on the tab, so it is refreshed on every selection;
                // onTabReselect does nothing and leaves the bar unchanged.
                updateStatusBar(position);
            }
        });
    }

    /**
     * Only the first tab gets the orange status bar, and only while TelnemexApp.status is not 1.
     * Every other case is white with dark font.
     */
    private void updateStatusBar(int position) {
        // Example: position 0 with status 2 gives color_FF9800, while position 0 with status 1, or
        // position 2 with any status, gives white. Dark font is requested for every tab.
        ImmersionBar.with(this)
                .statusBarColor((position == 0 && TelnemexApp.status != 1) ? R.color.color_FF9800 : R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.text_101010)
                .init();
    }


    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that initSelectedTab reads the new extra rather than the one
        // the activity was created with.
        setIntent(intent);
        initSelectedTab();
        super.onNewIntent(intent);
    }

    private void initSelectedTab() {
        // Example: extra 2 selects the account tab, while no extra keeps selectedTab as it was (0
        // on first launch). The pager, the tab bar and the status bar are each set explicitly.
        selectedTab = getIntent().getIntExtra("key_extra_selected_tab", selectedTab);
        mActivityMainViewpager.setCurrentItem(selectedTab, false);
        mCommonTabLayout.setCurrentTab(selectedTab);
        updateStatusBar(selectedTab);
        // Tab 1 is the study tab, and its fragment is refreshed whenever an intent selects it.
        if (selectedTab == 1)
            mPresenter.refreshStudyFragment();
    }


    @Override
    public void onBackPressed() {
        // The presenter decides how leaving works; super.onBackPressed is not called, so back does
        // not close the activity by itself.
        mPresenter.exitApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
            protocolDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the index of the page now showing, so the presenter knows which tab was active
        // when the result came back.
        mPresenter.dispatchActivityResult(requestCode, resultCode, data, mActivityMainViewpager.getCurrentItem());
    }


    /**
     * Handles bus events tagged "logout" on the main thread; the Boolean payload is not read.
     * Three per-user preference keys are removed before TelnemexApp.logout.
     */
    @Subscriber(tag = "logout", mode = ThreadMode.MAIN)
    public void onLoginout(Boolean isLogout) {
        PrefsUtils.removeKey(this, "system_notification_remind");
        PrefsUtils.removeKey(this, "coupon_remind");
        PrefsUtils.removeKey(this, "key_course_shopping_cart");
        TelnemexApp.logout();
    }

    /**
     * Counterpart of the logged-in branch in initData, for events tagged "login"; the payload is
     * ignored.
     */
    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void onLogin(Boolean loggedIn) {
        FileCache.createAppDirs();
        mPresenter.fetchCustomerConfig();
        mPresenter.cacheCoursePptImages();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    private void restoreStudyRecord() {
        // The record is expected as "a,b,c,d": two longs then two ints, so "12,34,5,6" calls
        // uploadStudyRecord(12L, 34L, 5, 6). A value with no comma, a count other than four, or a
        // part that fails to parse leads to no upload.
        String recordStr = PrefsUtils.getString("study_record_value");
        if (TextUtils.isEmpty(recordStr) || !recordStr.contains(","))
            return;
        String[] values = recordStr.split(",");
        try {
            if (values.length == 4)
                mPresenter.uploadStudyRecord(Long.valueOf(values[0]), Long.valueOf(values[1]),
                        Integer.valueOf(values[2]), Integer.valueOf(values[3]));
        } catch (Exception e) {
        }
    }

    private void showLaunchProtocolIfNeeded() {
        // The dialog is shown only while the "launchProtocol" preference reads false. Posting to
        // the decor view delays the fragment dialog until the current pass has finished and the
        // view is attached.
        if (!PrefsUtils.getBoolean(this, "launchProtocol")) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    new LaunchProtocolDialog().show(getHostFragmentManager(), "LaunchProtocolDialog");
                }
            });
        }
    }


}
