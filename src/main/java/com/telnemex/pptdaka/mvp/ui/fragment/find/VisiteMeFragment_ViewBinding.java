/*
 * Binds the visitor fragment's five views from its root and installs debounced click listeners on
 * the clear-all text and the login button. A missing id or wrong widget type throws during
 * construction. unbind() nulls the fragment's fields, removes both listeners, and throws if called
 * a second time.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class VisiteMeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it serves as the already-cleared marker.
   */
  private VisiteMeFragment target;

  /**
   * Saved so unbind() can detach the listeners; the fragment's own fields are cleared separately.
   */
  private View visiteRemoveTvView;
  private View btnLoginView;

  @UiThread
  public VisiteMeFragment_ViewBinding(final VisiteMeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.visite_remove_tv, "field 'mVisiteRemoveTv' and method 'onClick'");
    target.mVisiteRemoveTv = Utils.castView(view, R.id.visite_remove_tv, "field 'mVisiteRemoveTv'", TextView.class);
    visiteRemoveTvView = view;
    // Routes the clear-all click to onClick together with the view, which checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visite_me_ry, "field 'mVisiteMeRy'");
    target.mVisiteMeRy = Utils.castView(view, R.id.visite_me_ry, "field 'mVisiteMeRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = Utils.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The login handler takes no view, so the click argument is not forwarded.
        target.onViewClicked();
      }
    });
    // viewLogin gets only a field and no listener, so nothing about it is saved for unbind().
    view = Utils.findRequiredView(source, R.id.view_login, "field 'viewLogin'");
    target.viewLogin = Utils.castView(view, R.id.view_login, "field 'viewLogin'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisiteMeFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisiteRemoveTv = null;
    target.mVisiteMeRy = null;
    target.mSwipeRefreshLayout = null;
    target.btnLogin = null;
    target.viewLogin = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // unbinding.
    visiteRemoveTvView.setOnClickListener(null);
    visiteRemoveTvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
