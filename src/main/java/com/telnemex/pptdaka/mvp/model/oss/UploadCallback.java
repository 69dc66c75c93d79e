package com.telnemex.pptdaka.mvp.model.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Hears how an {@link OssUploader} upload goes. All three calls arrive on the main thread.
 */
public interface UploadCallback<T> {

    void onSuccess(T result);

    /** Bytes sent so far of the whole upload. */
    void onProgress(PutObjectRequest request, long currentSize, long totalSize);

    /** requestId is the server's request id, or null when no answer came; msg says what went wrong. */
    void onFailure(String requestId, String msg);
}
