/*
 * Binds the fragment's four view fields to views found by id in the given root, and routes login
 * button clicks to onViewClicked through a debouncing listener. unbind nulls those fields and
 * detaches the click listener, so the fragment keeps no view references afterwards; calling it
 * twice throws IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class DynamicListFragment_ViewBinding implements Unbinder {
  private DynamicListFragment target;

  /**
   * Kept so unbind can remove the click listener from the login button.
   */
  private View view2131296583;

  @UiThread
  public DynamicListFragment_ViewBinding(final DynamicListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'viewLogin'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.btnLogin = null;
    target.viewLogin = null;

    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
