/*
 * Wires SettingActivity's annotated fields to views found under a source view and attaches the
 * exit row's click handler; unbind undoes both. The constructor resolves every id with
 * ButterKnife's required-view helpers, which throw if an id is missing or has the wrong type.
 * unbind clears the fields and the listener, and it may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.SettingItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the exit row.
   */
  private View clickListenerView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mActSettingAcountSafe = Utils.findRequiredViewAsType(source, R.id.act_setting_acount_safe, "field 'mActSettingAcountSafe'", SettingItemView.class);
    target.mActSettingNewmsg = Utils.findRequiredViewAsType(source, R.id.act_setting_newmsg, "field 'mActSettingNewmsg'", SettingItemView.class);
    target.mActSettingBindThirty = Utils.findRequiredViewAsType(source, R.id.act_setting_bind_thirty, "field 'mActSettingBindThirty'", SettingItemView.class);
    target.mViewWriteDataTitle = Utils.findRequiredViewAsType(source, R.id.view_write_data_title, "field 'mViewWriteDataTitle'", TextView.class);
    target.mDownloadTypeSw = Utils.findRequiredViewAsType(source, R.id.download_type_sw, "field 'mDownloadTypeSw'", Switch.class);
    target.mViewWriteDataItem = Utils.findRequiredViewAsType(source, R.id.view_write_data_item, "field 'mViewWriteDataItem'", RelativeLayout.class);
    target.mActSettingClearCache = Utils.findRequiredViewAsType(source, R.id.act_setting_clear_cache, "field 'mActSettingClearCache'", SettingItemView.class);
    target.mActSettingAboutZiliao = Utils.findRequiredViewAsType(source, R.id.act_setting_about_ziliao, "field 'mActSettingAboutZiliao'", SettingItemView.class);
    target.mActSettingMark = Utils.findRequiredViewAsType(source, R.id.act_setting_mark, "field 'mActSettingMark'", SettingItemView.class);
    // The exit row is looked up once and serves both the field and the click listener, so it is
    // fetched with findRequiredView and then cast.
    view = Utils.findRequiredView(source, R.id.activity_setting_exit, "field 'mActivitySettingExit' and method 'onViewClicked'");
    target.mActivitySettingExit = Utils.castView(view, R.id.activity_setting_exit, "field 'mActivitySettingExit'", TextView.class);
    clickListenerView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start the logout flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActSettingAcountSafe = null;
    target.mActSettingNewmsg = null;
    target.mActSettingBindThirty = null;
    target.mViewWriteDataTitle = null;
    target.mDownloadTypeSw = null;
    target.mViewWriteDataItem = null;
    target.mActSettingClearCache = null;
    target.mActSettingAboutZiliao = null;
    target.mActSettingMark = null;
    target.mActivitySettingExit = null;

    // Removing the listener drops the view's reference to this anonymous listener, which holds
    // target.
    clickListenerView.setOnClickListener(null);
    clickListenerView = null;
  }
}
