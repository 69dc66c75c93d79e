// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

/** A request running on the SDK's worker thread. */
public class OSSAsyncTask<Result> {
    private final Future<?> future;

    public OSSAsyncTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCompleted() {
        return future.isDone();
    }
}
