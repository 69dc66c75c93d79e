/*
 * Connects a SectionDetailsActivity to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it in the activity. It also attaches click
 * listeners to the start-study and materials views, and both listeners forward to onViewClicked.
 * Its own references to those two views let unbind detach the listeners after the activity's
 * fields are cleared.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class SectionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private SectionDetailsActivity target;

  private View startStudyView;

  private View sectionDataView;

  @UiThread
  public SectionDetailsActivity_ViewBinding(final SectionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has another type. The quoted description names the
    // field in the error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", TextView.class);
    target.tvSectionPage = Utils.findRequiredViewAsType(source, R.id.tv_section_page, "field 'tvSectionPage'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    // Clickable views are looked up as plain View first, so the same object can take the listener
    // and then be cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_start_study, "field 'tvStartStudy' and method 'onViewClicked'");
    target.tvStartStudy = Utils.castView(view, R.id.tv_start_study, "field 'tvStartStudy'", TextView.class);
    startStudyView = view;
    // The debouncing listener suppresses rapid repeat clicks. It passes the tapped view on, so
    // onViewClicked can tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvStudyProgress = Utils.findRequiredViewAsType(source, R.id.tv_study_progress, "field 'tvStudyProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_section_data, "field 'tvSectionData' and method 'onViewClicked'");
    target.tvSectionData = Utils.castView(view, R.id.tv_section_data, "field 'tvSectionData'", TextView.class);
    sectionDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionDetailsActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvSectionTitle = null;
    target.tvSectionPage = null;
    target.tvValidityTime = null;
    target.tvStartStudy = null;
    target.tvStudyProgress = null;
    target.tvSectionData = null;

    // Removing the listeners drops the views' references back to the activity.
    startStudyView.setOnClickListener(null);
    startStudyView = null;
    sectionDataView.setOnClickListener(null);
    sectionDataView = null;
  }
}
