// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss;

/** The server answered the request with an error status. */
public class ServiceException extends Exception {
    private final String requestId;
    private final String rawMessage;

    public ServiceException(int statusCode, String requestId, String rawMessage) {
        super("HTTP " + statusCode + ": " + rawMessage);
        this.requestId = requestId;
        this.rawMessage = rawMessage;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
