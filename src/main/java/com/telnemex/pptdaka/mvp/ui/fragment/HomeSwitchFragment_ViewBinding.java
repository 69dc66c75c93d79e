/*
 * Assigns HomeSwitchFragment's container field from the inflated layout and clears it on unbind; a
 * second unbind throws because the first one nulls the target.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class HomeSwitchFragment_ViewBinding implements Unbinder {
    private HomeSwitchFragment target;

    @UiThread
    public HomeSwitchFragment_ViewBinding(HomeSwitchFragment target, View source) {
        this.target = target;

        // Throws, naming flContainer, if the layout lacks fl_container or that view is not a
        // FrameLayout.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeSwitchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
    }
}
