/*
 * Connects an AllDiscussActivity to the views of its layout. The constructor looks up fourteen
 * views by resource id under the given root and writes each into the matching activity field, and
 * unbind later clears the same fields. The constructor must run before the activity reads any of
 * those fields. unbind works once per binding, because the first call clears the stored target.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class AllDiscussActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private AllDiscussActivity target;

  @UiThread
  public AllDiscussActivity_ViewBinding(AllDiscussActivity target, View source) {
    this.target = target;

    // Every lookup here is required: if the id is absent under source or the view has another
    // class, Butter Knife throws with the quoted field description in its message. The layout and
    // these ids must therefore stay in step.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.ivPptImg = Utils.findRequiredViewAsType(source, R.id.iv_ppt_img, "field 'ivPptImg'", ImageView.class);
    target.tvBoutique = Utils.findRequiredViewAsType(source, R.id.tv_boutique, "field 'tvBoutique'", TextView.class);
    target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", TextView.class);
    target.ivOffShelf = Utils.findRequiredViewAsType(source, R.id.iv_off_shelf, "field 'ivOffShelf'", ImageView.class);
    target.tvPptTitle = Utils.findRequiredViewAsType(source, R.id.tv_ppt_title, "field 'tvPptTitle'", TextView.class);
    target.tvPptAuthor = Utils.findRequiredViewAsType(source, R.id.tv_ppt_author, "field 'tvPptAuthor'", TextView.class);
    target.tvStudyRate = Utils.findRequiredViewAsType(source, R.id.tv_study_rate, "field 'tvStudyRate'", TextView.class);
    target.rvAllDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_all_discuss, "field 'rvAllDiscuss'", RecyclerView.class);
    target.tvPptSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_ppt_subtitle, "field 'tvPptSubtitle'", TextView.class);
    target.tvVideoQuality = Utils.findRequiredViewAsType(source, R.id.tv_video_quality, "field 'tvVideoQuality'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llPptInfo = Utils.findRequiredViewAsType(source, R.id.ll_ppt_info, "field 'llPptInfo'", LinearLayout.class);
    target.llPpt = Utils.findRequiredViewAsType(source, R.id.ll_ppt, "field 'llPpt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDiscussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeat call fails at the null check above
    // instead of writing into the activity again.
    this.target = null;

    // Setting the fields to null releases the activity's references to these views, so it no
    // longer keeps the view tree reachable after unbinding.
    target.topTitle = null;
    target.ivPptImg = null;
    target.tvBoutique = null;
    target.tvPlayNumber = null;
    target.ivOffShelf = null;
    target.tvPptTitle = null;
    target.tvPptAuthor = null;
    target.tvStudyRate = null;
    target.rvAllDiscuss = null;
    target.tvPptSubtitle = null;
    target.tvVideoQuality = null;
    target.tvLike = null;
    target.llPptInfo = null;
    target.llPpt = null;
  }
}
