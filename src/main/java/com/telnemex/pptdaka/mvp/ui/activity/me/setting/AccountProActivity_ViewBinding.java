/*
 * Binds AccountProActivity's switch and RecyclerView by id and throws if either view is missing or
 * has the wrong type. unbind nulls both fields and clears target, so calling it a second time
 * throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class AccountProActivity_ViewBinding implements Unbinder {
    private AccountProActivity target;

    @UiThread
    public AccountProActivity_ViewBinding(AccountProActivity target, View source) {
        this.target = target;


        target.mSwitchProSwitch = Utils.findRequiredViewAsType(source, R.id.switch_pro_switch, "field 'mSwitchProSwitch'", Switch.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountProActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchProSwitch = null;
        target.mRecyclerView = null;

    }
}
