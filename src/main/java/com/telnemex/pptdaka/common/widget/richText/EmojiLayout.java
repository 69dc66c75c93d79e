/*
 * Holds three face-panel containers and a RichEditText and hands them out through getters. Only
 * the edit text has a setter, setEditTextSmile.
 */
package com.telnemex.pptdaka.common.widget.richText;

import android.widget.LinearLayout;

public class EmojiLayout extends LinearLayout {
    private LinearLayout edittextBarViewGroupFace;
    private LinearLayout edittextBarLlFaceContainer;
    private LinearLayout edittextBarMore;

    private RichEditText editText;

    public LinearLayout getEdittextBarViewGroupFace() {
        return edittextBarViewGroupFace;
    }

    public LinearLayout getEdittextBarLlFaceContainer() {
        return edittextBarLlFaceContainer;
    }

    public LinearLayout getEdittextBarMore() {
        return edittextBarMore;
    }

    /**
     * Returns the same field as getEditTextSmile, so both getters always give the same instance.
     */
    public RichEditText getEditTextEmoji() {
        return editText;
    }

    public RichEditText getEditTextSmile() {
        return this.editText;
    }

    public void setEditTextSmile(RichEditText editText) {
        this.editText = editText;
    }

    protected EmojiLayout() {
        super(null);
    }
}
