/*
 * Shows a course browser with one CourseListFragment page per school subject under a sliding tab
 * strip, and titles it by the type string passed to start. initData reads the type, picks the
 * heading and creates the nine pages from two parallel arrays, giving each page its subject id and
 * the same type. setupActivityComponent does nothing here, so no component is built for this
 * screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.CourseListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ChampionClassActivity extends BaseActivity {


    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String type;
    private String[] titles = new String[]{"数学", "语文", "英语", "物理", "化学", "生物", "政治", "地理", "历史"};
    /**
     * This array runs parallel to titles: index i pairs titles[i] with subjectIds[i]. So the first
     * tab (数学) loads subject 2 and the second (语文) loads subject 1, and both arrays must keep the
     * same length and order.
     */
    private int[] subjectIds = new int[]{2, 1, 3, 4, 5, 6, 7, 8, 9};

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ChampionClassActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_champion_class;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.type = getIntent().getStringExtra("type");
        // Only the exact string "1" selects the first heading. Any other value, including a
        // missing extra (null), selects the second.
        topNavigation.setTitle(TextUtils.equals(type, "1") ? "同步复习" : "难题精讲");
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mFragments.add(CourseListFragment.newInstance(subjectIds[i], type));
        }
        FragmentListPagerAdapter mAdapter2 = new FragmentListPagerAdapter(mFragments, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter2);
        viewPager.setOffscreenPageLimit(mFragments.size());
        slidingTab.setViewPager(viewPager, titles);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
