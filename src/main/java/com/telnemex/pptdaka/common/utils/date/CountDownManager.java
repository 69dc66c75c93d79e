/*
 * Runs one shared countdown toward an absolute end time and reports each tick to a listener as
 * days, hours, minutes and seconds. getInstance creates the single instance on first use, checking
 * again inside a lock on the class. start cancels any running timer, builds a new CountDownTimer
 * through createTimer for the time left, then either reports finished at once when the end is
 * already past or starts the timer; cancel stops and drops it.
 */
package com.telnemex.pptdaka.common.utils.date;

import android.os.CountDownTimer;

/**
 * <p>描述：倒计时管理 根据结束时间来计算当前时间距离结束时间的剩余时间回调
 */
public class CountDownManager {
    /**
     * Serves both as the tick period and as the divisor that turns remaining milliseconds into
     * seconds in onTick.
     */
    private int interval = 1000;//默认为1秒
    private static CountDownManager instance;
    private CountDownTimer timer;

    private CountDownManager() {

    }

    public static CountDownManager getInstance() {
        if (instance == null) {
            synchronized (CountDownManager.class) {
                if (instance == null)
                    instance = new CountDownManager();
            }
        }
        return instance;
    }

    private CountDownTimer createTimer(long millisInFuture, long countDownInterval, final CountDownListener listener) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time is split by integer division: 3,725,000 ms gives 3725 seconds, so
                // minute 62 and second 5, then the next step makes hour 1 and minute 2; partial
                // seconds are truncated, not rounded.
                int minute = (int) (millisUntilFinished / countDownInterval / 60);
                int second = (int) (millisUntilFinished / countDownInterval % 60);
                int hour = 0;
                int day = 0;
                if (minute >= 60) {
                    hour = minute / 60;
                    minute = minute % 60;
                }
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }
                if (listener != null)
                    listener.onTick(day, hour, minute, second);
            }

            @Override
            public void onFinish() {
                if (listener != null)
                    listener.onFinished();
            }
        };
    }

    public void start(long endTime, CountDownListener listener) {
        long currentTime = System.currentTimeMillis();
        long countDownTime = endTime - currentTime;
        if (timer != null)
            timer.cancel();
        timer = createTimer(countDownTime, interval, listener);
        // An end time exactly equal to now still starts a timer of zero length instead of
        // reporting finished here.
        if (endTime < currentTime) {
            if (listener != null)
                listener.onFinished();
        } else {
            timer.start();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownListener {
        void onFinished();

        void onTick(int day, int hour, int minute, int second);
    }
}
