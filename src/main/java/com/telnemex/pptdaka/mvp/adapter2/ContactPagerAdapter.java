/*
 * Pages a list of fragments in a state-saving pager, with tab titles read once from a string-array
 * resource. Page count follows the fragment list, and titles are looked up by the same position,
 * so the array needs at least as many entries as there are fragments. A null list gives zero
 * pages.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.jess.arms.base.BaseFragment;

import java.util.List;

public class ContactPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;
    /**
     * Field initialisers run before the constructor body, so titles are ready before any page is
     * requested.
     */
    private final String[] titles = AppUtils.getStringArray2(R.array.contactfrg_titles);

    public ContactPagerAdapter(FragmentManager fm,List<BaseFragment> fragments) {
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
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException if the array is shorter than the fragment list.
        return titles[position];
    }

    /**
     * Returns the list held by the adapter, not a copy.
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }
}
