/*
 * Shows a study screen that holds either a login prompt or, for a logged-in user, a tab strip over
 * three child pages and a card with today's study record. `initData` and the "login" and "logout"
 * event handlers choose which views are visible. When the user is logged in, `setupTabs` builds
 * the pager and the presenter is asked for today's record. That record comes back through
 * `showTodayStudyRecord`, and the card shows a loading row until then. `commentCount` is seeded
 * from the last record and raised locally by "publish_barrage" events. The `fragments` list is
 * shared by `setData` and `onActivityResult`, which use it to switch pages and pass results on.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerMyStudyComponent;
import com.telnemex.pptdaka.di.module.StudyModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter2;
import com.telnemex.pptdaka.mvp.contract.TodayStudyRecordContract;
import com.telnemex.pptdaka.mvp.model.bean.TodayStudyRecordBean;
import com.telnemex.pptdaka.mvp.presenter.MyStudyPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.StudyAchievementActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.DownloadFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyStudyFragment extends BaseFragment<MyStudyPresenter> implements TodayStudyRecordContract.View2 {

    @BindView(R.id.tl_study)
    SlidingTabLayout tlStudy;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.view_login)
    FrameLayout viewLogin;
    @BindView(R.id.tv_study_title)
    TextView tvStudyTitle;
    @BindView(R.id.iv_more_record)
    ImageView ivMoreRecord;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tv_study_ppt)
    TextView tvStudyPpt;
    @BindView(R.id.tv_study_opinion)
    TextView tvStudyOpinion;
    @BindView(R.id.tv_study_ppt_cnt)
    TextView tvStudyPptCnt;
    @BindView(R.id.tv_study_opinion_cnt)
    TextView tvStudyOpinionCnt;
    @BindView(R.id.cv_study)
    CardView cvStudy;
    @BindView(R.id.tv_study_emoji)
    TextView tvStudyEmoji;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.iv_loading)
    ProgressBar ivLoading;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Titles are matched to pages by position, so this order must match the order in which
     * `setupTabs` adds fragments: 0 is purchased, 1 is browsing history and 2 is download.
     * `setData` indices use the same order.
     */
    private String[] tabTitles = {"我的课程", "学习记录", "下载"};
    /**
     * Stays null until `setupTabs` runs, either from a logged-in `initData` or from a login event;
     * `setData` and `onActivityResult` check for null before using it.
     */
    private List<BaseFragment> fragments;
    /**
     * Kept so that a later `setupTabs` call can remove the earlier listener before adding a new
     * one; otherwise each re-login would stack one more listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Assigned in `onCreateView` and released in `onDestroyView`.
     */
    Unbinder unbinder;
    /**
     * Replaced with the server value on each record load and raised by one per `publishBarrage`
     * event in between.
     */
    private int commentCount; //弹幕条数

    public static MyStudyFragment newInstance() {
        return new MyStudyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // `mPresenter`, which `initData`, the event handlers and the retry click call, is assigned
        // by this injection, with `StudyModule` given this fragment as its view.
        DaggerMyStudyComponent.builder()
                .appComponent(appComponent)
                .studyModule(new StudyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id that `MyStudyFragment_ViewBinding` looks up, because
        // each lookup there is required and throws if the view is missing.
        return inflater.inflate(R.layout.fragment_my_study, container, false);
    }

    @Override
    protected void onFragmentNotFirstVisible() {
        super.onFragmentNotFirstVisible();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The login flag is read only here; later changes reach this screen through the "login"
        // and "logout" events.
        if (!TelnemexApp.loggedIn) {
            tlStudy.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            cvStudy.setVisibility(View.GONE);
            viewLogin.setVisibility(View.VISIBLE);
        } else {
            setupTabs();
            tlStudy.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            viewLogin.setVisibility(View.GONE);
            cvStudy.setVisibility(View.VISIBLE);
            // The card content stays hidden and the loading row stays shown until
            // `showTodayStudyRecord` answers.
            llCard.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            mPresenter.loadTodayStudyRecord();
        }
    }

    /**
     * 注销
     */
    @Subscriber(tag = "logout", mode = ThreadMode.MAIN)
    public void onLoginout(Boolean b) {
        // Only visibility is changed here; the pager, its adapter and `fragments` stay in place
        // until the next `setupTabs` rebuilds them.
        tlStudy.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        cvStudy.setVisibility(View.GONE);
        viewLogin.setVisibility(View.VISIBLE);
    }

    /**
     * 登录
     */
    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void onLogin(Boolean b) {
        // The body runs when the flag is false or the login prompt is showing. If `initData`
        // already ran while logged in, the prompt is gone and the flag is true, so a second login
        // event does nothing instead of rebuilding the tabs and reloading.
        if (!TelnemexApp.loggedIn || viewLogin.getVisibility() == View.VISIBLE) { // 重复登录处理
            setupTabs();
            tlStudy.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            viewLogin.setVisibility(View.GONE);
            cvStudy.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.VISIBLE);
            llCard.setVisibility(View.GONE);
            mPresenter.loadTodayStudyRecord();
        }
    }

    private void setupTabs() {

        // Each call creates new page fragments and a new adapter, which replace the old ones held
        // by the pager.
        fragments = new ArrayList<>();
        fragments.add(PurchasedFragment.newInstance());
        fragments.add(BrowsingHistoryFragment.newInstance());
        fragments.add(DownloadFragment.newInstance());
        FragmentListPagerAdapter2 adapter = new FragmentListPagerAdapter2(fragments, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tlStudy.setViewPager(viewPager, tabTitles);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected title is set to size 20 and all others to 16. For example,
                // selecting page 2 of 3 sets tab 2 to 20 and tabs 0 and 1 to 16. The guard skips
                // positions that have no tab.
                if (tlStudy.getTabCount() > position) {
                    for (int i = 0; i < tlStudy.getTabCount(); i++) {
                        if (i == position) {
                            tlStudy.getTitleView(position).setTextSize(20);
                        } else {
                            tlStudy.getTitleView(i).setTextSize(16);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With only three pages, a limit of 3 keeps every page alive whichever page is current, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // The listener is not called for the first page when the adapter is set, so tab 0 is
        // selected and enlarged by hand.
        tlStudy.onPageSelected(0);
        tlStudy.getTitleView(0).setTextSize(20);
    }

    /**
     * 切换到指定下标的页面
     */
    @Override
    public void setData(Object object) {
        // Only an Integer smaller than the page count is acted on. For example, 2 switches to the
        // download page, while 3 or a non-Integer is ignored, as is any call made before
        // `setupTabs`.
        if (object instanceof Integer && fragments != null) {
            if (fragments.size() > (int) object) {
                viewPager.setCurrentItem((int) object);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        // Binding needs the view that `super` built; the returned unbinder is kept for
        // `onDestroyView`.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null again.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_login, R.id.tv_tip, R.id.ll_card})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_login) {
            LoginActivity.startWithBackFlag(getContext(), true);
        } else if (view.getId() == R.id.tv_tip) { // 重新加载
            // A failed load leaves the loading row visible, so a retry only has to bring back the
            // spinner and the text before it reloads.
            ivLoading.setVisibility(View.VISIBLE);
            tvTip.setText("加载中...");
            mPresenter.loadTodayStudyRecord();
        } else if (view.getId() == R.id.ll_card) { // 学习记录

                StudyAchievementActivity.start(getContext());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed only to the fragment at the current tab index, not to the other
        // pages.
        if (fragments != null && fragments.size() > tlStudy.getCurrentTab()) {
            fragments.get(tlStudy.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showTodayStudyRecord(TodayStudyRecordBean bean) {
        // A null bean stands for a failed load: the spinner is hidden and the tip becomes a
        // tap-to-retry label, which `onViewClicked` handles.
        if (bean == null) { // 加载错误
            ivLoading.setVisibility(View.GONE);
            tvTip.setText("加载失败，点击重试");
        } else {
            llLoading.setVisibility(View.GONE);
            llCard.setVisibility(View.VISIBLE);
            // Integer division truncates, so 125 becomes 2. This truncated value is both shown and
            // used to pick the emoji.
            int duration = bean.duration / 60;
            tvStudyTime.setText(String.format("%s", duration));
            // `Html.fromHtml` shows the number in bold orange, followed by a unit suffix.
            tvStudyPptCnt.setText(Html.fromHtml(String.format("<strong><font color='#FF9800'>%s</font></strong>节", bean.sectionNum)));
            commentCount = bean.commentNum;
            tvStudyOpinionCnt.setText(Html.fromHtml(String.format("<strong><font color='#FF9800'>%s</font></strong>条", commentCount)));
            // The default applies to 90 and above. Below that the branches are checked in order:
            // under 10, under 40, under 90. For example, 45 fails the first two checks and matches
            // the third.
            int emoji = (R.drawable.facial_dianzan);
            String desc = "为你点赞";
            if (duration < 10) {
                emoji = (R.drawable.facial_nuli);
                desc = "努力哦";
            } else if (duration < 40) {
                emoji = (R.drawable.facial_jiayou);
                desc = "加油哦";
            } else if (duration < 90) {
                emoji = (R.drawable.facial_nizhenbang);
                desc = "你真棒";
            }
            // The drawable goes on the start side of the text, with no drawables on the other
            // sides.
            tvStudyEmoji.setCompoundDrawablesRelativeWithIntrinsicBounds(emoji, 0, 0, 0);
            tvStudyEmoji.setText(desc);
        }
    }

    /**
     * 学习之后跟新学习记录
     */
    @Subscriber(tag = "update_today_record", mode = ThreadMode.MAIN)
    public void updateTodayRecord(Boolean b) {
        // Reloads without going back to the loading state; on success the card already on screen
        // is filled with the new values in place.
        mPresenter.loadTodayStudyRecord();
    }

    /**
     * 发送弹幕之后更新发送条数
     */
    @Subscriber(tag = "publish_barrage", mode = ThreadMode.MAIN)
    public void publishBarrage(boolean b) {
        // The count is kept in step locally without a request, and the next record load replaces
        // it with the server value.
        commentCount++;
        tvStudyOpinionCnt.setText(Html.fromHtml(String.format("<strong><font color='#FF9800'>%s</font></strong>条", commentCount)));
    }
}
