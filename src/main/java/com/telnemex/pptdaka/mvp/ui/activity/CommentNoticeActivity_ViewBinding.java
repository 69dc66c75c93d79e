/*
 * Binds CommentNoticeActivity's five view fields. The constructor looks up each view by id under
 * source and assigns it to the matching field. ButterKnife's findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind nulls those fields and allows only one call.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class CommentNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which uses it to find the fields to clear.
     */
    private CommentNoticeActivity target;

    @UiThread
    public CommentNoticeActivity_ViewBinding(CommentNoticeActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the lookup fails.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
        target.rvAnswerComment = Utils.findRequiredViewAsType(source, R.id.rv_answer_comment, "field 'rvAnswerComment'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentNoticeActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call fails
        // the check above.
        this.target = null;

        target.topTitle = null;
        target.rvAnswerComment = null;
        target.swipeLayout = null;
        target.etComment = null;
        target.llComment = null;
    }
}
