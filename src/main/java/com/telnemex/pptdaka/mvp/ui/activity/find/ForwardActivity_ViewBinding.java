/*
 * Generated ButterKnife binder for ForwardActivity: it looks up ten view fields in the inflated
 * layout and routes clicks on tv_at and tv_commit to onViewClicked. unbind clears the fields and
 * detaches both click listeners, and can run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvAtView;

  private View tvCommitView;

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.etRich = Utils.findRequiredViewAsType(source, R.id.et_rich, "field 'etRich'", EditText.class);
    target.ivForwardAvatar = Utils.findRequiredViewAsType(source, R.id.iv_forward_avatar, "field 'ivForwardAvatar'", ImageView.class);
    target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_forward_content, "field 'tvForwardContent'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    // Clickable views are found first and then cast, because the same view also receives a
    // listener; the message names both the field and the method in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'onViewClicked'");
    target.tvAt = Utils.castView(view, R.id.tv_at, "field 'tvAt'", TextView.class);
    tvAtView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.flForwardPhoto = Utils.findRequiredViewAsType(source, R.id.fl_forward_photo, "field 'flForwardPhoto'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etRich = null;
    target.ivForwardAvatar = null;
    target.tvForwardContent = null;
    target.cbSelect = null;
    target.tvAt = null;
    target.tvCommit = null;
    target.tvWordNumber = null;
    // Clearing the fields lets the activity release its views; a second unbind throws because
    // target is already null.
    target.ivVideoPlay = null;
    target.flForwardPhoto = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    tvAtView.setOnClickListener(null);
    tvAtView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
