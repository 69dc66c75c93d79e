/*
 * Binds the discussion details screen's layout views to fields of a DiscussionDetailsActivity and
 * wires four of them to the activity's single onViewClicked(View) handler. The constructor looks
 * up each view by id within the given root, casts it to the field's declared type and assigns it,
 * so the activity must already be inflated when it runs. Clickable views are also kept in this
 * object's viewSource fields so unbind() can detach their listeners. Every bound field is nulled
 * again by unbind(), which may run only once per binding.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.ExpandTextView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private DiscussionDetailsActivity target;

  /**
   * viewSource through viewSource3 hold the avatar, focus, detail-row and send views; they exist
   * only so unbind() can remove the click listeners set on them.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  /**
   * Must run on the main thread. Any missing id, or a view of the wrong class, throws
   * IllegalStateException, and fields after the failing lookup stay unassigned.
   */
  @UiThread
  public DiscussionDetailsActivity_ViewBinding(final DiscussionDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the listener is attached to
    // the same object the field holds.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mPlayNumberTv = Utils.findRequiredViewAsType(source, R.id.play_number_tv, "field 'mPlayNumberTv'", TextView.class);
    target.mPptTitleTv = Utils.findRequiredViewAsType(source, R.id.ppt_title_tv, "field 'mPptTitleTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mNameJobTv = Utils.findRequiredViewAsType(source, R.id.name_job_tv, "field 'mNameJobTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'mLikeTv'", TextView.class);
    // Looked up as a plain View first, then cast, so the uncast reference can be stored for
    // unbind(). If R.id.iv_dynamic_list_avatar is absent, the exception message quotes this
    // description string, naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_dynamic_list_avatar, "field 'mIvDynamicListAvatar' and method 'onViewClicked'");
    target.mIvDynamicListAvatar = Utils.castView(view, R.id.iv_dynamic_list_avatar, "field 'mIvDynamicListAvatar'", CircleImageView.class);
    viewSource = view;
    // The listener captures the activity, and a click arriving while ButterKnife's shared debounce
    // flag is still off is dropped rather than delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method with the clicked view, so the activity has to
        // branch on v's id.
        target.onViewClicked(v);
      }
    });
    target.mTvDynamicListName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_name, "field 'mTvDynamicListName'", TextView.class);
    target.mTvDynamicListTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_time, "field 'mTvDynamicListTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic_list_focus, "field 'mTvDynamicListFocus' and method 'onViewClicked'");
    target.mTvDynamicListFocus = Utils.castView(view, R.id.tv_dynamic_list_focus, "field 'mTvDynamicListFocus'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDynamicListContentForward = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_content_forward, "field 'mTvDynamicListContentForward'", ExpandTextView.class);
    target.mTvDynamicListContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_content, "field 'mTvDynamicListContent'", TextView.class);
    target.mLlDynamicListContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_list_content, "field 'mLlDynamicListContent'", LinearLayout.class);
    // No cast here: any view class with this id is accepted as long as the field's type can hold a
    // View.
    target.mCutOffLine = Utils.findRequiredView(source, R.id.cut_off_line, "field 'mCutOffLine'");
    target.mReplyandlikeSt = Utils.findRequiredViewAsType(source, R.id.replyandlike_st, "field 'mReplyandlikeSt'", SlidingTabLayout.class);
    target.mViewPagerMyCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_my_collection, "field 'mViewPagerMyCollection'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ppt_detaile_ll, "field 'mPptDetaileLl' and method 'onViewClicked'");
    target.mPptDetaileLl = Utils.castView(view, R.id.ppt_detaile_ll, "field 'mPptDetaileLl'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'mReplyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_comment, "field 'mSendComment' and method 'onViewClicked'");
    target.mSendComment = Utils.castView(view, R.id.send_comment, "field 'mSendComment'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSendCommentRl = Utils.findRequiredViewAsType(source, R.id.send_comment_rl, "field 'mSendCommentRl'", RelativeLayout.class);
    target.mTvBoutique = Utils.findRequiredViewAsType(source, R.id.tv_boutique, "field 'mTvBoutique'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. Clearing the fields lets the view tree be
   * released even if this binding object is still referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsActivity target = this.target;
    // A second unbind(), or one after the constructor threw, fails here instead of clearing an
    // unrelated state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as unbound from this point on.
    this.target = null;

    target.mTitle = null;
    target.mCoverImg = null;
    target.mPlayNumberTv = null;
    target.mPptTitleTv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mNameJobTv = null;
    target.mLikeTv = null;
    target.mIvDynamicListAvatar = null;
    target.mTvDynamicListName = null;
    target.mTvDynamicListTime = null;
    target.mTvDynamicListFocus = null;
    target.mTvDynamicListContentForward = null;
    target.mTvDynamicListContent = null;
    target.mLlDynamicListContent = null;
    target.mCutOffLine = null;
    target.mReplyandlikeSt = null;
    target.mViewPagerMyCollection = null;
    target.mPptDetaileLl = null;
    target.mReplyEt = null;
    target.mSendComment = null;
    target.mSendCommentRl = null;
    target.mTvBoutique = null;

    // The listener objects capture the activity; removing them stops the views from keeping it
    // reachable. The viewSource fields are assumed non-null, which holds only if the constructor
    // completed.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
