/*
 * Counts down once a second on the shared AppUtils handler, showing the seconds left on a TextView
 * and keeping it disabled until zero. At zero it re-enables the view and stops. One shared
 * instance is used, and start takes the remaining time in milliseconds.
 */
package com.telnemex.pptdaka.common.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * des:重新获取倒计时，倒计时期间按钮不可点击
 */

public class CountdownTimer implements Runnable {
    private long millisRemaining;
    private long elapsedMillis;
    private TextView textView;

    private CountdownTimer() {
    }

    private static CountdownTimer instance;

    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;
    }

    @Override
    public void run() {
        elapsedMillis = elapsedMillis + 1000;
        millisRemaining = millisRemaining - 1000;
        // Formats only the seconds field of the remaining time; for example, start(5000) shows 04
        // after the first tick leaves 4000.
        String mytime = new SimpleDateFormat("ss").format(new Date(millisRemaining));
        if (textView != null) {
            textView.setText(mytime + "s后重新获取");
            textView.setEnabled(false);
        }
        // The next tick is posted before the zero check, so stop must remove it to end the loop;
        // zero is reached only when the start value is a multiple of 1000.
        AppUtils.getHandler().postDelayed(this, 1000);
        if (textView != null && millisRemaining == 0) {
            textView.setText("点击重新获取");
            textView.setEnabled(true);
            stop();
        }
    }

    public void start(long millisRemaining, TextView textView) {
        this.millisRemaining = millisRemaining;
        this.textView = textView;
        AppUtils.getHandler().postDelayed(this, 1000);
    }

    public void stop() {
        AppUtils.getHandler().removeCallbacks(this);
        textView = null;
    }
}
