package com.telnemex.pptdaka.aliyunvideo.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a small shared pool.
 */
public class AsyncExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
