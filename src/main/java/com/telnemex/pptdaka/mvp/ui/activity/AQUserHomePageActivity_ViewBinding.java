/*
 * Binds AQUserHomePageActivity's six annotated view fields through ButterKnife and clears them
 * again. The constructor looks up each view by id in the given source view and assigns it to the
 * activity. unbind drops the activity reference and nulls every field it set.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AQUserHomePageActivity_ViewBinding implements Unbinder {
    private AQUserHomePageActivity target;

    @UiThread
    public AQUserHomePageActivity_ViewBinding(AQUserHomePageActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.etvUserIntro = Utils.findRequiredViewAsType(source, R.id.etv_user_intro, "field 'etvUserIntro'", ExpandableTextView.class);
        target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
        target.adlLayout = Utils.findRequiredViewAsType(source, R.id.adl_layout, "field 'adlLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // "Bindings already cleared." instead of nulling fields twice.
        AQUserHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the view references lets the views be collected while the activity object is
        // still reachable.
        target.topTitle = null;
        target.tvUserNickname = null;
        target.etvUserIntro = null;
        target.civUserAvatar = null;
        target.rvAnswer = null;
        target.adlLayout = null;
    }
}
