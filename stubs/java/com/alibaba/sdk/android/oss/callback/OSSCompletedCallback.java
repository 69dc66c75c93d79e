// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/** Told on the SDK's worker thread how an asynchronous request ended. */
public interface OSSCompletedCallback<Request, Result> {
    void onSuccess(Request request, Result result);

    /** One of the two exceptions is set: clientException when no answer came, else serviceException. */
    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
