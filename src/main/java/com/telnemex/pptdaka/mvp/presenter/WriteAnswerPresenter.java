/*
 * Publishes an answer and uploads local files through OSS, showing a LoadingDialogs dialog during
 * each operation. publish sends the question id, text, image URLs and answer id through the model,
 * then reports success or failure to the view. uploadFile sends one file through a lazily created
 * OssUploader and passes the result to the view on the UI thread. Both methods read mRootView and
 * its activity at call time, so they need a live view.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.oss.OssUploader;
import com.telnemex.pptdaka.mvp.model.oss.UploadCallback;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WriteAnswerPresenter extends BasePresenter<OSSUploadContract.Model, OSSUploadContract.View2> {

    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Created on the first uploadFile call with that call's activity and reused on later calls.
     * Neither the constructor nor onDestroy sets it.
     */
    private OssUploader ossUploader;

    @Inject
    public WriteAnswerPresenter(OSSUploadContract.Model model, OSSUploadContract.View2 view, RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void publish(int questionId, String text, String imageUrls, String answerId) {
        LoadingDialogs.show(mRootView.getActivity(), "发布中...");
        mModel.addAnswer(questionId, text, imageUrls, answerId)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> result) {
                        // The dialog is dismissed before the result is checked, so it closes on
                        // both successful and unsuccessful replies. An unsuccessful reply's
                        // message is toasted without an emptiness check.
                        LoadingDialogs.dismiss();
                        if (result.isSuccess()) {
                            mRootView.onUploadComplete();
                        } else {
                            mRootView.showToast(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The dismiss and the fixed toast run before super.onError, which forwards
                        // the throwable to errorHandler.
                        LoadingDialogs.dismiss();
                        mRootView.showToast("发布失败");
                        super.onError(t);
                    }
                });
    }

    public void uploadFile(String filePath, int type) {
        LoadingDialogs.show(mRootView.getActivity(), "上传中...");
        mRootView.showLoading();
        if (ossUploader == null) {
            ossUploader = new OssUploader(mRootView.getActivity());
        }
        File file = new File(filePath);
        // File.getName keeps only the last path segment, for example "/sdcard/DCIM/a.jpg" gives
        // "a.jpg". The uploader receives this name alongside the full path.
        String fileName = file.getName();
        ossUploader.uploadFile(filePath, fileName, type, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(final OSSCallbackBean result) {
                LoadingDialogs.dismiss();
                // The callback can arrive after the screen has gone, so the view and its activity
                // are checked before posting. runOnUiThread moves showUploadCallback onto the main
                // thread, whichever thread the uploader calls back on.
                if (mRootView != null && mRootView.getActivity() != null && !mRootView.getActivity().isFinishing()) {
                    mRootView.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.showUploadCallback(result);

                        }
                    });

                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                LoadingDialogs.dismiss();
                if (mRootView != null)
                    mRootView.showMessage(msg);
            }
        });
    }
}
