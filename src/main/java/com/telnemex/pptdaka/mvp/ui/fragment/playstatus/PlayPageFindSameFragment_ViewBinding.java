/*
 * Connects PlayPageFindSameFragment to its two views. The constructor looks up each required view,
 * casts it into the fragment field and attaches a debounced click listener that forwards to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.playstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PlayPageFindSameFragment_ViewBinding implements Unbinder {
  private PlayPageFindSameFragment target;

  private View rvRecommendView;

  private View tvErrorMsgView;

  @UiThread
  public PlayPageFindSameFragment_ViewBinding(final PlayPageFindSameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend' and method 'onViewClicked'");
    target.rvRecommend = Utils.castView(view, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    rvRecommendView = view;
    // The debouncing listener suppresses rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_msg, "field 'tvErrorMsg' and method 'onViewClicked'");
    target.tvErrorMsg = Utils.castView(view, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    tvErrorMsgView = view;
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
    PlayPageFindSameFragment target = this.target;
    // The target is cleared first, so any later unbind call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.tvErrorMsg = null;

    // Removing the listeners drops their references to the fragment held by the views.
    rvRecommendView.setOnClickListener(null);
    rvRecommendView = null;
    tvErrorMsgView.setOnClickListener(null);
    tvErrorMsgView = null;
  }
}
