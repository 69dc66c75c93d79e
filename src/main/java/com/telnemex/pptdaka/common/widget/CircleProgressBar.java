/*
 * Draws a light grey full ring, an arc over it for the share progress/max of one turn, and
 * optional centred text. Each setter clamps its value and calls invalidate. onDraw works the
 * geometry out again from the current size and padding on every pass.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * des:圆形进度条，环形显示进度，中间显示ProgressFormatter给出的文字
 */
public class CircleProgressBar extends View {

    private static final int RING_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF1DA1F2;
    private static final int TEXT_COLOR = 0xFF1DA1F2;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int max = 100;
    private int progress = 0;
    /**
     * Null until set; while null, onDraw draws no text.
     */
    private ProgressFormatter progressFormatter;

    /**
     * Gives the text shown in the middle for the current progress and max.
     */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ring and arc share one 4dp stroke, so the arc lies exactly over the ring.
        float strokeWidth = 4 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(RING_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps give the arc rounded ends; the ring has no ends, so it keeps the default cap.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
        textPaint.setColor(TEXT_COLOR);
        // Centre alignment lets onDraw pass the circle's centre straight in as the text's x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * Values below 1 are taken as 1, and the progress is kept within the new max.
     */
    public void setMax(int max) {
        // The floor of 1 keeps max positive, so the sweep 360 * progress / max in onDraw stays
        // finite; setMax(0) stores 1.
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    /**
     * Kept within 0 and max.
     */
    public void setProgress(int progress) {
        // Example: with max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * Without a formatter no text is drawn.
     */
    public void setProgressFormatter(ProgressFormatter progressFormatter) {
        this.progressFormatter = progressFormatter;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 60dp when the layout leaves the size open.
        int defaultSize = (int) (60 * getResources().getDisplayMetrics().density);
        // resolveSize takes the spec's size under EXACTLY, the smaller of 60dp and the limit under
        // AT_MOST, and 60dp when unspecified.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = ringPaint.getStrokeWidth() / 2;
        // Half the stroke is taken off because a stroke is centred on its path; this keeps the
        // whole ring inside the content box. Example: 60x60 content with a 4-pixel stroke gives
        // radius 28.
        float radius = Math.min(width, height) / 2f - half;
        // A view too small to hold the ring draws nothing at all.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // drawArc needs the circle's bounding square, so the arc matches the ring. Example:
        // progress 25 of max 100 sweeps 90 degrees.
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at twelve o'clock and runs clockwise.
        canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
        if (progressFormatter != null) {
            CharSequence text = progressFormatter.format(progress, max);
            if (text != null) {
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centres the box from ascent to descent on cy. Ascent is negative, so the
                // baseline ends up below the centre.
                float baseline = cy - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(text, 0, text.length(), cx, baseline, textPaint);
            }
        }
    }
}
