/*
 * Connects HomeTabFragment's list and refresh-layout fields to views found under a given root, and
 * clears them again on unbind. The constructor fails when either id is missing or of the wrong
 * type.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
    private HomeTabFragment target;

    @UiThread
    public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
        this.target = target;

        target.mTabFragmentListRv = Utils.findRequiredViewAsType(source, R.id
                .tab_fragment_list_rv, "field 'mTabFragmentListRv'", RecyclerView
                .class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id
                .swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabFragment target = this.target;
        // unbind can run only once: it nulls target first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabFragmentListRv = null;
        target.swipeRefreshLayout = null;
    }
}
