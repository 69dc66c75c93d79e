package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Input field with a delete icon at its right end: the icon shows while the field has focus and
 * text, and a tap on it clears the text. The icon is the layout's drawableRight, or the
 * platform's delete icon when the layout sets none.
 */
public class DeletableEditText extends AppCompatEditText {
    private Drawable deleteIcon;

    public DeletableEditText(Context context) {
        this(context, null);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        deleteIcon = getCompoundDrawables()[2];
        if (deleteIcon == null) {
            deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        }
        if (deleteIcon != null) {
            deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // onFocusChanged can come from the superclass constructor, before init has run.
        if (deleteIcon == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable shown = getCompoundDrawables()[2];
        if (shown != null && event.getAction() == MotionEvent.ACTION_UP) {
            // A tap within the icon's width from the right padding edge clears the field.
            int right = getWidth() - getPaddingRight();
            if (event.getX() <= right && event.getX() >= right - shown.getBounds().width()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
