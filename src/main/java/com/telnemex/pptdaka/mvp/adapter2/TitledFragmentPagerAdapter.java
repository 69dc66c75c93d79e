/*
 * Pages a list of fragments in a state-saving pager, with tab titles taken from an array supplied
 * by the caller. Titles can be changed later by position, and each change notifies the pager. A
 * null fragment list gives zero pages, and a null title array gives empty titles.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jess.arms.base.BaseFragment;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;

    public TitledFragmentPagerAdapter(FragmentManager fm,List<BaseFragment> fragments,String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public void setPageTitle(int position,String title){
        // Writes into the array passed to the constructor, so the caller's array changes too; the
        // position must lie within it.
        titles[position] = title;
        // Notifying makes the attached pager and any tabs bound to it read the titles again.
        notifyDataSetChanged();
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
        // A null array gives an empty title rather than throwing; a short array still throws for
        // positions past its end.
        return titles == null ? "" : titles[position];
    }
}
