// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Object storage client. An object is sent with an HTTP PUT to {endpoint}/{bucket}/{key}
 * (path-style addressing, no request signing); the stored object is then readable with a GET of
 * the same URL.
 */
public class OSSClient {
    private final String endpoint;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    /**
     * The context and credentialProvider arguments go unused in this stub, while the Aliyun SDK
     * signs each request with the keys the provider supplies.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.conf = conf != null ? conf : new ClientConfiguration();
        int threads = Math.max(1, this.conf.getMaxConcurrentRequest());
        // Idle workers end after a while and never keep the process alive.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "oss-upload");
                    thread.setDaemon(true);
                    return thread;
                });
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    /** The URL an object of this bucket and key is stored under. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        // The key is joined as given, with no URL-encoding, whereas the Aliyun SDK escapes the
        // object key when building this URL.
        return endpoint + "/" + bucketName + "/" + objectKey;
    }

    /** Uploads on a worker thread; the callback hears the result there. */
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(executor.submit(() -> {
            try {
                PutObjectResult result = putObject(request);
                callback.onSuccess(request, result);
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        }));
    }

    /** Uploads on the calling thread, retrying a failed connection up to the configured count. */
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data;
        try {
            data = request.getUploadData() != null ? request.getUploadData() : readFile(request.getUploadFilePath());
        } catch (IOException e) {
            throw new ClientException("Cannot read " + request.getUploadFilePath(), e);
        }
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                return send(request, data);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("Upload of " + request.getObjectKey() + " failed", last);
    }

    private PutObjectResult send(PutObjectRequest request, byte[] data) throws IOException, ServiceException {
        String url = presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        OSSLog.logDebug("PUT " + url + " (" + data.length + " bytes)");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(data.length);
            connection.setRequestProperty("Content-Type", contentType(request.getObjectKey()));
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (OutputStream out = connection.getOutputStream()) {
                int chunk = 8 * 1024;
                for (int offset = 0; offset < data.length; offset += chunk) {
                    int length = Math.min(chunk, data.length - offset);
                    out.write(data, offset, length);
                    if (progress != null) {
                        progress.onProgress(request, offset + length, data.length);
                    }
                }
            }
            int status = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-oss-request-id");
            if (status < 200 || status >= 300) {
                InputStream error = connection.getErrorStream();
                String body = error != null ? new String(readAll(error), "UTF-8") : "";
                throw new ServiceException(status, requestId, body);
            }
            return new PutObjectResult(connection.getHeaderField("ETag"));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Only .jpg, .jpeg and .png get an image type in this stub; the Aliyun SDK looks up the type
     * for many more file extensions.
     */
    private static String contentType(String key) {
        String lower = key.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    private static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(new File(path))) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
