/*
 * Binds ContactAddLocalActivity's single ListView field from the root view and clears it on
 * unbind. The lookup throws if contact_add_local_friends is missing or not a ListView, and a
 * second unbind throws IllegalStateException because the target is dropped on the first call.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class ContactAddLocalActivity_ViewBinding implements Unbinder {
  private ContactAddLocalActivity target;

  @UiThread
  public ContactAddLocalActivity_ViewBinding(ContactAddLocalActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.contact_add_local_friends, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAddLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
