/*
 * Pages the coupon fragments with titles from a string-array resource. It uses
 * FragmentPagerAdapter, which keeps fragment instances in the manager when pages go off screen
 * instead of destroying their state. Page count follows the list, and a null list gives zero
 * pages. Titles are indexed by the same position, so the array must cover every fragment.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.jess.arms.base.BaseFragment;

import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;

    public CouponPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        // Read in the constructor, so the resource is resolved once per adapter.
        titles = AppUtils.getStringArray2(R.array.my_coupon_titles);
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
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Returns the adapter's own array, so changes to its entries show up in later `getPageTitle`
     * calls.
     */
    public String[] getTitles() {
        return titles;
    }
}
