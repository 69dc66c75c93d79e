/*
 * Movement method for a TextView that highlights a ClickableSpan while it is pressed and fires its
 * onClick when the finger lifts. ACTION_DOWN finds the span under the touch, stores it in
 * clickableSpans and lays a background-color span over its range. ACTION_UP clicks that span and
 * removes the highlight, and any other action except a move clears the highlight without clicking.
 * Every event is then passed to Touch.onTouchEvent for scrolling.
 */
package com.telnemex.pptdaka.common.widget.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;

public class ClickableLinkMovementMethod extends BaseMovementMethod {
    public final String simpleName = ClickableLinkMovementMethod.class.getSimpleName();
    private BackgroundColorSpan pressedSpan;
    private ClickableSpan[] clickableSpans;
    /**
     * Color of the highlight span. The no-argument constructor reads it from resources, while the
     * other constructor takes it directly.
     */
    private int pressedColor;
    private int backgroundColor;
    private boolean noSpanPressed = true;


    public ClickableLinkMovementMethod() {
        backgroundColor = AppUtils.getContext().getResources().getColor(R.color.transparent);
        pressedColor = AppUtils.getContext().getResources().getColor(R.color.default_clickable_color);
    }

    public ClickableLinkMovementMethod(int pressedColor) {
        this.pressedColor = pressedColor;
        this.backgroundColor = AppUtils.getContext().getResources().getColor(R.color.transparent);
    }

    private void setNoSpanPressed(boolean noSpanPressed) {
        this.noSpanPressed = noSpanPressed;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch to layout coordinates by subtracting padding and adding scroll.
            // For example, x = 120 with 16 px of left padding and no scroll gives 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Gets the character offset nearest the touch on that line. getSpans(off, off) then
            // returns the spans that cover that offset.
            int off = layout.getOffsetForHorizontal(line, x);
            clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);

            if (clickableSpans.length > 0) {
                setNoSpanPressed(false);
                // When spans overlap, only the first span found is selected, highlighted and later
                // clicked.
                Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
                pressedSpan = new BackgroundColorSpan(pressedColor);
                // EXCLUSIVE_EXCLUSIVE stops the highlight from growing when text is inserted at
                // its edges.
                buffer.setSpan(pressedSpan, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setNoSpanPressed(true);
                widget.setBackgroundColor(backgroundColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // clickableSpans still holds what the last ACTION_DOWN found, so the click goes to the
            // span that was pressed even if the finger has moved since.
            if (clickableSpans.length > 0) {
                clickableSpans[0].onClick(widget);
                if (this.pressedSpan != null) {
                    buffer.removeSpan(pressedSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (this.pressedSpan != null) {
                buffer.removeSpan(pressedSpan);
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
