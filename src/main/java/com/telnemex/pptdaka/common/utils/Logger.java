/*
 * Wraps the orhanobut logger. init stores the on/off switch in AppConfig.enabled and registers an
 * Android adapter with a compact format: no thread info, no method lines and the tag FCLoger. Its
 * output goes through LogPrinter. logInfo and logDebug write only while that switch is on, and
 * logDebug adds the extra tag debug.
 */
package com.telnemex.pptdaka.common.utils;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.telnemex.pptdaka.common.config.AppConfig;

public final class Logger {
    public static boolean logEnabled = true;
    public static String appTag = "avchat";
    private static String loggerTag = "FCLoger";

    public static class LogPrinter implements LogStrategy {
        private int lastPrefix;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, nextPrefix() + tag, message);
        }

        // 随机数字前缀，与上一次不同
        private String nextPrefix() {
            // Picks a digit from 0 to 9 for the tag prefix, and adds one (wrapping 9 to 0) when it
            // equals the previous digit, so two consecutive lines never share a prefix. The first
            // call compares against a previous value of 0.
            int rand = (int) (Math.random() * 10);
            if (rand == lastPrefix) {
                rand++;
                rand = rand % 10;
            }
            lastPrefix = rand;
            return String.valueOf(rand);
        }
    }

    public static void init(boolean log) {
        AppConfig.enabled = log;
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .logStrategy(new LogPrinter())
                .methodCount( 0 )
                .tag( loggerTag )
                .build();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static void logInfo(String msg) {
        if (AppConfig.enabled) {
            com.orhanobut.logger.Logger.i(msg, new Object[0]);
        }
    }

    public static void logDebug(String msg) {
        if (AppConfig.enabled) {
            com.orhanobut.logger.Logger.t("debug").d(msg, new Object[0]);
        }

    }
}
