/*
 * Pages a caller-owned fragment list in a ViewPager and reads tab titles from a string-array
 * resource. The state-saving base adapter may destroy off-screen fragments and keep only their
 * saved state. A null fragment list shows as zero pages.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.log.LogUtils2;
import com.jess.arms.base.BaseFragment;

import java.util.List;

public class RecommendPrizePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    /**
     * Loaded once in the constructor. Entries line up with fragment positions, and every shown
     * position needs an entry.
     */
    private final String[] titles;

    public RecommendPrizePagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        titles =  AppUtils.getResources2().getStringArray(R.array.recommend_prize_titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the base commit is logged and swallowed here, so it does not
        // propagate to the caller.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            LogUtils2.logError("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
