/*
 * Uploads a locally picked image to OSS storage and saves the user's edited profile, reporting
 * each outcome to the upload view. uploadImage skips blank or remote paths, builds a single OSS
 * client, then hands the file to a fresh OssUploader whose callbacks hide the loading state and
 * show the new avatar or an error toast. updateUserInfo sends the profile fields through the model
 * and, on success, writes nickname and photo into the shared TelnemexApp.user before logging that
 * user in again. The upload callbacks check mRootView for null because they can run after the view
 * is gone.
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
import com.telnemex.pptdaka.mvp.contract.UploadContract;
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
public class EditionDataPresenter extends BasePresenter<UploadContract.UploadModel, UploadContract.UploadView> {
    /**
     * Injected collaborators; onDestroy sets these four to null after the base class has cleaned
     * up.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * A new OssUploader replaces this on every uploadImage call, and the most recent one stays
     * referenced here.
     */
    private OssUploader imageUploader;
    /**
     * Built lazily by initOssClient and kept for the presenter's lifetime, so repeated uploads
     * reuse one client.
     */
    private OSSClient ossClient;

    /**
     * Dagger supplies every argument; only model and view go to BasePresenter, and the rest are
     * kept in fields.
     */
    @Inject
    public EditionDataPresenter(UploadContract.UploadModel model, UploadContract.UploadView rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 上传图片
     */
    public void uploadImage(String path) {
        // Paths that are blank or contain "http" are not uploaded; the method returns here, before
        // the loading indicator is shown.
        if (FormatUtils.isBlank(path) || path.contains("http")) return;
        // Loading is shown only once the path has passed the guard, and each upload callback below
        // hides it again.
        mRootView.showLoading();

        // The client must exist before the upload starts; after the first call this returns
        // immediately.
        initOssClient(mRootView.getActivityContext());
        imageUploader = new OssUploader(mRootView.getActivityContext());

        // The key combines the customer id, the current millisecond and the id again: id 42 at
        // 1000 ms gives 42/1000_42.jpg. Uploads by one customer therefore get distinct keys unless
        // they fall in the same millisecond.
        String objectName = TelnemexApp.customerId + "/" + System.currentTimeMillis()
                + "_" + TelnemexApp.customerId + ".jpg";

        imageUploader.uploadFile(path, objectName, 4, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(final OSSCallbackBean bean) {
                // Returns without touching the view when it has already been released.
                if (mRootView == null) return;
                mRootView.hideLoading();
                // The loading indicator is already hidden at this point, so a missing or finishing
                // activity only skips the avatar and the toast.
                if (mRootView.getActivityContext() == null
                        || mRootView.getActivityContext().isFinishing()) return;
                // Avatar and toast updates are posted to the activity's UI thread through
                // runOnUiThread.
                mRootView.getActivityContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty imageUrl skips showUploadedAvatar, but the success toast is still shown.
                        if (!TextUtils.isEmpty(bean.imageUrl)) {
                            String imageUrl = bean.imageUrl;
                            mRootView.showUploadedAvatar(imageUrl);
                        }
                        Toast.makeText(mRootView.getActivityContext(), "上传图片成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Progress reports are ignored, so the view only sees the start and the end of the
            // upload.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String requestId, String msg) {
                // OssUploader posts this to the UI thread; the view may be detached by then.
                if (mRootView == null) return;
                mRootView.hideLoading();
                // The message from the uploader is appended to the failure text, so an empty msg
                // leaves just the prefix.
                Toast.makeText(mRootView.getActivityContext(), "上传图片失败 " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Creates the OSS client once; later calls see a non-null ossClient and return without
     * rebuilding it. The client uses the view's activity context and the timeout, concurrency and
     * retry limits set below.
     */
    private void initOssClient(Activity mActivity) {
        if (ossClient != null) {
            return;
        }

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // Enables the OSS SDK's own request logging before the client is built.
        OSSLog.enableLog();

        ossClient = new OSSClient(mRootView.getActivityContext(), "https://oss-cn-shenzhen.aliyuncs.com",
                credentialProvider, conf);
    }


    /**
     * Sends the profile edit. Only after the server reports success are the cached user's nickname
     * and photo updated and passed to TelnemexApp.login.
     */
    public void updateUserInfo(String photo,String nickName, int sex, String birthday, String city) {
        // The raw ErrorHandleSubscriber delivers the response as Object, so onNext casts it to
        // BaseJson before handleResult reads it.
        mModel.editStudentInfo(photo,nickName, sex, birthday, city)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Only nickname and photo are copied locally; sex, birthday and
                            // city are sent but not written to the cached user.
                            TelnemexApp.user.nickname = nickName;
                            TelnemexApp.user.photo = photo;
                            // login receives the same cached user object after it has been changed
                            // in place.
                            TelnemexApp.login(TelnemexApp.user);
                            mRootView.showToast("修改成功");
                            // The dialog is dismissed only on success; a failed response keeps it
                            // open and shows the server message instead.
                            mRootView.dismissDialog();
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    // Network or parsing failures show a fixed toast, and super is not called, so
                    // RxErrorHandler does not see this error.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showToast("修改失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class runs first, then the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
