/*
 * Finds the title bar and bill list from the layout and stores them in BillNotificationsActivity's
 * fields, and unbind clears them.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class BillNotificationsActivity_ViewBinding implements Unbinder {
    private BillNotificationsActivity target;

    @UiThread
    public BillNotificationsActivity_ViewBinding(BillNotificationsActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from source or has another view type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
        target.mBillNotificationRy = Utils.findRequiredViewAsType(source, R.id.bill_notification_ry, "field 'mBillNotificationRy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillNotificationsActivity target = this.target;
        // Because target is cleared first, a repeat unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBillNotificationRy = null;
    }
}
