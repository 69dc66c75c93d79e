/*
 * Binds the views of DynamicDatilsReplyActivity to its fields and wires their clicks, and unbind()
 * undoes both. The constructor looks up each id in source, checks the view's type and assigns it
 * to the matching field. Five of those views (ids header_img, comment_time_tv,
 * item_specilist_dynamic_like, reply_et and send_comment) also get a DebouncingOnClickListener
 * forwarding to target.onClick. They are kept in fields so unbind() can later remove those
 * listeners.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.richText.RichTextView;

public class DynamicDatilsReplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null to mark the bindings as cleared.
   */
  private DynamicDatilsReplyActivity target;

  /**
   * Each clickable view is kept in its own field so unbind() can detach its listener after the
   * target's fields are nulled.
   */
  private View headerImgView;

  private View commentTimeView;

  private View likeView;

  private View replyEtView;

  private View sendCommentView;

  @UiThread
  public DynamicDatilsReplyActivity_ViewBinding(final DynamicDatilsReplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TopNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.header_img, "field 'mHeaderImg' and method 'onClick'");
    target.mHeaderImg = Utils.castView(view, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    headerImgView = view;
    // A debounced listener drops a second click that arrives before the first has been handled, so
    // a double tap calls onClick once; all five listeners call the same onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", RichTextView.class);
    view = Utils.findRequiredView(source, R.id.comment_time_tv, "field 'mCommentTimeTv' and method 'onClick'");
    target.mCommentTimeTv = Utils.castView(view, R.id.comment_time_tv, "field 'mCommentTimeTv'", TextView.class);
    commentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_specilist_dynamic_like, "field 'mItemSpecilistDynamicLike' and method 'onClick'");
    target.mItemSpecilistDynamicLike = Utils.castView(view, R.id.item_specilist_dynamic_like, "field 'mItemSpecilistDynamicLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mItemSpecilistDynamicReport = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic_report, "field 'mItemSpecilistDynamicReport'", ImageButton.class);
    target.mReplyRl = Utils.findRequiredViewAsType(source, R.id.reply_rl, "field 'mReplyRl'", RelativeLayout.class);
    target.mFansComment = Utils.findRequiredViewAsType(source, R.id.fans_comment, "field 'mFansComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reply_et, "field 'mReplyEt' and method 'onClick'");
    target.mReplyEt = Utils.castView(view, R.id.reply_et, "field 'mReplyEt'", EditText.class);
    replyEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_comment, "field 'mSendComment' and method 'onClick'");
    target.mSendComment = Utils.castView(view, R.id.send_comment, "field 'mSendComment'", TextView.class);
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReplyLayoutRl = Utils.findRequiredViewAsType(source, R.id.reply_layout_rl, "field 'mReplyLayoutRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDatilsReplyActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigation = null;
    target.mHeaderImg = null;
    target.mCourseTitle = null;
    target.mTime = null;
    target.mCommentText = null;
    target.mCommentTimeTv = null;
    target.mItemSpecilistDynamicLike = null;
    target.mItemSpecilistDynamicReport = null;
    target.mReplyRl = null;
    target.mFansComment = null;
    target.mReplyEt = null;
    target.mSendComment = null;
    target.mReplyLayoutRl = null;

    // Each listener captures target, so removing it drops the view's last path back to the
    // activity.
    headerImgView.setOnClickListener(null);
    headerImgView = null;
    commentTimeView.setOnClickListener(null);
    commentTimeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    replyEtView.setOnClickListener(null);
    replyEtView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
  }
}
