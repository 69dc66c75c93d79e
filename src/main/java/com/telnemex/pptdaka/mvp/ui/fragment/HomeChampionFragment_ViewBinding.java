/*
 * Fills HomeChampionFragment's view fields from an inflated layout and later clears them. The
 * constructor looks up each view by id, and findRequiredViewAsType fails with the quoted field
 * description if a view is missing or has another type. unbind drops the target and nulls every
 * field, so the fragment stops holding the old views.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class HomeChampionFragment_ViewBinding implements Unbinder {
    private HomeChampionFragment target;

    @UiThread
    public HomeChampionFragment_ViewBinding(HomeChampionFragment target, View source) {
        // Kept so that unbind clears the same fragment it filled.
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvChampionShow = Utils.findRequiredViewAsType(source, R.id.rv_champion_show, "field 'rvChampionShow'", RecyclerView.class);
        target.rvChampionClassroom = Utils.findRequiredViewAsType(source, R.id.rv_champion_classroom, "field 'rvChampionClassroom'", RecyclerView.class);
        target.llChampionShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_champion_show_container, "field 'llChampionShowContainer'", LinearLayout.class);
        target.llChampionClassroomContainer = Utils.findRequiredViewAsType(source, R.id.ll_champion_classroom_container, "field 'llChampionClassroomContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeChampionFragment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rvChampionShow = null;
        target.rvChampionClassroom = null;
        target.llChampionShowContainer = null;
        target.llChampionClassroomContainer = null;
    }
}
