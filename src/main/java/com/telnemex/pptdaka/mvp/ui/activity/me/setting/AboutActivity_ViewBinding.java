/*
 * Connects AboutActivity's @BindView fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each view by id in source and casts it to the field's
 * type. The three clickable rows also get a DebouncingOnClickListener that passes the tapped view
 * to target.onViewClicked, and they are kept in private fields so their listeners can be removed
 * later. unbind nulls every field, detaches those listeners and clears target. The constructor
 * runs once per binding and unbind may run only once after it.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TitleView;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been cleared.
     */
    private AboutActivity target;

    /**
     * These are the only references left for removing the click listeners after unbind has nulled
     * the target's fields.
     */
    private View viewAboutNotice;
    private View viewAboutAccount;
    private View viewAboutVersion;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, findRequiredViewAsType throws, and
        // the quoted description names the field in the message.
        target.mMineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mMineTitle'", TitleView.class);
        target.mImgAboutLogo = Utils.findRequiredViewAsType(source, R.id.img_about_logo, "field 'mImgAboutLogo'", ImageView.class);
        target.mTxtAboutVersion = Utils.findRequiredViewAsType(source, R.id.txt_about_version, "field 'mTxtAboutVersion'", TextView.class);
        target.mTxtAboutSys = Utils.findRequiredViewAsType(source, R.id.txt_about_sys, "field 'mTxtAboutSys'", TextView.class);
        target.mTxtMineMsgTips = Utils.findRequiredViewAsType(source, R.id.txt_mine_msg_tips, "field 'mTxtMineMsgTips'", TextView.class);
        // The lookup and the cast happen in two steps because the same view also receives a
        // listener. The description names both the field and the method, so a missing row is
        // reported against each of them.
        view = Utils.findRequiredView(source, R.id.rlayout_about_notice, "field 'mRlayoutAboutNotice' and method 'onViewClicked'");
        target.mRlayoutAboutNotice = Utils.castView(view, R.id.rlayout_about_notice, "field 'mRlayoutAboutNotice'", RelativeLayout.class);
        viewAboutNotice = view;
        // The debouncing listener drops rapid repeat taps before doClick runs, so one quick double
        // tap does not open two pages or start two update checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three rows call the same handler, which chooses its action by the clicked
                // view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_about_account, "field 'mRlayoutAboutAccount' and method 'onViewClicked'");
        target.mRlayoutAboutAccount = Utils.castView(view, R.id.rlayout_about_account, "field 'mRlayoutAboutAccount'", RelativeLayout.class);
        viewAboutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTxtVer = Utils.findRequiredViewAsType(source, R.id.txt_ver, "field 'mTxtVer'", TextView.class);
        target.mTxtVerGx = Utils.findRequiredViewAsType(source, R.id.txt_ver_gx, "field 'mTxtVerGx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_about_version, "field 'mRlayoutAboutVersion' and method 'onViewClicked'");
        target.mRlayoutAboutVersion = Utils.castView(view, R.id.rlayout_about_version, "field 'mRlayoutAboutVersion'", RelativeLayout.class);
        viewAboutVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMineTitle = null;
        target.mImgAboutLogo = null;
        target.mTxtAboutVersion = null;
        target.mTxtAboutSys = null;
        target.mTxtMineMsgTips = null;
        target.mRlayoutAboutNotice = null;
        target.mRlayoutAboutAccount = null;
        target.mTxtVer = null;
        target.mTxtVerGx = null;
        target.mRlayoutAboutVersion = null;

        // The listeners are removed through the stored views because the target's row fields were
        // already set to null above.
        viewAboutNotice.setOnClickListener(null);
        viewAboutNotice = null;
        viewAboutAccount.setOnClickListener(null);
        viewAboutAccount = null;
        viewAboutVersion.setOnClickListener(null);
        viewAboutVersion = null;
    }
}
