/*
 * Sends a question about a course lesson, with an image or without one. uploadImageAndAsk shows a
 * blocking loading dialog and uploads the bitmap through OssUploader. On success it calls
 * submitQuestion with the URL the upload callback returns; submitQuestion can also be called
 * directly with a URL. The dialog opened before the upload is closed on each outcome: upload
 * failure, server reply or transport error. The uploader is created lazily and reused across
 * calls.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.SubmitContract;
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
public class CourseAskQuestionPresenter extends BasePresenter<SubmitContract.SubmitModel, SubmitContract.SubmitView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created on the first upload with the activity that is current at that moment, then kept for
     * later uploads.
     */
    private OssUploader imageUploader;

    @Inject
    public CourseAskQuestionPresenter(SubmitContract.SubmitModel model, SubmitContract.SubmitView rootView,
                                      RxErrorHandler errorHandler, Application application,
                                      ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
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

    public void submitQuestion(int courseId, int lessionId, int levelId, String content, String imageUrl) {
        mModel.submitForm(courseId, lessionId, levelId, content, imageUrl)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleQuestionResult((BaseJson<Object>) o);
                    }

                    public void handleQuestionResult(BaseJson<Object> baseJson) {
                        // Closes the dialog shown by uploadImageAndAsk; when submitQuestion is
                        // called directly, this runs with no dialog open.
                        LoadingDialogs.dismiss();
                        // On success the view is told the submit finished; otherwise the server
                        // message is toasted.
                        if (baseJson.isSuccess()) {
                            mRootView.onSubmitSuccess();
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    // Closes the dialog, then passes the error to RxErrorHandler so the user is told.
                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        super.onError(t);
                    }
                });
    }

    public void uploadImageAndAsk(Bitmap bitmap, int courseId, int lessionId, int levelId, String content) {
        // Shown before the upload starts and closed only by the upload failure callback or by the
        // result handlers in submitQuestion.
        LoadingDialogs.show(appManager.getCurrentActivity(), "请稍等...");
        if (imageUploader == null) {
            imageUploader = new OssUploader(appManager.getCurrentActivity());
        }
        // The name is built from the current time in milliseconds, so each upload gets a fresh
        // name from the clock.
        String imageName = System.currentTimeMillis() + ".jpg";
        imageUploader.uploadBitmap(bitmap, imageName, 9, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                String imageUrl = result.imageUrl;
                // Chains straight into the form submit; the dialog stays open until that reply
                // arrives.
                submitQuestion(courseId, lessionId, levelId, content, imageUrl);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String eCode, String eMessage) {
                LoadingDialogs.dismiss();
                mRootView.showToast("上传图片失败");
            }
        });

    }
}
