/*
 * Draws a red hollow circle only after a touch: paint stays null until the first ACTION_DOWN, so
 * onDraw draws nothing before that, and each later press rebuilds the paint and redraws.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class WaterwaveView extends View {
    private Paint paint;
    private int radius;
    float touchX;
    float touchY;

    public WaterwaveView(Context context) {
        super(context);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);//设置样式为空心
        paint.setAlpha(250);
        radius = 5;
        // Integer division: radius 5 divided by 3 gives a stroke width of 1.
        paint.setStrokeWidth(radius / 3);//设置空心边界宽度

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            return;
        }
        // Centre is fixed at (100, 100) in view pixels with radius 5.
        canvas.drawCircle(100, 100, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            touchX = event.getX();
            touchY = event.getY();
            initPaint();
            invalidate();
        }
        // Returning true for every action keeps the gesture's later events coming to this view.
        return true;
    }

}
