/*
 * Binds five views of a ShareDialogFragment's layout to its fields by id and nulls them on unbind;
 * a missing id or wrong view type throws with the field's name.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  /**
   * Must be called on the UI thread with the fragment's inflated view.
   */
  @UiThread
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    // All five lookups are required, so the layout must hold every id listed here.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mDialogShareTitleLl = Utils.findRequiredViewAsType(source, R.id.dialog_share_title_ll, "field 'mDialogShareTitleLl'", LinearLayout.class);
    target.mShareTvCancle = Utils.findRequiredViewAsType(source, R.id.share_tv_cancle, "field 'mShareTvCancle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvShareTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_share_tips_content, "field 'tvShareTipsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the fragment lives on.
    target.mTvTips = null;
    target.mDialogShareTitleLl = null;
    target.mShareTvCancle = null;
    target.recyclerView = null;
    target.tvShareTipsContent = null;
  }
}
