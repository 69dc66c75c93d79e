/*
 * Binds the slide-deck detail screen's views to fields of a PptMessgeDatileActivity and routes
 * clicks on eight of them to its onViewClicked(View). The constructor resolves each view by id
 * within the given root in one fixed pass, casting to the field's type; anything missing or
 * mistyped throws IllegalStateException and stops binding at that point. Each clickable view is
 * kept in one of eight viewSource fields so that unbind() can later detach its listener. unbind()
 * nulls all 44 bound fields and those eight references, and a second call is rejected.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;

public class PptMessgeDatileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null therefore marks a binding that has
   * already been released.
   */
  private PptMessgeDatileActivity target;

  /**
   * viewSource through viewSource7 keep the eight clickable views in binding order: back text,
   * share icon, like, attention, expert row, free-play text, more-comments and video row.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  /**
   * Must be called on the main thread with the activity's inflated root. The lookups run top to
   * bottom, so a failure partway leaves later fields unset and later listeners unattached.
   */
  @UiThread
  public PptMessgeDatileActivity_ViewBinding(final PptMessgeDatileActivity target, View source) {
    this.target = target;

    // Holds the current clickable view between lookup, cast and listener registration; each such
    // view is then saved in a viewSource field before the next reuse.
    View view;
    target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'mDetailImg'", ImageView.class);
    // The description string names the field and onViewClicked so a missing
    // R.id.top_navigation_lift yields an exception message that points at both.
    view = Utils.findRequiredView(source, R.id.top_navigation_lift, "field 'mTopNavigationLift' and method 'onViewClicked'");
    target.mTopNavigationLift = Utils.castView(view, R.id.top_navigation_lift, "field 'mTopNavigationLift'", TextView.class);
    viewSource = view;
    // Debounced: a click that arrives while ButterKnife's shared flag is still off, before the
    // main thread has run a queued reset, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding forwards to this one method with the clicked view, so
        // onViewClicked must tell the eight sources apart by id.
        target.onViewClicked(v);
      }
    });
    target.mTopNavigationTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation_title, "field 'mTopNavigationTitle'", TextView.class);
    // Bound as plain View with no type check, unlike the cast lookups around it; the same holds
    // for mTitleLine below.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    // The share icon is cast to ImageView, so the layout must declare an ImageView (or subclass)
    // under this id.
    view = Utils.findRequiredView(source, R.id.top_navigation_share, "field 'mTopNavigationShare' and method 'onViewClicked'");
    target.mTopNavigationShare = Utils.castView(view, R.id.top_navigation_share, "field 'mTopNavigationShare'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container fields such as mTopNavigation and mTopBack are bound without listeners; only the
    // child views above receive clicks.
    target.mTopNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'mTopNavigation'", LinearLayout.class);
    target.mMoreShareLayout = Utils.findRequiredViewAsType(source, R.id.more_share_layout, "field 'mMoreShareLayout'", LinearLayout.class);
    target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", RelativeLayout.class);
    // These types come from the support libraries, so the layout must use the matching support
    // widget classes or the cast fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    // Third clickable view: its listener is stored in viewSource2, matching the order unbind()
    // detaches them.
    view = Utils.findRequiredView(source, R.id.home_item_like_tv, "field 'mHomeItemLikeTv' and method 'onViewClicked'");
    target.mHomeItemLikeTv = Utils.castView(view, R.id.home_item_like_tv, "field 'mHomeItemLikeTv'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHomeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_tv, "field 'mHomeItemTitleTv'", TextView.class);
    target.mHomeItemSubheadTv = Utils.findRequiredViewAsType(source, R.id.home_item_subhead_tv, "field 'mHomeItemSubheadTv'", TextView.class);
    target.mHomeItemPlayTv = Utils.findRequiredViewAsType(source, R.id.home_item_play_tv, "field 'mHomeItemPlayTv'", TextView.class);
    target.mLikeNumbserTv = Utils.findRequiredViewAsType(source, R.id.like_numbser_tv, "field 'mLikeNumbserTv'", TextView.class);
    target.mHomeItemPagesTv = Utils.findRequiredViewAsType(source, R.id.home_item_pages_tv, "field 'mHomeItemPagesTv'", TextView.class);
    target.mPptBuyTypeTv = Utils.findRequiredViewAsType(source, R.id.ppt_buy_type_tv, "field 'mPptBuyTypeTv'", TextView.class);
    target.mTimeOrHintTv = Utils.findRequiredViewAsType(source, R.id.time_or_hint_tv, "field 'mTimeOrHintTv'", TextView.class);
    target.mBuyTypeHintTv = Utils.findRequiredViewAsType(source, R.id.buy_type_hint_tv, "field 'mBuyTypeHintTv'", TextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'mJobTv'", TextView.class);
    target.mNameJobTv = Utils.findRequiredViewAsType(source, R.id.name_job_tv, "field 'mNameJobTv'", TextView.class);
    target.mAuthorJobTv = Utils.findRequiredViewAsType(source, R.id.author_job_tv, "field 'mAuthorJobTv'", TextView.class);
    target.mPptIntroductionTv = Utils.findRequiredViewAsType(source, R.id.ppt_introduction_tv, "field 'mPptIntroductionTv'", TextView.class);
    // TagFlowLayout is the app's own widget class; the cast requires the layout to declare that
    // exact class or a subclass.
    target.mTagVideoLabel = Utils.findRequiredViewAsType(source, R.id.tag_video_label, "field 'mTagVideoLabel'", TagFlowLayout.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHomeItemDaytimeTv = Utils.findRequiredViewAsType(source, R.id.home_item_daytime_tv, "field 'mHomeItemDaytimeTv'", TextView.class);
    // Fourth clickable view, saved in viewSource3.
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClicked'");
    target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout row used as a click target; the listener applies to the whole row, not to
    // its children individually.
    view = Utils.findRequiredView(source, R.id.rl_expert_introduce, "field 'mRlExpertIntroduce' and method 'onViewClicked'");
    target.mRlExpertIntroduce = Utils.castView(view, R.id.rl_expert_introduce, "field 'mRlExpertIntroduce'", RelativeLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBuyerReadingTv = Utils.findRequiredViewAsType(source, R.id.buyer_reading_tv, "field 'mBuyerReadingTv'", TextView.class);
    target.mBuyNotesTv = Utils.findRequiredViewAsType(source, R.id.buy_notes_tv, "field 'mBuyNotesTv'", TextView.class);
    target.mAdlLayout = Utils.findRequiredViewAsType(source, R.id.adl_layout, "field 'mAdlLayout'", CoordinatorLayout.class);
    // Sixth clickable view, saved in viewSource5.
    view = Utils.findRequiredView(source, R.id.free_playppt_tv, "field 'mFreePlaypptTv' and method 'onViewClicked'");
    target.mFreePlaypptTv = Utils.castView(view, R.id.free_playppt_tv, "field 'mFreePlaypptTv'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVoicePptTv = Utils.findRequiredViewAsType(source, R.id.voice_ppt_tv, "field 'mVoicePptTv'", TextView.class);
    target.mMianLl = Utils.findRequiredViewAsType(source, R.id.mian_ll, "field 'mMianLl'", LinearLayout.class);
    target.mCommentThreeRv = Utils.findRequiredViewAsType(source, R.id.comment_three_rv, "field 'mCommentThreeRv'", RecyclerView.class);
    target.mCommentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'mCommentNumTv'", TextView.class);
    // Seventh clickable view, saved in viewSource6.
    view = Utils.findRequiredView(source, R.id.more_comment_tv, "field 'mMoreCommentTv' and method 'onViewClicked'");
    target.mMoreCommentTv = Utils.castView(view, R.id.more_comment_tv, "field 'mMoreCommentTv'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCommentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'mCommentLl'", LinearLayout.class);
    target.mPptBuyTypeLl = Utils.findRequiredViewAsType(source, R.id.ppt_buy_type_ll, "field 'mPptBuyTypeLl'", LinearLayout.class);
    target.mOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPrice_tv, "field 'mOriginalPriceTv'", TextView.class);
    // The description strings quote the field name exactly as declared, here without the m prefix,
    // so error messages match the activity's field.
    view = Utils.findRequiredView(source, R.id.video_ppt_rl, "field 'videoPptRl' and method 'onViewClicked'");
    target.videoPptRl = Utils.castView(view, R.id.video_ppt_rl, "field 'videoPptRl'", RelativeLayout.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call super. Nulling the fields releases this screen's views even if the
   * activity object outlives them.
   */
  @Override
  @CallSuper
  public void unbind() {
    PptMessgeDatileActivity target = this.target;
    // A repeated call, or one after the constructor threw, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked as unbound before the clearing begins, so the binding is treated as released even
    // while the fields are still being nulled.
    this.target = null;

    target.mDetailImg = null;
    target.mTopNavigationLift = null;
    target.mTopNavigationTitle = null;
    target.mLine = null;
    target.mTitleLine = null;
    target.mTopNavigationShare = null;
    target.mTopNavigation = null;
    target.mMoreShareLayout = null;
    target.mTopBack = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mHomeItemLikeTv = null;
    target.mHomeItemTitleTv = null;
    target.mHomeItemSubheadTv = null;
    target.mHomeItemPlayTv = null;
    target.mLikeNumbserTv = null;
    target.mHomeItemPagesTv = null;
    target.mPptBuyTypeTv = null;
    target.mTimeOrHintTv = null;
    target.mBuyTypeHintTv = null;
    target.mJobTv = null;
    target.mNameJobTv = null;
    target.mAuthorJobTv = null;
    target.mPptIntroductionTv = null;
    target.mTagVideoLabel = null;
    target.mHeaderImg = null;
    target.mNameTv = null;
    target.mHomeItemDaytimeTv = null;
    target.mAttentionTv = null;
    target.mRlExpertIntroduce = null;
    target.mBuyerReadingTv = null;
    target.mBuyNotesTv = null;
    target.mAdlLayout = null;
    target.mFreePlaypptTv = null;
    target.mVoicePptTv = null;
    target.mMianLl = null;
    target.mCommentThreeRv = null;
    target.mCommentNumTv = null;
    target.mMoreCommentTv = null;
    target.mCommentLl = null;
    target.mPptBuyTypeLl = null;
    target.mOriginalPriceTv = null;
    target.videoPptRl = null;

    // Each listener captures the activity, so detaching them prevents the views from keeping it
    // reachable. These calls assume all eight viewSource fields were set, which holds only if the
    // constructor finished.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
  }
}
