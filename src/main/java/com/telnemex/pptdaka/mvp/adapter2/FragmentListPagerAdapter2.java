/*
 * Feeds a caller-owned list of fragments to a ViewPager, and the FragmentManager keeps each
 * fragment once it is created. A null list shows as zero pages.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.base.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter2 extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so later changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<BaseFragment> fragments;

    public FragmentListPagerAdapter2(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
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
    public long getItemId(int position) {
        // The base adapter tags each stored fragment by this id, so the id comes from the
        // fragment's hashCode rather than its position.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged rebuilds them all.
        return POSITION_NONE;
    }
}
