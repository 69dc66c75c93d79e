/*
 * Looks up the views of a DiscussionActivity inside a source view by resource id, casts each to
 * its declared type and stores it in the matching activity field. Three of them (the ppt_ll
 * layout, the hot_discus_tv text and the reply_et field) also get click listeners that forward to
 * the activity's onClick. The constructor does all the lookups in one pass. unbind then nulls the
 * same fields and detaches the three listeners, and it can succeed only once. The description
 * strings name the field, and the method where there is one, so a failed required lookup reports
 * which binding was missing.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class DiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks this binding as already cleared.
   */
  private DiscussionActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners it attached here.
   */
  private View pptLlView;
  private View hotDiscusView;
  private View replyEtView;

  @UiThread
  public DiscussionActivity_ViewBinding(DiscussionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mPlayNumberTv = Utils.findRequiredViewAsType(source, R.id.play_number_tv, "field 'mPlayNumberTv'", TextView.class);
    target.mPptTitleTv = Utils.findRequiredViewAsType(source, R.id.ppt_title_tv, "field 'mPptTitleTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mNameJobTv = Utils.findRequiredViewAsType(source, R.id.name_job_tv, "field 'mNameJobTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'mLikeTv'", TextView.class);
    // The lookup and the cast are split for views that take a listener, because the untyped view
    // is reused for setOnClickListener after the typed reference goes into the field.
    view = Utils.findRequiredView(source, R.id.ppt_ll, "field 'mPptLl' and method 'onClick'");
    target.mPptLl = Utils.castView(view, R.id.ppt_ll, "field 'mPptLl'", LinearLayout.class);
    pptLlView = view;
    // DebouncingOnClickListener lets a click through and ignores further clicks until the current
    // one has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mItemNumberTv = Utils.findRequiredViewAsType(source, R.id.item_number_tv, "field 'mItemNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hot_discus_tv, "field 'mHotDiscusTv' and method 'onClick'");
    target.mHotDiscusTv = Utils.castView(view, R.id.hot_discus_tv, "field 'mHotDiscusTv'", TextView.class);
    hotDiscusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mDiscusRv = Utils.findRequiredViewAsType(source, R.id.discus_rv, "field 'mDiscusRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.reply_et, "field 'mReplyEt' and method 'onClick'");
    target.mReplyEt = Utils.castView(view, R.id.reply_et, "field 'mReplyEt'", TextView.class);
    replyEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSendCommentRl = Utils.findRequiredViewAsType(source, R.id.send_comment_rl, "field 'mSendCommentRl'", RelativeLayout.class);
    target.mMainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mMainLl'", LinearLayout.class);
    target.mTvBoutique = Utils.findRequiredViewAsType(source, R.id.tv_boutique, "field 'mTvBoutique'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCoverImg = null;
    target.mPlayNumberTv = null;
    target.mPptTitleTv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mNameJobTv = null;
    target.mLikeTv = null;
    target.mPptLl = null;
    target.mItemNumberTv = null;
    target.mHotDiscusTv = null;
    target.mDiscusRv = null;
    target.mSwipeRefreshLayout = null;
    target.mReplyEt = null;
    target.mSendCommentRl = null;
    target.mMainLl = null;
    target.mTvBoutique = null;

    // Detaching the listeners drops the anonymous instances, which capture target, so the views no
    // longer point back at the activity.
    pptLlView.setOnClickListener(null);
    pptLlView = null;
    hotDiscusView.setOnClickListener(null);
    hotDiscusView = null;
    replyEtView.setOnClickListener(null);
    replyEtView = null;
  }
}
