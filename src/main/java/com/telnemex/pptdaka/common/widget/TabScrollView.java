/*
 * Links this scroll view and a CommonTabLayout in both directions. Selecting or reselecting a tab
 * smooth-scrolls to the anchor view at the same index. onScrollChanged selects the tab of the last
 * anchor whose top is at or above the scroll position. Anchors pair with tabs by index, so the
 * list must follow tab order. Neither direction acts until a tab layout has been set up and
 * anchors have been given.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view tied to a tab strip: tab i scrolls the page to anchor view i, and scrolling the
 * page selects the tab of the last anchor that has reached the top.
 */
public class TabScrollView extends NestedScrollView {
    private CommonTabLayout tabLayout;
    private List<View> anchorList = new ArrayList<>();

    public TabScrollView(Context context) {
        super(context);
    }

    public TabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithTabLayout(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToAnchor(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting also scrolls, which brings the page back to the section's top after
                // scrolling within it.
                scrollToAnchor(position);
            }
        });
    }

    public List<View> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<View> anchorList) {
        // A null list becomes an empty one, so the size checks never meet null; the getter hands
        // out this same live list.
        this.anchorList = anchorList == null ? new ArrayList<>() : anchorList;
    }

    private void scrollToAnchor(int position) {
        // Tab positions that have no anchor are ignored.
        if (position >= 0 && position < anchorList.size()) {
            smoothScrollTo(0, topInContent(anchorList.get(position)));
        }
    }

    /** The anchor's top within the scrolled content. */
    private int topInContent(View anchor) {
        int top = 0;
        View view = anchor;
        // Adds up getTop of the anchor and of each parent until this view is reached. The loop
        // also stops at a parent that is not a View.
        while (view != null && view != this) {
            top += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return top;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tabLayout == null || anchorList.isEmpty()) {
            return;
        }
        // The anchors must run top to bottom in list order. Tab 0 stays when no anchor has reached
        // t. Example: anchor tops 0, 500 and 1200 with t = 700 select tab 1.
        int tab = 0;
        for (int i = 0; i < anchorList.size(); i++) {
            if (topInContent(anchorList.get(i)) <= t) {
                tab = i;
            }
        }
        // The tab is set only when it changes, not on every scroll step.
        if (tab != tabLayout.getCurrentTab()) {
            tabLayout.setCurrentTab(tab);
        }
    }
}
