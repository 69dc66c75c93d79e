package com.telnemex.pptdaka.common.widget.richText.listener;

import android.view.View;

import com.telnemex.pptdaka.common.widget.richText.model.UserModel;

/**
 * A tap on an @-mention of a RichTextView.
 */
public interface UserClickListener {
    void onUserClick(View view, UserModel userModel);
}
