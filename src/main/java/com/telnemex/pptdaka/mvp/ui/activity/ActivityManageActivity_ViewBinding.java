/*
 * Connects an ActivityManageActivity to its layout. The constructor finds each required view in
 * the source view by id, casts it, and stores it in the target's fields. It also sends clicks on
 * the publish text view to target.onViewClicked through a debouncing listener. unbind releases
 * those references and detaches the listener, and it may run only once per binding.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ActivityManageActivity_ViewBinding implements Unbinder {
  private ActivityManageActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View publishActivityView;

  @UiThread
  public ActivityManageActivity_ViewBinding(final ActivityManageActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_activity, "field 'tvPublishActivity' and method 'onViewClicked'");
    target.tvPublishActivity = Utils.castView(view, R.id.tv_publish_activity, "field 'tvPublishActivity'", TextView.class);
    publishActivityView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops a repeat click that
    // arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityManageActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvPublishActivity = null;
    target.rvActivity = null;
    target.llContent = null;

    publishActivityView.setOnClickListener(null);
    publishActivityView = null;
  }
}
