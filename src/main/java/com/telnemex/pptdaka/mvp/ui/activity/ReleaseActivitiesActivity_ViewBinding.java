/*
 * Connects ReleaseActivitiesActivity's eleven annotated fields to views found under a source view.
 * Clicks on the URL link and the commit view are routed to the activity's onViewClicked. Each
 * lookup requires the id to exist and to have the expected type, so a layout missing any of these
 * views fails in the constructor. The two clickable views are kept so unbind can detach their
 * listeners. unbind nulls every field it set and works once only; a second call throws
 * IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ReleaseActivitiesActivity_ViewBinding implements Unbinder {
  private ReleaseActivitiesActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View tvActivityUrlView;
  private View tvCommitView;

  @UiThread
  public ReleaseActivitiesActivity_ViewBinding(final ReleaseActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the failing field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.etActivityTitle = Utils.findRequiredViewAsType(source, R.id.et_activity_title, "field 'etActivityTitle'", EditText.class);
    // One lookup supplies both the tvActivityUrl field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_url, "field 'tvActivityUrl' and method 'onViewClicked'");
    target.tvActivityUrl = Utils.castView(view, R.id.tv_activity_url, "field 'tvActivityUrl'", TextView.class);
    tvActivityUrlView = view;
    // Debouncing collapses rapid repeated taps, so a double tap on the link opens the web page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etActivityUrl = Utils.findRequiredViewAsType(source, R.id.et_activity_url, "field 'etActivityUrl'", EditText.class);
    target.etActivityContacts = Utils.findRequiredViewAsType(source, R.id.et_activity_contacts, "field 'etActivityContacts'", EditText.class);
    target.etActivityIntroduction = Utils.findRequiredViewAsType(source, R.id.et_activity_introduction, "field 'etActivityIntroduction'", EditText.class);
    target.tvWordLimit = Utils.findRequiredViewAsType(source, R.id.tv_word_limit, "field 'tvWordLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The same debounced routing applies to submit, so a quick double tap calls releaseActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.etActivityPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_phone, "field 'etActivityPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivitiesActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etActivityTitle = null;
    target.tvActivityUrl = null;
    target.etActivityUrl = null;
    target.etActivityContacts = null;
    target.etActivityIntroduction = null;
    target.tvWordLimit = null;
    target.tvCommit = null;
    target.scrollView = null;
    target.tvRemind = null;
    target.etActivityPhone = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer hold the activity.
    tvActivityUrlView.setOnClickListener(null);
    tvActivityUrlView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
