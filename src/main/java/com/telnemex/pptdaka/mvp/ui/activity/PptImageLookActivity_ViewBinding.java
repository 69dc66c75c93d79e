/*
 * Binds the views of the image viewer layout to PptImageLookActivity's fields with ButterKnife,
 * and releases them on unbind. Of the seven views found by id, the close, two share and
 * orientation buttons also get a click listener that calls the activity's onViewClicked. Those
 * four are kept here so unbind can remove the listeners after the activity's fields are nulled,
 * and calling unbind a second time throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PptImageLookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it first and uses that state to reject repeated calls.
     */
    private PptImageLookActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those before it removes the
     * listeners.
     */
    private View viewCloseTv;
    private View viewWeixinTv;
    private View viewPengyouTv;
    private View viewLandscapeTv;

    @UiThread
    public PptImageLookActivity_ViewBinding(final PptImageLookActivity target, View source) {
        this.target = target;

        View view;
        // Throws if either id is missing under source or the view has another class, naming the
        // field in the message.
        target.mImgeListVp = Utils.findRequiredViewAsType(source, R.id.imge_list_vp, "field 'mImgeListVp'", ViewPager.class);
        target.mImgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'mImgLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_tv, "field 'mCloseTv' and method 'onViewClicked'");
        target.mCloseTv = Utils.castView(view, R.id.close_tv, "field 'mCloseTv'", TextView.class);
        viewCloseTv = view;
        // Each anonymous listener captures target and filters rapid repeat taps before forwarding
        // to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHomeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_tv, "field 'mHomeItemTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weixin_tv, "field 'mWeixinTv' and method 'onViewClicked'");
        target.mWeixinTv = Utils.castView(view, R.id.weixin_tv, "field 'mWeixinTv'", ImageView.class);
        viewWeixinTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pengyou_tv, "field 'mPengyouTv' and method 'onViewClicked'");
        target.mPengyouTv = Utils.castView(view, R.id.pengyou_tv, "field 'mPengyouTv'", ImageView.class);
        viewPengyouTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.landscape_tv, "field 'mLandscapeTv' and method 'onViewClicked'");
        target.mLandscapeTv = Utils.castView(view, R.id.landscape_tv, "field 'mLandscapeTv'", TextView.class);
        viewLandscapeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PptImageLookActivity target = this.target;
        // A second unbind fails here with "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgeListVp = null;
        target.mImgLl = null;
        target.mCloseTv = null;
        target.mHomeItemTitleTv = null;
        target.mWeixinTv = null;
        target.mPengyouTv = null;
        target.mLandscapeTv = null;

        // Removing the listeners cuts the references from the views back to the activity. The kept
        // views are then dropped as well.
        viewCloseTv.setOnClickListener(null);
        viewCloseTv = null;
        viewWeixinTv.setOnClickListener(null);
        viewWeixinTv = null;
        viewPengyouTv.setOnClickListener(null);
        viewPengyouTv = null;
        viewLandscapeTv.setOnClickListener(null);
        viewLandscapeTv = null;
    }
}
