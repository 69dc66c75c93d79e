package com.telnemex.pptdaka.mvp.model.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;

import java.io.ByteArrayOutputStream;

/**
 * Uploads pictures and recordings to the object storage and hands back the URL they can be read
 * from. Objects go to the storage of the server the app talks to (the base URL setting), under
 * "{type}/{objectName}" in the app's bucket, so each upload type keeps its own folder.
 */
public class OssUploader {
    private static final String BUCKET_NAME = "pptdaka";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OSSClient ossClient;

    public OssUploader(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        ossClient = new OSSClient(context.getApplicationContext(),
                PrefsUtils.getString("key_baseurl", "https://203.0.113.10:8443"),
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), conf);
    }

    /** Uploads the file at filePath; the result carries the URL and filePath. */
    public void uploadFile(String filePath, String objectName, int type, UploadCallback<OSSCallbackBean> callback) {
        String objectKey = type + "/" + objectName;
        upload(new PutObjectRequest(BUCKET_NAME, objectKey, filePath), filePath, callback);
    }

    /** Uploads the bitmap as a JPEG; the result has no local path. */
    public void uploadBitmap(Bitmap bitmap, String objectName, int type, UploadCallback<OSSCallbackBean> callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        String objectKey = type + "/" + objectName;
        upload(new PutObjectRequest(BUCKET_NAME, objectKey, out.toByteArray()), null, callback);
    }

    private void upload(PutObjectRequest request, final String localPath, final UploadCallback<OSSCallbackBean> callback) {
        request.setProgressCallback((req, currentSize, totalSize) ->
                mainHandler.post(() -> callback.onProgress(req, currentSize, totalSize)));
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                OSSCallbackBean bean = new OSSCallbackBean(
                        ossClient.presignPublicObjectURL(req.getBucketName(), req.getObjectKey()), localPath);
                bean.eTag = result.getETag();
                mainHandler.post(() -> callback.onSuccess(bean));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                String requestId = serviceException != null ? serviceException.getRequestId() : null;
                String msg = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "";
                mainHandler.post(() -> callback.onFailure(requestId, msg));
            }
        });
    }
}
