/*
 * Fills CommonUseActivity's view fields from a root view and clears them again on unbind. Each
 * lookup uses findRequiredViewAsType, which throws with the quoted field name if the id is missing
 * or the view has another type. unbind works once: it drops the target first, so a second call
 * throws IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class CommonUseActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the fields; it is null after unbind.
   */
  private CommonUseActivity target;

  @UiThread
  public CommonUseActivity_ViewBinding(CommonUseActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mCommonUseAll = Utils.findRequiredViewAsType(source, R.id.common_use_all, "field 'mCommonUseAll'", CheckBox.class);
    target.mCommonUseaTelnemex = Utils.findRequiredViewAsType(source, R.id.common_usea_telnemex, "field 'mCommonUseaTelnemex'", CheckBox.class);
    target.mCommonUseAttentionMe = Utils.findRequiredViewAsType(source, R.id.common_use_attention_me, "field 'mCommonUseAttentionMe'", CheckBox.class);
    target.mCommonUseClose = Utils.findRequiredViewAsType(source, R.id.common_use_close, "field 'mCommonUseClose'", CheckBox.class);
    target.mAMeAll = Utils.findRequiredViewAsType(source, R.id.a_me_all, "field 'mAMeAll'", CheckBox.class);
    target.mAUseaTelnemex = Utils.findRequiredViewAsType(source, R.id.a_usea_telnemex, "field 'mAUseaTelnemex'", CheckBox.class);
    target.mAUseAttentionMe = Utils.findRequiredViewAsType(source, R.id.a_use_attention_me, "field 'mAUseAttentionMe'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonUseActivity target = this.target;
    // Guards against a second unbind, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCommonUseAll = null;
    target.mCommonUseaTelnemex = null;
    target.mCommonUseAttentionMe = null;
    target.mCommonUseClose = null;
    target.mAMeAll = null;
    target.mAUseaTelnemex = null;
    target.mAUseAttentionMe = null;
  }
}
