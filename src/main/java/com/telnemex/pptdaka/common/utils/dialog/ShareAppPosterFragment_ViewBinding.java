/*
 * Binds twelve views of a ShareAppPosterFragment's layout to its fields by id, and clears those
 * fields again on unbind. Each lookup throws an exception naming the field if the id is missing
 * from source or has another type, so the layout must contain every listed id.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ShareAppPosterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it marks whether the bindings are still live.
   */
  private ShareAppPosterFragment target;

  /**
   * Expects source to be the fragment's inflated view; must run on the UI thread.
   */
  @UiThread
  public ShareAppPosterFragment_ViewBinding(ShareAppPosterFragment target, View source) {
    this.target = target;

    target.actRecommendPost = Utils.findRequiredViewAsType(source, R.id.act_recommend_post, "field 'actRecommendPost'", ImageView.class);
    target.actRecommendQrcode = Utils.findRequiredViewAsType(source, R.id.act_recommend_qrcode, "field 'actRecommendQrcode'", ImageView.class);
    target.actRecommendPosterText = Utils.findRequiredViewAsType(source, R.id.act_recommend_poster_text, "field 'actRecommendPosterText'", TextView.class);
    target.actRecommendPosterRl = Utils.findRequiredViewAsType(source, R.id.act_recommend_poster_rl, "field 'actRecommendPosterRl'", PercentRelativeLayout.class);
    // Looked up as a plain View, so any view type is accepted for this id.
    target.actRecommendPosterSpaceview = Utils.findRequiredView(source, R.id.act_recommend_poster_spaceview, "field 'actRecommendPosterSpaceview'");
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'llPanel'", LinearLayout.class);
    target.actRecommendPosterSl = Utils.findRequiredViewAsType(source, R.id.act_recommend_poster_sl, "field 'actRecommendPosterSl'", ScrollView.class);
    // Each call casts to the class given, so this id must name a RecyclerView in the layout.
    target.shareGvDialog = Utils.findRequiredViewAsType(source, R.id.share_gv_dialog, "field 'shareGvDialog'", RecyclerView.class);
    target.shareTvCancle = Utils.findRequiredViewAsType(source, R.id.share_tv_cancle, "field 'shareTvCancle'", TextView.class);
    target.llGridView = Utils.findRequiredViewAsType(source, R.id.ll_grid_view, "field 'llGridView'", LinearLayout.class);
    target.tvPosterTitle = Utils.findRequiredViewAsType(source, R.id.tv_poster_title, "field 'tvPosterTitle'", TextView.class);
    target.ivRecommendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_recommend_avatar, "field 'ivRecommendAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppPosterFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder drops its hold on the fragment.
    this.target = null;

    // Nulling each view field lets the fragment outlive its views without keeping them in memory.
    target.actRecommendPost = null;
    target.actRecommendQrcode = null;
    target.actRecommendPosterText = null;
    target.actRecommendPosterRl = null;
    target.actRecommendPosterSpaceview = null;
    target.llPanel = null;
    target.actRecommendPosterSl = null;
    target.shareGvDialog = null;
    target.shareTvCancle = null;
    target.llGridView = null;
    target.tvPosterTitle = null;
    target.ivRecommendAvatar = null;
  }
}
