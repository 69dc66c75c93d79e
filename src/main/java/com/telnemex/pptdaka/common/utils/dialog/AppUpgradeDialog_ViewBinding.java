/*
 * Connects the upgrade dialog's layout to its fields and click handler. The constructor looks up
 * each view by id, casts it, and stores it on the dialog. For the cancel, market, download and
 * close views it also attaches a debouncing listener that forwards to onViewClicked, which tells
 * the four apart by view id. unbind undoes all of this, clearing the dialog's fields and the
 * listeners, and may run only once per binding.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class AppUpgradeDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null means the bindings were already cleared, which the guard in unbind
     * checks.
     */
    private AppUpgradeDialog target;

    /**
     * Private copies of the clickable views, so unbind can still remove their listeners after the
     * dialog's own fields have been nulled.
     */
    private View cancelBtnView;
    private View marketView;
    private View downloadView;
    private View closeView;

    @UiThread
    public AppUpgradeDialog_ViewBinding(AppUpgradeDialog target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout or the view has another type, this throws an
        // exception naming the field in the quoted text. A layout change therefore fails at bind
        // time rather than later with a null field.
        target.mDialogAppUpgradeContent = Utils.findRequiredViewAsType(source, R.id.dialog_app_upgrade_content, "field 'mDialogAppUpgradeContent'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.dialog_app_upgrade_cancel_btn, "field 'mDialogAppUpgradeCancelBtn' and method 'onViewClicked'");
        target.mDialogAppUpgradeCancelBtn = Utils.castView(view, R.id.dialog_app_upgrade_cancel_btn, "field 'mDialogAppUpgradeCancelBtn'", TextView.class);
        cancelBtnView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. A double tap therefore cannot start two downloads or two store launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the tapped view, and that method
                // switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'onViewClicked'");
        target.tvMarket = Utils.castView(view, R.id.tv_market, "field 'tvMarket'", TextView.class);
        marketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppUpgradeDialog target = this.target;
        // A second unbind call fails here instead of hitting null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before anything else, so any later unbind call fails the guard.
        this.target = null;

        target.mDialogAppUpgradeContent = null;
        target.mDialogAppUpgradeCancelBtn = null;
        target.tvMarket = null;
        target.tvDownload = null;
        target.ivClose = null;

        // Detaching each listener drops the views' references to the dialog's click handler.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        marketView.setOnClickListener(null);
        marketView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
