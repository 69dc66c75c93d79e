/*
 * Counts down in whole seconds by posting itself to the app's shared handler every 1000 ms once
 * start is called. Each tick lowers the remaining time, shows the seconds in the bound TextView
 * while keeping it disabled, and passes the same number to the listener. When the remaining time
 * reaches zero, the view is re-enabled, onFinish fires and stop cancels the tick that is already
 * queued.
 */
package com.telnemex.pptdaka.common.utils;

import android.widget.TextView;

/**
 * 获取验证码计时器
 */

public class CountdownTimer2 implements Runnable {

    /**
     * Set by start and cleared by stop, so it reports whether ticks may still be queued.
     */
    private boolean running;

    /**
     * Lowered by 1000 on each tick; the finish branch in run only fires when it lands exactly on
     * zero.
     */
    private long remainingMillis;

    private long elapsedMillis;

    /**
     * Holds the last seconds value as text, and goes back to "0" when stop runs.
     */
    private String currentText = "0";

    private TextView textView;

    CountdownListener listener;

    @Override
    public void run() {
        // Trace of start(3000): the ticks at 1 s, 2 s and 3 s show 2, 1 and 0; on the third tick
        // the zero branch replaces the text and finishes.
        elapsedMillis += 1000;
        remainingMillis -= 1000;
        // The text is the whole number of seconds remaining. For example, 30000 ms shows "30",
        // and 90000 ms shows "90".
        currentText = String.valueOf(remainingMillis / 1000);

        if (textView != null) {
            textView.setText(currentText + "s后重新获取");
            textView.setEnabled(false);
        }

        if (listener != null) {
            // The text is always a plain number of seconds, so parseLong accepts it.
            long remaining = Long.parseLong(currentText);
            listener.onTick(remaining);
        }


        //递归
        AppUtils.getHandler().postDelayed(this, 1000);
        // The next tick has already been posted just above, so the stop() call in this branch has
        // to remove it, or the countdown would keep running below zero.
        if (remainingMillis == 0) {
            if (textView != null) {
                textView.setText("点击重新获取");
                textView.setEnabled(true);
            }
            if (listener != null) listener.onFinish();
            stop();
        }
    }

    /**
     * Only resets the remaining time; the first tick comes one second later, so the view is not
     * touched until then.
     */
    public void start(long totalCountMillis) {
        running = true;
        remainingMillis = totalCountMillis;

        AppUtils.getHandler().postDelayed(this, 1000);
    }

    public String getText() {
        return currentText;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        // Drops every queued post of this runnable, and clears the view so a later run cannot
        // write to a stale TextView.
        AppUtils.getHandler().removeCallbacks(this);
        textView = null;
        currentText = "0";
        running = false;
    }

    public interface CountdownListener {
        /**
         * 倒计时完成后触发回调
         */
        void onFinish();

        /**
         * 每隔1秒触发回调
         *
         * @param count 剩余的秒数
         */
        void onTick(long count);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }
}
