/*
 * A ViewPager whose swiping can be switched off. After setScrollable(false), both touch hooks
 * return false without calling ViewPager, so drags no longer turn pages and the events go to
 * children or the parent. Page changes made from code are not affected.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SmartLazyViewPager extends ViewPager {
    private  boolean scrollable = true;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    protected SmartLazyViewPager() {
        super(null);
    }

    public SmartLazyViewPager(Context context) {
        super(context);
    }

    public SmartLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
