/*
 * Turns AppBarLayout offset callbacks into three states: expanded at offset 0, collapsed once the
 * absolute offset reaches the total scroll range, and idle in between. It calls onStateChanged
 * only when the new state differs from the stored one.
 */
package com.telnemex.pptdaka.common.widget.appbar;

import android.support.design.widget.AppBarLayout;

/**
 * appBarLayout监听
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            //完全展开
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            //完全折叠
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            //不展开也不折叠
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//不展开也不折叠
    }

    /**
     * Starts as IDLE, so partial scrolls before the first full expand or collapse report nothing.
     * For example, with range 300 an offset of -120 stays silent and an offset of -300 reports
     * COLLAPSED.
     */
    private State currentState = State.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
