/*
 * Shows the home screen: a banner carousel, four shortcut entries, a marquee line and a tabbed
 * pager of course lists, one per subject. setupFragmentComponent injects Home2Presenter through
 * Dagger. initData registers the layout with LoadSir and asks the presenter to load. The presenter
 * answers through showHomeData, which builds the banner and tabs, or through showLoadSir, which
 * switches the load state shown over ctlHome. The banner's autoplay follows onResume, onPause and
 * onDestroyView.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.ErrorCallback;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.di.component.DaggerHome2ComponentImpl;
import com.telnemex.pptdaka.di.module.Home2Module;
import com.telnemex.pptdaka.mvp.adapter4.Home2BannerHolder;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.HomeContract;
import com.telnemex.pptdaka.mvp.model.bean.Home2Bean;
import com.telnemex.pptdaka.mvp.presenter.Home2Presenter;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerQuestionActivity;
import com.telnemex.pptdaka.mvp.ui.activity.ChampionClassActivity;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.ExaminationExperienceActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SingleCourseActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class Home2Fragment extends BaseFragment<Home2Presenter> implements HomeContract.HomeView{

    @BindView(R.id.frag_home_search_rl)
    RelativeLayout fragHomeSearchRl;
    @BindView(R.id.mzbv_banner)
    MZBannerView mzbvBanner;
    @BindView(R.id.ll_item_review)
    LinearLayout llItemReview;
    @BindView(R.id.ll_item_poser)
    LinearLayout llItemPoser;
    @BindView(R.id.ll_item_experience)
    LinearLayout llItemExperience;
    @BindView(R.id.ll_item_answer_question)
    LinearLayout llItemAnswerQuestion;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.ctl_home)
    CoordinatorLayout ctlHome;
    /**
     * Wraps ctlHome with LoadSir's loading and error states; it is null until initData runs.
     */
    private LoadService loadService;

    public static Home2Fragment newInstance() {
        return new Home2Fragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, and fills
        // mPresenter; initData depends on it being set.
        DaggerHome2ComponentImpl
                .builder()
                .appComponent(appComponent)
                .home2Module(new Home2Module(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home2, container,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The retry lambda reads loadService when it runs, after this assignment has finished; it
        // shows the loading state and reloads. LoadStatusConvertor maps the objects later passed
        // to showLoadSir onto LoadSir states.
        loadService = LoadSir.getDefault().register(ctlHome,(v)-> {
                loadService.showCallback(LoadingCallback.class);
                mPresenter.loadHome();
            }, new LoadStatusConvertor());

        // A TextView scrolls as a marquee only while selected, so selecting it starts the scroll.
        tvMarquee.setSelected(true);
        mPresenter.loadHome();
    }

    @Override
    public void showLoadSir(Object loadStatus){
        // Guards against calls that arrive before initData has registered the layout.
        if (loadService != null) {
            loadService.showWithConvertor(loadStatus);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here rather than further inside.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is null while no view is bound, so each lifecycle hook checks it before
        // starting or pausing autoplay.
        if (mzbvBanner != null) {
            mzbvBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mzbvBanner != null) {
            mzbvBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops autoplay before the superclass tears the view down.
        if (mzbvBanner != null) {
            mzbvBanner.pause();
        }
        super.onDestroyView();
    }

    private void setupBanner(List<Home2Bean.BannerListBean> banners) {
        mzbvBanner.setVisibility(View.VISIBLE);
        // The cast requires the banner's parent to be a LinearLayout. Width is the screen width
        // minus 15dp on each side, and height is a third of that: a 1080px screen at density 3
        // gives 1080 - 2*45 = 990px wide and 330px high.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mzbvBanner.getLayoutParams();
        lp.width = (int) (DeviceUtils.getScreenWidth(getContext()) - ArmsUtils.dip2px(getContext(), 15)*2);
        lp.height = lp.width/3;
        lp.gravity = Gravity.CENTER;
        mzbvBanner.setLayoutParams(lp);
        // The banner was made visible above and is hidden again when the list is null or empty.
        if (banners != null && banners.size() > 0) {
            mzbvBanner.setVisibility(View.VISIBLE);
            mzbvBanner.setBannerPageClickListener((view, position) -> {
                // Type 1 opens the exam-experience screen. Type 2 opens a single course whose id
                // is linkResource parsed as an int (0 when empty; non-numeric text makes
                // Integer.valueOf throw NumberFormatException). Any other type opens WebActivity
                // with linkResource and an empty second argument.
                if(banners.get(position).type == 1){
                    ExaminationExperienceActivity.start(getContext());
                }else if(banners.get(position).type == 2){
                    SingleCourseActivity.start(getContext(),!TextUtils.isEmpty(banners.get(position).linkResource) ? Integer.valueOf(banners.get(position).linkResource) : 0);
                }else {
                    WebActivity.start(getContext(), banners.get(position).linkResource, "");
                }
            });
            mzbvBanner.setPages(banners, Home2BannerHolder::new);
            // Each page stays up for 5000 ms before the carousel advances.
            mzbvBanner.setDelayedTime(5000);
            mzbvBanner.start();
        } else {
            mzbvBanner.setVisibility(View.GONE);
        }
    }

    private void setupCourseTabs(List<Home2Bean.SubjectListBean> subjectSeatList) {
        // With no subjects, the pager and tabs are left without an adapter.
        if(subjectSeatList == null || subjectSeatList.size() == 0){
            return;
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        String[] mTitles = new String[subjectSeatList.size()];
        for (int i = 0; i < subjectSeatList.size(); i++) {
            // Fragments and titles share the index i, so tab i shows subject i's course list,
            // keyed by its iconSeat.
            fragmentList.add(CourseListFragment.newInstance(subjectSeatList.get(i).iconSeat,""));
           mTitles[i] = subjectSeatList.get(i).iconName;
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fragmentList, getChildFragmentManager());
        vpCourse.setAdapter(adapter);
        // A limit equal to the page count keeps every course list alive once created, so switching
        // tabs does not rebuild them.
        vpCourse.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(vpCourse, mTitles);

        // 设置tab样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabAt = tabLayout.getTitleView(i);
            // The title view's parent must use RelativeLayout params for this cast. Each tab gets
            // an 80dp by 40dp box with 10dp to its right, and only tab 0 starts highlighted.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabAt.getLayoutParams();
            lp.height = ArmsUtils.dip2px(getContext(),40);
            lp.width = ArmsUtils.dip2px(getContext(),80);
            lp.rightMargin = ArmsUtils.dip2px(getContext(),10);
            // 设置默认tab
            tabAt.setBackgroundResource(i == 0 ? R.drawable.bg_colorff9800_corner20 : R.drawable.bg_colorf7f7f7_corner20);
        }
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager and repaints the highlight. The page-change
                // listener below repaints it again for swipes, so tab and page stay in step either
                // way.
                vpCourse.setCurrentItem(position);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TextView tabAt = tabLayout.getTitleView(i);
                    tabAt.setBackgroundResource(i == position ? R.drawable.bg_colorff9800_corner20 : R.drawable.bg_colorf7f7f7_corner20);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TextView tabAt = tabLayout.getTitleView(i);
                    tabAt.setBackgroundResource(i == position ? R.drawable.bg_colorff9800_corner20 : R.drawable.bg_colorf7f7f7_corner20);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showHomeData(Home2Bean homeBean) {
        // A null bean shows LoadSir's error state, whose retry calls loadHome again.
        if(homeBean != null){
            setupBanner(homeBean.bannerList);
            setupCourseTabs(homeBean.subjectList);
        }else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @OnClick({R.id.ll_item_review, R.id.ll_item_poser, R.id.ll_item_experience, R.id.ll_item_answer_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item_review:
                // Both champion-class entries open the same activity and differ only by the string
                // argument.
                ChampionClassActivity.start(getContext(),"1");
                break;
            case R.id.ll_item_poser:
                ChampionClassActivity.start(getContext(),"2");
                break;
            case R.id.ll_item_experience:
                // Opens CourseListFragment inside ContainerActivity, passing the title, subject
                // index and type through the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", "临考经验");
                bundle.putInt("key_subject_index", 10);
                bundle.putString("key_type", "3");
                ContainerActivity.start(getContext(),CourseListFragment.class.getName(),bundle);
                break;
            case R.id.ll_item_answer_question:
                AnswerQuestionActivity.start(getContext());
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }
}
