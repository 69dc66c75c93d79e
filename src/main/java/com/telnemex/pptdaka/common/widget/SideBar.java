/*
 * Draws a vertical strip of the letters A–Z and "#" in equal slots and maps touches to a slot.
 * While a finger is down or moving, each change of slot reports the letter to the listener, shows
 * it in the optional overlay TextView given to setTextView, and redraws with that letter
 * highlighted. Lifting or cancelling the touch clears the highlight and hides the overlay.
 * currentIndex is the state that drawing and touch handling share, and -1 means no letter.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {
    private OnTouchingLetterChangedListener touchingLetterListener;
    /**
     * The array is static, so every SideBar shares it. Drawing and touch mapping both divide by
     * its length.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z","#"};
    private int currentIndex = -1;
    private Paint paint = new Paint();
    private TextView letterTextView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 为SideBar设置显示首字母的TextView
     */
    public void setTextView(TextView textView) {
        letterTextView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540 px view with 27 letters gets 20 px slots, and any remainder is
        // left blank at the bottom.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.rgb(154, 154, 154));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#fd8d29"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The text baseline sits at the bottom of slot i, so i = 2 with 20 px slots draws at y
            // = 60.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset also clears the highlight settings, which is why colour, typeface and size are
            // set again at the start of each pass.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = currentIndex;
        final OnTouchingLetterChangedListener listener = touchingLetterListener;
        // Scales the touch y to a slot: y = 130 on a 540 px view gives 130 / 540 * 27 = 6.5,
        // truncated to 6, which is "G". A y below the view gives 27 or more and is ignored below.
        final int c = (int) ((y / getHeight()) * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                if (letterTextView != null) {
                    letterTextView.setVisibility(INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                if (letterTextView != null) {
                    letterTextView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Only a change of slot fires, so moving within one letter does not repeat the
                // callback.
                if (oldChoose != c && c >= 0 && c < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[c]);
                    }
                    if (letterTextView != null) {
                        letterTextView.setText(letters[c]);
                        letterTextView.setVisibility(VISIBLE);
                    }

                    currentIndex = c;
                    invalidate();
                }
                break;
        }
        // Returning true keeps the whole gesture, including moves that leave the view's bounds.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener l) {
        this.touchingLetterListener = l;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
