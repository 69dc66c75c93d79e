package com.telnemex.pptdaka.common.utils;

import android.util.Log;

import com.d.a.f;
import com.d.a.h;
import com.telnemex.pptdaka.common.config.AppConfig;

public final class Logger {
    public static boolean logEnabled = true;
    public static String appTag = "avchat";
    private static String loggerTag = "FCLoger";

    public static class LogPrinter implements com.d.a.d_2 {
        private int lastPrefix;

        @Override
        public void a(int priority, String tag, String message) {
            Log.println(priority, nextPrefix() + tag, message);
        }

        // 随机数字前缀，与上一次不同
        private String nextPrefix() {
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
        h formatStrategy = h.a()
                .a(false)
                .a(new LogPrinter())
                .a( 0 )
                .a( loggerTag )
                .a();
        f.a(new com.d.a.a_2(formatStrategy));
    }

    public static void logInfo(String msg) {
        if (AppConfig.enabled) {
            f.a(msg, new Object[0]);
        }
    }

    public static void logDebug(String msg) {
        if (AppConfig.enabled) {
            f.a("debug").a(msg, new Object[0]);
        }

    }
}
