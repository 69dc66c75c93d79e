/*
 * Submits identity certification details for the current customer and uploads ID photos to OSS
 * storage. Both submit methods send TelnemexApp.customerId with the form fields and image paths,
 * and call showCertificationSuccess on success. The detailed variant also sends a sex field,
 * through a different model method. uploadIdImage creates an OssUploader on first use and keeps it
 * for later uploads, naming each object from the current time and the customer id. The upload
 * callbacks check that the view still exists before they touch it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.OssContract;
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
public class CertificationPresenter extends BasePresenter<OssContract.OssModel, OssContract.OssView> {
    /**
     * Created lazily from the view's activity by the first upload and reused for every later
     * upload while this presenter lives.
     */
    private OssUploader ossUploader;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public CertificationPresenter(OssContract.OssModel model, OssContract.OssView view,
                                  RxErrorHandler errorHandler,
                                  Application application,
                                  ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * A failed response shows the server message only when it is non-empty. Success calls
     * showCertificationSuccess.
     */
    public void submitCertification(String staffNO, String company, String name, String iconImgPath, String backImgPath) {
        mModel.submitCertification(TelnemexApp.customerId, staffNO, company, name, iconImgPath, backImgPath).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(BaseJson<Object> response) {
                handleResponse(response);
            }

            private void handleResponse(BaseJson<Object> json) {
                // On failure the server message is toasted only when it is non-empty, and the
                // method returns before the success callback.
                if (!json.isSuccess()) {
                    if (!TextUtils.isEmpty(json.message)) mRootView.showToast(json.message);
                    return;
                }
                mRootView.showCertificationSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // Left entirely to RxErrorHandler, so the view adds no message of its own.
                super.onError(t);
            }
        });
    }

    public void submitCertificationDetailed(String staffNO, String company, String name, String sex, String iconImgPath, String backImgPath) {
        // The argument order differs from submitCertification: the icon image path comes before
        // name and sex here.
        mModel.submitWebsiteCertification(TelnemexApp.customerId, staffNO, company, iconImgPath, name, sex, backImgPath).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(BaseJson<Object> response) {
                handleResponse(response);
            }

            private void handleResponse(BaseJson<Object> json) {
                if (!json.isSuccess()) {
                    if (!TextUtils.isEmpty(json.message)) mRootView.showToast(json.message);
                    return;
                }
                mRootView.showCertificationSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void uploadIdImage(String fileName){
        // Loading is shown directly rather than through an Rx transformer, so the success and
        // failure callbacks must hide it themselves.
        mRootView.showLoading();
        if (ossUploader == null) {
            ossUploader = new OssUploader(mRootView.getActivity());
        }
        // The object name joins the millisecond timestamp, the customer id and .jpg. For example,
        // time 1000 and customer id 42 give 100042.jpg.
        String objectName = System.currentTimeMillis()+TelnemexApp.customerId+".jpg";
        ossUploader.uploadFile(fileName, objectName,4, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                // A result is delivered only while the activity is still open and not finishing,
                // so a result that arrives after the screen closes is dropped. The view updates
                // are posted with runOnUiThread.
                if (mRootView != null && mRootView.getActivity() != null && !mRootView.getActivity().isFinishing()) {
                    mRootView.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.hideLoading();
                            mRootView.onImageUploaded(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The failure path checks only that the view and activity exist, not isFinishing.
                // It calls the view directly on whatever thread invokes the callback.
                if (mRootView != null && mRootView.getActivity() != null) {
                    mRootView.hideLoading();
                    mRootView.showMessage(message);
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }
}
