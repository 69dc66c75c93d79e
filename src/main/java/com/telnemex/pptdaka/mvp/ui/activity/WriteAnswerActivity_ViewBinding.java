/*
 * Finds WriteAnswerActivity's six layout views and stores them in its fields, and unbind clears
 * them again.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class WriteAnswerActivity_ViewBinding implements Unbinder {
    private WriteAnswerActivity target;

    @UiThread
    public WriteAnswerActivity_ViewBinding(WriteAnswerActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteAnswerActivity target = this.target;
        // A second unbind fails here because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to its old views.
        target.topTitle = null;
        target.tvQuestion = null;
        target.etAnswer = null;
        target.rvPhoto = null;
        target.tvWordNumber = null;
        target.llParent = null;
    }
}
