/*
 * Wires SearchActivity's annotated fields to the views with matching ids under the given root, and
 * routes taps on the cancel and clear-history views to onViewClicked. Each lookup throws if the
 * view is absent or has the wrong type, so the layout must contain every id listed. The two
 * clickable views are also kept in their own fields. This lets unbind detach their listeners after
 * it has nulled the activity's fields. unbind works once; a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.flyco.tablayout.CommonTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held so that unbind can remove this view's click listener after the activity field for it has
   * been nulled.
   */
  private View viewHomeSearchCancel;

  private View viewHomeSearchClearHistory;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the exception message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.home_search_cancel, "field 'mHomeSearchCancel' and method 'onViewClicked'");
    target.mHomeSearchCancel = Utils.castView(view, R.id.home_search_cancel, "field 'mHomeSearchCancel'", TextView.class);
    viewHomeSearchCancel = view;
    // The debouncing listener passes one click through and ignores further clicks that arrive
    // right after it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActSearchIv = Utils.findRequiredViewAsType(source, R.id.act_search_iv, "field 'mActSearchIv'", ImageView.class);
    target.mHomeSearchEt = Utils.findRequiredViewAsType(source, R.id.home_search_et, "field 'mHomeSearchEt'", DeletableEditText.class);
    target.mActHomeSearchTagRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_home_search_tag_recyclerview, "field 'mActHomeSearchTagRecyclerview'", RecyclerView.class);
    target.mActHomeSearchHistoryRcy = Utils.findRequiredViewAsType(source, R.id.act_home_search_history_rcy, "field 'mActHomeSearchHistoryRcy'", RecyclerView.class);
    // Same steps as the cancel view: find it, cast it, remember it and attach the click listener.
    view = Utils.findRequiredView(source, R.id.home_search_clear_history, "field 'mHomeSearchClearHistory' and method 'onViewClicked'");
    target.mHomeSearchClearHistory = Utils.castView(view, R.id.home_search_clear_history, "field 'mHomeSearchClearHistory'", TextView.class);
    viewHomeSearchClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityHomeSearchBefore = Utils.findRequiredViewAsType(source, R.id.activity_home_search_before, "field 'mActivityHomeSearchBefore'", LinearLayout.class);
    target.mActSearchStl = Utils.findRequiredViewAsType(source, R.id.act_search_stl, "field 'mActSearchStl'", CommonTabLayout.class);
    target.mActSearchResultRv = Utils.findRequiredViewAsType(source, R.id.act_search_result_rv, "field 'mActSearchResultRv'", RecyclerView.class);
    target.mActSearchResultSpecial = Utils.findRequiredViewAsType(source, R.id.act_search_result_special, "field 'mActSearchResultSpecial'", RecyclerView.class);
    target.mActSearchResultCl = Utils.findRequiredViewAsType(source, R.id.act_search_result_cl, "field 'mActSearchResultCl'", CoordinatorLayout.class);
    target.mActHomeSearchNodata = Utils.findRequiredViewAsType(source, R.id.act_home_search_nodata, "field 'mActHomeSearchNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSearchCancel = null;
    target.mActSearchIv = null;
    target.mHomeSearchEt = null;
    target.mActHomeSearchTagRecyclerview = null;
    target.mActHomeSearchHistoryRcy = null;
    target.mHomeSearchClearHistory = null;
    target.mActivityHomeSearchBefore = null;
    target.mActSearchStl = null;
    target.mActSearchResultRv = null;
    target.mActSearchResultSpecial = null;
    target.mActSearchResultCl = null;
    target.mActHomeSearchNodata = null;

    // The saved view references make this possible, since the activity's fields were already
    // cleared above.
    viewHomeSearchCancel.setOnClickListener(null);
    viewHomeSearchCancel = null;
    viewHomeSearchClearHistory.setOnClickListener(null);
    viewHomeSearchClearHistory = null;
  }
}
