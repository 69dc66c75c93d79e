package com.telnemex.pptdaka.common.widget.richText.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnemex.pptdaka.common.widget.richText.listener.UserClickListener;
import com.telnemex.pptdaka.common.widget.richText.model.UserModel;

/**
 * Marks one @-mention in a text: drawn in the mention colour without underline, and a tap hands
 * its user to the listener.
 */
public class MentionSpan extends ClickableSpan {
    private final UserModel userModel;
    private final int color;
    private UserClickListener listener;

    public MentionSpan(UserModel userModel, int color, UserClickListener listener) {
        this.userModel = userModel;
        this.color = color;
        this.listener = listener;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onUserClick(widget, userModel);
        }
    }
}
