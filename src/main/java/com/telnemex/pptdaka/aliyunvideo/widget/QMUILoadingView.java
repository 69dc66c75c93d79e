/*
 * Spinner view that draws twelve line spokes in a ring, each more opaque than the last. A
 * repeating ValueAnimator turns the ring in 30-degree steps. The animator runs while the view is
 * attached and visible, and it is torn down when the view is detached or hidden. Each animator
 * update stores the step and invalidates, and onDraw turns that step into the ring's start angle.
 */
package com.telnemex.pptdaka.aliyunvideo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class QMUILoadingView extends View {
    private int color;
    private int size;
    private Paint paint;
    private ValueAnimator animator;
    private int step;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    public QMUILoadingView(Context context) {
        this(context, null);
    }
    public QMUILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public QMUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                QMUILoadingView.this.step = ((Integer) animation.getAnimatedValue()).intValue();
                QMUILoadingView.this.invalidate();
            }
        };
        // Defaults are a light gray color and a 72-pixel square; onMeasure ignores the parent's
        // constraints and always uses this size.
        this.color = Color.parseColor("#DDDDDD");
        this.size = 72;
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setColor(this.color);
    }
    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
        invalidate();
    }
    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }
    /**
     * Builds the animator lazily, cycling 0 to 11 over 600 ms forever, so each step lasts about 50
     * ms. An animator that is built but not started is simply started again, and a running one is
     * left alone.
     */
    public void startAnimation() {
        if (this.animator == null) {
            this.animator = ValueAnimator.ofInt(0, 11);
            this.animator.addUpdateListener(this.updateListener);
            this.animator.setDuration(600L);
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.start();
        } else if (!this.animator.isStarted()) {
            this.animator.start();
        }
    }
    /**
     * Discards the animator entirely, so the next startAnimation builds a new one with a fresh
     * listener.
     */
    public void stopAnimation() {
        if (this.animator != null) {
            this.animator.removeUpdateListener(this.updateListener);
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
            this.animator = null;
        }
    }
    /**
     * With size 72, each spoke is 6 wide and 12 long. The canvas is rotated about its center by
     * the start angle, and each pass turns a further 30 degrees. It then moves out to the rim less
     * half a spoke width, draws, and moves back, so each pass ends at the center. Alpha rises from
     * 21 for the first spoke to 255 for the last.
     */
    private void drawSpokes(Canvas canvas, int startDegree) {
        int spokeWidth = this.size / 12;
        int spokeLength = this.size / 6;
        this.paint.setStrokeWidth(spokeWidth);
        canvas.rotate(startDegree, this.size / 2, this.size / 2);
        canvas.translate(this.size / 2, this.size / 2);
        for (int i = 0; i < 12; i++) {
            canvas.rotate(30.0f);
            this.paint.setAlpha((int) (((i + 1) * 255) / 12.0f));
            canvas.translate(0.0f, ((-this.size) / 2) + (spokeWidth / 2));
            canvas.drawLine(0.0f, 0.0f, 0.0f, spokeLength, this.paint);
            canvas.translate(0.0f, (this.size / 2) - (spokeWidth / 2));
        }
    }
    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(this.size, this.size);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // restoreToCount undoes the rotations and translations made in drawSpokes, so each frame
        // starts from an untransformed canvas.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, 31);
        // Step 3 gives 90 degrees and step 11 gives 330, after which the animator restarts at 0.
        int degree = this.step * 30;
        drawSpokes(canvas, degree);
        canvas.restoreToCount(saveCount);
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override // android.view.View
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility 0 is View.VISIBLE; INVISIBLE and GONE both stop and discard the animator.
        if (visibility == 0) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
