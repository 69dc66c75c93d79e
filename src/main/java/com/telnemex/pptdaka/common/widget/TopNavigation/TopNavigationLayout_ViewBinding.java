/*
 * Connects TopNavigationLayout's annotated fields to child views of a source view and later clears
 * them. The constructor looks up each id under source and writes the typed view into the matching
 * field of the target. Utils.findRequiredViewAsType throws an exception naming the field when the
 * id is absent or the view has another type. unbind may run only once: it drops the target
 * reference before nulling the fields, so a second call throws.
 */
package com.telnemex.pptdaka.common.widget.TopNavigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class TopNavigationLayout_ViewBinding implements Unbinder {
    private TopNavigationLayout target;

    @UiThread
    public TopNavigationLayout_ViewBinding(TopNavigationLayout target, View source) {
        this.target = target;

        target.mTopNavigationLift = Utils.findRequiredViewAsType(source, R.id.top_navigation_lift, "field 'mTopNavigationLift'", TextView.class);
        target.mTopNavigationTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation_title, "field 'mTopNavigationTitle'", TextView.class);
        target.mTopNavigationMore = Utils.findRequiredViewAsType(source, R.id.top_navigation_more, "field 'mTopNavigationMore'", TextView.class);
        target.mTopNavigationShare = Utils.findRequiredViewAsType(source, R.id.top_navigation_share, "field 'mTopNavigationShare'", ImageView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", RelativeLayout.class);
        target.mTopNavigationImg = Utils.findRequiredViewAsType(source, R.id.top_navigation_img, "field 'mTopNavigationImg'", ImageView.class);
        target.shareMoreLl = Utils.findRequiredViewAsType(source, R.id.share_more_ll, "field 'shareMoreLl'", LinearLayout.class);
        // Bound as a plain View, so only the lookup is checked, not a type.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopNavigationLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes the null check above reject a repeated
        // unbind.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, releasing the child views held by the
        // layout.
        target.mTopNavigationLift = null;
        target.mTopNavigationTitle = null;
        target.mTopNavigationMore = null;
        target.mTopNavigationShare = null;
        target.mTopBack = null;
        target.mTopNavigationImg = null;
        target.shareMoreLl = null;
        target.viewLine = null;
    }
}
