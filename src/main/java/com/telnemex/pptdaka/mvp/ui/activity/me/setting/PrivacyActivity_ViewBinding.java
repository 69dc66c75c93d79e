/*
 * Looks up PrivacyActivity's two SettingItemView rows and its TopNavigationLayout title by id
 * under the given root view, and sets them on the activity. Utils fails if a view is missing or
 * has another type. unbind() nulls those three fields and the stored target. A second call throws
 * IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.SettingItemView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    target.mPrivacySetting = Utils.findRequiredViewAsType(source, R.id.privacy_setting, "field 'mPrivacySetting'", SettingItemView.class);
    target.mPrivacySettingBlackNames = Utils.findRequiredViewAsType(source, R.id.privacy_setting_black_names, "field 'mPrivacySettingBlackNames'", SettingItemView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind() call fail the check above.
    this.target = null;

    target.mPrivacySetting = null;
    target.mPrivacySettingBlackNames = null;
    target.mTitle = null;
  }
}
