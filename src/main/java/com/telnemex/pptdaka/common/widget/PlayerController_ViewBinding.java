/*
 * Connects PlayerController to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the matching controller field. For the six clickable views it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked, and it keeps those views in
 * its own fields so unbind can detach their listeners. unbind clears every field and listener, and
 * a second call throws.
 */
package com.telnemex.pptdaka.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PlayerController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is how a second unbind is detected.
   */
  private PlayerController target;

  /**
   * This field and the five like it hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View videoControlView;

  private View fullScreenView;

  private View backView;

  private View replayView;

  private View retryView;

  private View containView;

  @UiThread
  public PlayerController_ViewBinding(final PlayerController target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'mImage'", ImageView.class);
    // Lookup and cast are done separately because this view needs both a field assignment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_video_control, "field 'mRestartPause' and method 'onViewClicked'");
    target.mRestartPause = Utils.castView(view, R.id.iv_video_control, "field 'mRestartPause'", ImageView.class);
    videoControlView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, then calls onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_video_tag, "field 'ivVideoTag'", ImageView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'mPosition'", TextView.class);
    target.mSeek = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeek'", SeekBar.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_total_duration, "field 'mDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreen' and method 'onViewClicked'");
    target.mFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'mFullScreen'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTop'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottom'", LinearLayout.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'mLoadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replay, "field 'mCompleted' and method 'onViewClicked'");
    target.mCompleted = Utils.castView(view, R.id.replay, "field 'mCompleted'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'mRetry' and method 'onViewClicked'");
    target.mRetry = Utils.castView(view, R.id.retry, "field 'mRetry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mError = Utils.findRequiredViewAsType(source, R.id.error, "field 'mError'", LinearLayout.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mLength'", TextView.class);
    // Container taps go to the same handler, which toggles the controls only while the player is
    // playing, paused or buffering.
    view = Utils.findRequiredView(source, R.id.fl_contain, "field 'flContain' and method 'onViewClicked'");
    target.flContain = Utils.castView(view, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    containView = view;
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
    PlayerController target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field in the controller is nulled, so its views are no longer reachable through
    // it.
    target.mImage = null;
    target.mRestartPause = null;
    target.ivVideoTag = null;
    target.mPosition = null;
    target.mSeek = null;
    target.mDuration = null;
    target.mFullScreen = null;
    target.mBack = null;
    target.tvTitle = null;
    target.mTop = null;
    target.mBottom = null;
    target.mLoadText = null;
    target.mCompleted = null;
    target.mRetry = null;
    target.mError = null;
    target.mLength = null;
    target.flContain = null;

    // Removing each listener stops the views from calling back into the controller after
    // unbinding.
    videoControlView.setOnClickListener(null);
    videoControlView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    backView.setOnClickListener(null);
    backView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    containView.setOnClickListener(null);
    containView = null;
  }
}
