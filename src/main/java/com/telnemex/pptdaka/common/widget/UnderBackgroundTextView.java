/*
 * A text view that can paint a filled band across the lower half of its area before drawing its
 * text, so the text sits on top of the band. Whether the band shows, and its colour, come from XML
 * attributes. The defaults are shown and a light tint. Both can be changed later through the two
 * setters, and each setter asks for a redraw.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telnemex.pptdaka.R;

public class UnderBackgroundTextView extends AppCompatTextView {

    private Paint underlinePaint;
    private boolean showUnderBackground;
    private int underlineBackgroundColor;

    public UnderBackgroundTextView(Context context) {
        this(context, null);
    }

    public UnderBackgroundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderBackgroundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderBackgroundTextView);
        // In the UnderBackgroundTextView styleable, index 0 is the show flag and index 1 is the
        // colour.
        showUnderBackground = typedArray.getBoolean(0, true);
        underlineBackgroundColor = typedArray.getColor(1, Color.parseColor("#fff4e5"));
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        underlinePaint.setColor(underlineBackgroundColor);
        underlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 设置底边线背景颜色
     * @param underlineBackgroundColor
     */
    public void setUnderLineBackgroundColor(int underlineBackgroundColor) {
        // Only the paint is changed, and invalidate makes the next draw use the new colour.
        this.underlinePaint.setColor(underlineBackgroundColor);
        invalidate();
    }

    /**
     * @param showUnderBackground  是否显示下边线背景，true：显示，false：隐藏
     */
    public void setShowUnderBackground(boolean showUnderBackground) {
        this.showUnderBackground = showUnderBackground;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showUnderBackground) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            canvas.save();
            // The band covers the lower half: a view 40 px tall gets a full-width band from y = 20
            // to 40.
            canvas.drawRect(0, measuredHeight / 2 , measuredWidth, measuredHeight, underlinePaint);
            canvas.restore();
        }
        // The band is drawn first and the text after it, so the text stays on top.
        super.onDraw(canvas);
    }

}
