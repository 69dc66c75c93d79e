package com.telnemex.pptdaka.mvp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages have no titles. getPageTitle is not overridden, so PagerAdapter's default null
 * applies.
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments ;


    public FragmentListPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null :fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means an empty pager.
        return fragments == null ? 0 : fragments.size();
    }

}
