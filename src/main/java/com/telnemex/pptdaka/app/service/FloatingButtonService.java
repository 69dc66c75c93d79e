/*
 * Shows a draggable "Debug" overlay window for as long as the service runs. onCreate builds the
 * window parameters once, onStartCommand adds the button, and onDestroy removes it and clears the
 * running flag. DragListener moves the button by changing the shared layoutParams, so the next
 * drag starts from where the button was left. It reports a touch as handled only once the finger
 * has strayed more than 5 pixels, so short touches still reach the click listener.
 */
package com.telnemex.pptdaka.app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnemex.pptdaka.mvp.ui.activity.me.DebugActivity;

/**
 * Keeps a small "Debug" button floating over every screen (it needs the draw-over-other-apps
 * permission). The button can be dragged; a tap opens DebugActivity.
 */
public class FloatingButtonService extends Service {
    /** True while the button is shown, so it is never added twice. */
    public static boolean running = false;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private TextView button;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From Android 8 on, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is only
        // used on older systems.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
        // touches outside the button to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        // With START|TOP gravity, x and y are offsets from the top-left corner, so the button
        // starts at the left edge, 300 px down.
        layoutParams.y = 300;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showButton();
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showButton() {
        // onStartCommand runs on every startService call, so a repeated start must not add a
        // second view.
        if (button != null) {
            return;
        }
        button = new TextView(getApplicationContext());
        button.setText("Debug");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xAA000000);
        // 10 dp in pixels; at density 3.0 this gives 30 px of padding on each side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnTouchListener(new DragListener());
        button.setOnClickListener(v -> DebugActivity.start(this));
        windowManager.addView(button, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (button != null) {
            // Without this, the overlay would stay on screen after the service is gone.
            windowManager.removeView(button);
            button = null;
        }
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Moves the button with the finger; a touch that hardly moved stays a click. */
    private class DragListener implements android.view.View.OnTouchListener {
        private int startX;
        private int startY;
        private int downX;
        private int downY;
        private boolean moved;

        @Override
        public boolean onTouch(android.view.View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    downX = startX;
                    downY = startY;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // The distance is measured from the down point, not from the last move, so a
                    // slow drag still passes the threshold.
                    if (Math.abs(nowX - downX) > 5 || Math.abs(nowY - downY) > 5) {
                        moved = true;
                    }
                    // Adds only the change since the last event: a raw x of 200 followed by 230
                    // moves the window 30 px right, and 230 becomes the new start.
                    layoutParams.x += nowX - startX;
                    layoutParams.y += nowY - startY;
                    startX = nowX;
                    startY = nowY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            // A drag is consumed here; a tap falls through to the click listener.
            return moved;
        }
    }
}
