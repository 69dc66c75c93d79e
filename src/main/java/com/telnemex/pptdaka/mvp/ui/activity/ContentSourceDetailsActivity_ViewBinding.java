/*
 * Fills the fifteen view fields of ContentSourceDetailsActivity from a layout and clears them on
 * unbind. Each field is found by id and checked against its declared type. A missing or mismatched
 * view stops binding with an exception that names the field. No click listeners are attached, so
 * unbind only nulls the fields, after checking that it has not already run; a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ContentSourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards to mark the binding as used up.
   */
  private ContentSourceDetailsActivity target;

  @UiThread
  public ContentSourceDetailsActivity_ViewBinding(ContentSourceDetailsActivity target,
      View source) {
    this.target = target;

    target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TopNavigationLayout.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle1, "field 'tvSubtitle1'", TextView.class);
    target.tvSubtext1 = Utils.findRequiredViewAsType(source, R.id.tv_subtext1, "field 'tvSubtext1'", TextView.class);
    target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle2, "field 'tvSubtitle2'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Every id in this list is required. If a view is removed from the layout while its @BindView
    // field stays, construction throws.
    target.tvPublicTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_title, "field 'tvPublicTitle'", TextView.class);
    target.tvPublicDetail = Utils.findRequiredViewAsType(source, R.id.tv_public_detail, "field 'tvPublicDetail'", TextView.class);
    target.tvPublicSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_public_subtitle, "field 'tvPublicSubtitle'", TextView.class);
    target.llPublic = Utils.findRequiredViewAsType(source, R.id.ll_public, "field 'llPublic'", LinearLayout.class);
    target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle3, "field 'tvSubtitle3'", TextView.class);
    target.tvSubtext3 = Utils.findRequiredViewAsType(source, R.id.tv_subtext3, "field 'tvSubtext3'", TextView.class);
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tvContactInformation'", TextView.class);
    target.llPublicTitle = Utils.findRequiredViewAsType(source, R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
    target.nsvContentSource = Utils.findRequiredViewAsType(source, R.id.nsv_content_source, "field 'nsvContentSource'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSourceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of clearing the
    // activity a second time.
    this.target = null;

    target.topNavigation = null;
    target.tvContentTitle = null;
    target.tvSubtitle1 = null;
    target.tvSubtext1 = null;
    target.tvSubtitle2 = null;
    target.rvContent = null;
    target.tvPublicTitle = null;
    target.tvPublicDetail = null;
    target.tvPublicSubtitle = null;
    target.llPublic = null;
    target.tvSubtitle3 = null;
    target.tvSubtext3 = null;
    target.tvContactInformation = null;
    target.llPublicTitle = null;
    target.nsvContentSource = null;
  }
}
