package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class NewMsgActivity_ViewBinding implements Unbinder {
  private NewMsgActivity target;

  @UiThread
  public NewMsgActivity_ViewBinding(NewMsgActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type in the layout throws here, and the message names the
    // field.
    target.mSwitchMsgMusic = Utils.findRequiredViewAsType(source, R.id.switch_msg_music, "field 'mSwitchMsgMusic'", Switch.class);
    target.mSwitchMsgEvaluate = Utils.findRequiredViewAsType(source, R.id.switch_msg_evaluate, "field 'mSwitchMsgEvaluate'", Switch.class);
    target.mSwitchMsgBill = Utils.findRequiredViewAsType(source, R.id.switch_msg_bill, "field 'mSwitchMsgBill'", Switch.class);
    target.mSwitchMsgSystem = Utils.findRequiredViewAsType(source, R.id.switch_msg_system, "field 'mSwitchMsgSystem'", Switch.class);
    target.mMsgTextTime = Utils.findRequiredViewAsType(source, R.id.msg_text_time, "field 'mMsgTextTime'", Switch.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMsgActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. Listeners the activity set on the switches stay on the views.
    target.mSwitchMsgMusic = null;
    target.mSwitchMsgEvaluate = null;
    target.mSwitchMsgBill = null;
    target.mSwitchMsgSystem = null;
    target.mMsgTextTime = null;
    target.mTitle = null;
  }
}
