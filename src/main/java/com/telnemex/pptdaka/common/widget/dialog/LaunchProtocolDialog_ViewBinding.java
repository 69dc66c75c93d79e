/*
 * Connects a LaunchProtocolDialog to its inflated view. The constructor fills tvProtocol and
 * routes clicks on the agree and out views to onViewClick, and unbind undoes all of it. The two
 * click views are kept in fields so that unbind can remove their listeners.
 */
package com.telnemex.pptdaka.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class LaunchProtocolDialog_ViewBinding implements Unbinder {
    private LaunchProtocolDialog target;
    private View agreeView;
    private View outView;

    @UiThread
    public LaunchProtocolDialog_ViewBinding(final LaunchProtocolDialog target, View source) {
        this.target = target;
        // The findRequired helpers throw if the id is absent from source, putting the quoted
        // description in the error. A layout missing any of the three ids therefore fails here,
        // when the binding is made.
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClick'");
        agreeView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables it after the current event, so a fast double tap reaches onViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClick'");
        outView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LaunchProtocolDialog target = this.target;
        // The first call nulls target, so a second unbind throws instead of clearing views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProtocol = null;

        agreeView.setOnClickListener(null);
        agreeView = null;
        outView.setOnClickListener(null);
        outView = null;
    }
}
