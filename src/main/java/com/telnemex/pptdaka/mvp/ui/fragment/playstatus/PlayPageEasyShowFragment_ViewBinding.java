/*
 * Generated ButterKnife binding for PlayPageEasyShowFragment. The constructor looks up each
 * required view in the inflated layout, assigns it to the fragment field of the same name, and
 * wires the like, follow and author-area views to onViewClicked. unbind reverses this: it sets
 * every field to null, removes the three click listeners and clears target. The fragment creates
 * the binding in onCreateView and calls unbind once in onDestroyView.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.playstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;

public class PlayPageEasyShowFragment_ViewBinding implements Unbinder {
  private PlayPageEasyShowFragment target;

  /**
   * The three views that have click listeners are kept here so that unbind can remove those
   * listeners.
   */
  private View likeView;
  private View attentionView;
  private View expertIntroduceView;

  @UiThread
  public PlayPageEasyShowFragment_ViewBinding(final PlayPageEasyShowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the quoted
    // description in the error message. castView checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.home_item_like_tv, "field 'homeItemLikeTv' and method 'onViewClicked'");
    target.homeItemLikeTv = Utils.castView(view, R.id.home_item_like_tv, "field 'homeItemLikeTv'", TextView.class);
    likeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap sends one request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_tv, "field 'homeItemTitleTv'", TextView.class);
    target.tvPptOwner = Utils.findRequiredViewAsType(source, R.id.tv_ppt_owner, "field 'tvPptOwner'", TextView.class);
    target.homeItemPlayTv = Utils.findRequiredViewAsType(source, R.id.home_item_play_tv, "field 'homeItemPlayTv'", TextView.class);
    target.homeItemPlayTvLike = Utils.findRequiredViewAsType(source, R.id.home_item_play_tv_like, "field 'homeItemPlayTvLike'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.pptIntroductionTv = Utils.findRequiredViewAsType(source, R.id.ppt_introduction_tv, "field 'pptIntroductionTv'", TextView.class);
    target.mTagVideoLabel = Utils.findRequiredViewAsType(source, R.id.tag_video_label, "field 'mTagVideoLabel'", TagFlowLayout.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHomeItemDaytimeTv = Utils.findRequiredViewAsType(source, R.id.home_item_daytime_tv, "field 'mHomeItemDaytimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClicked'");
    target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBuyerReadingTv = Utils.findRequiredViewAsType(source, R.id.buyer_reading_tv, "field 'mBuyerReadingTv'", TextView.class);
    target.mBuyNotesTv = Utils.findRequiredViewAsType(source, R.id.buy_notes_tv, "field 'mBuyNotesTv'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    // Bound as a plain View, without a cast, because the fragment only changes its visibility.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    // This view gets a click listener but is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_expert_introduce, "method 'onViewClicked'");
    expertIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPageEasyShowFragment target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeItemLikeTv = null;
    target.homeItemTitleTv = null;
    target.tvPptOwner = null;
    target.homeItemPlayTv = null;
    target.homeItemPlayTvLike = null;
    target.jobTv = null;
    target.pptIntroductionTv = null;
    target.mTagVideoLabel = null;
    target.mHeaderImg = null;
    target.mNameTv = null;
    target.mHomeItemDaytimeTv = null;
    target.mAttentionTv = null;
    target.mBuyerReadingTv = null;
    target.mBuyNotesTv = null;
    target.tvErrorMsg = null;
    target.llContainer = null;

    // Removing the listeners means the views no longer hold references to the fragment once the
    // binding is released.
    likeView.setOnClickListener(null);
    likeView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    expertIntroduceView.setOnClickListener(null);
    expertIntroduceView = null;
  }
}
