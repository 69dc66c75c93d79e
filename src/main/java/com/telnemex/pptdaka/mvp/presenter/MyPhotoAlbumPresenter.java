/*
 * Uploads a local image through OssUploader and forwards the upload progress and resulting URL to
 * the view, and sends a saveUploadedFile request when a photo is removed. uploadImage shows
 * loading, makes sure an OSSClient exists through initOssClient, creates a fresh OssUploader on
 * each call, and names the file from the current time plus the customer id. Success and progress
 * updates are posted to the UI thread with the host activity's runOnUiThread, after checking that
 * the view is still attached.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.UploadContract2;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.oss.OssUploader;
import com.telnemex.pptdaka.mvp.model.oss.UploadCallback;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyPhotoAlbumPresenter extends BasePresenter<UploadContract2.Model, UploadContract2.View2> {

    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private OssUploader ossUploader;//Oss上传
    private OSSClient ossClient; //阿里云OSS客户端

    @Inject
    public MyPhotoAlbumPresenter(UploadContract2.Model model, UploadContract2.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void uploadImage(final String path) {
        // Only local paths are uploaded: a path containing "http", or a blank one, is ignored with
        // no feedback to the view. path must be non-null, since contains runs before the blank
        // check.
        if (!path.contains("http") && !FormatUtils.isBlank(path)) {
            mRootView.showLoading();

            //初始化OSS
            initOssClient(mRootView.getHostActivity());
            ossUploader = new OssUploader(mRootView.getHostActivity());

            // Example: a time of 123 ms and customer id "7" give the name "1237.jpg".
            String imgName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
            ossUploader.uploadFile(path, imgName, 4, new UploadCallback<OSSCallbackBean>() {
                @Override
                public void onSuccess(OSSCallbackBean ossCallbackBean) {
                    // Skips the update if the view was detached or the activity is finishing, so
                    // no UI work runs on a closing screen.
                    if (mRootView != null && mRootView.getHostActivity() != null && !mRootView.getHostActivity().isFinishing()) {
                        mRootView.getHostActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty imageUrl leaves the view without a result.
                                if (!TextUtils.isEmpty(ossCallbackBean.imageUrl)) {
                                    String url = ossCallbackBean.imageUrl;
                                    mRootView.showUploadUrl(url);
                                }
                            }
                        });

                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    if (mRootView == null || mRootView.getHostActivity() == null) {
                        return;
                    }
                    // The uploader's message is appended to the fixed failure text.
                    Toast.makeText(mRootView.getHostActivity(), "上传图片失败 " + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onProgress(PutObjectRequest what, long progress, long zong) {
                    if (mRootView == null || mRootView.getHostActivity() == null) {
                        return;
                    }
                    mRootView.getHostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again inside the runnable, because the view can be cleared
                            // between posting and running.
                            if (mRootView == null) {
                                return;
                            }
                            mRootView.showUploadProgress(what, progress, zong, path); //进度（多少个已传）
                        }
                    });
                }
            });

        }
    }

    /**
     * 初始化OssClient
     */
    private void initOssClient(Activity activity) {
        // The client is created once per presenter, and later uploads reuse it.
        if (ossClient != null) {
            return;
        }
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration configuration = new ClientConfiguration();
        // 15 * 1000 ms is 15 seconds, for both the connection and the socket timeout.
        configuration.setConnectionTimeout(15 * 1000); //连接超时
        configuration.setSocketTimeout(15 * 1000); //socket超时
        configuration.setMaxConcurrentRequest(5); //最大并发请求数
        configuration.setMaxErrorRetry(3); //失败后最大重试次数
        OSSLog.enableLog();
        ossClient = new OSSClient(mRootView.getHostActivity(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, configuration);
    }

    /**
     * Sends url and urls to saveUploadedFile. The reply's success flag is not checked: when type
     * is 1, any reply triggers showLoading3. Errors get ErrorHandleSubscriber's default handling.
     */
    public void deletePhoto(String url, String urls, final int type) {
        mModel.saveUploadedFile(url, urls)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (type == 1) {
                            mRootView.showLoading3();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
