// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss.callback;

/** Told on the SDK's worker thread how many bytes of an upload have been sent. */
public interface OSSProgressCallback<Request> {
    void onProgress(Request request, long currentSize, long totalSize);
}
