/*
 * Holds the 30 most recent levels in a fixed array that setAmplitude shifts left by one for each
 * new value. onDraw draws one round-capped vertical bar per slot, centred vertically in the padded
 * area, with half-height proportional to level / 90.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * 录音音量波形：每次 setAmplitude 把新的音量（分贝，0 到约 90）推入右侧，画成一排上下对称的竖条；
 * 传 0 清空波形。
 */
public class VisualizerView extends View {
    /** Loudest level the recorder reports: 20 * log10(32767). */
    private static final int MAX_AMPLITUDE = 90;
    /**
     * Number of bars and of levels kept; the oldest level drops off the left end.
     */
    private static final int BAR_COUNT = 30;

    private final int[] levels = new int[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VisualizerView(Context context) {
        this(context, null);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#1da1f2"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setAmplitude(int amplitude) {
        if (amplitude <= 0) {
            Arrays.fill(levels, 0);
        } else {
            // Moves every level one slot left and drops levels[0], so the newest value lands at
            // the right end.
            System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
            // Capping keeps a bar inside the view; 120 is stored as 90.
            levels[BAR_COUNT - 1] = Math.min(amplitude, MAX_AMPLITUDE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float step = (float) width / BAR_COUNT;
        // Each bar takes half its slot and the other half is a gap. Example: width 300 gives step
        // 10 and 5-pixel strokes.
        paint.setStrokeWidth(Math.max(1f, step / 2));
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Every bar keeps at least a dot, so silence still shows a line.
            float half = Math.max(1f, height / 2f * levels[i] / MAX_AMPLITUDE);
            // x is the middle of slot i.
            float x = getPaddingLeft() + step * i + step / 2;
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
        }
    }
}
