package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.oss.OssUploader;
import com.telnemex.pptdaka.mvp.model.oss.UploadCallback;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发布动态：上传图片、语音、视频到OSS，再按动态类型（0文字、1图片、2PPT、3视频、4语音）提交动态。
 * A successful publish ends in showUploadResult, which closes the screen.
 */
@ActivityScope
public class ReleaseDynamicPresenter extends BasePresenter<VideoUploadContract.Model, VideoUploadContract.View2> {
    /**
     * Public: the screen hands it to PermissionUtil for its own permission requests.
     */
    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private OssUploader ossUploader;

    /**
     * Filled by the screen through setUploadParams once it has taken the video's thumbnails.
     */
    private List<String> thumbPaths = new ArrayList<>();
    private int videoHeight;
    private int videoWidth;
    private String thumbnailPath;

    @Inject
    public ReleaseDynamicPresenter(VideoUploadContract.Model model, VideoUploadContract.View2 rootView,
                                   RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
                                   AppManager appManager) {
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

    public void initUploadClient() {
        if (ossUploader == null) {
            ossUploader = new OssUploader(application);
        }
    }

    public void releaseUploadClient() {
        ossUploader = null;
    }

    /**
     * Asks for the camera and microphone before a video is taken. No video recorder is bundled with
     * the app here, so once both are granted the user is told so.
     */
    public void requestRecordPermission() {
        RxPermissions rxPermissions = new RxPermissions(mRootView.getActivity());
        PermissionUtil.launchCamera(new PermissionAdapter() {
            @Override
            public void onRequestPermissionSuccess() {
                PermissionUtil.recordAudio(new PermissionAdapter() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        if (mRootView != null) {
                            mRootView.showMessage("暂不支持录制视频");
                        }
                    }
                }, rxPermissions, errorHandler);
            }
        }, rxPermissions, errorHandler);
    }

    /**
     * Uploads a picture (type 1) or a recording (type 8). A picture goes back to the screen through
     * onOssUploadCallback; a recording is published at once as a voice post with content and its
     * length in seconds.
     */
    public void uploadFile(String path, final int type, final long duration, final String content) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            mRootView.showMessage("文件不存在");
            return;
        }
        initUploadClient();
        mRootView.showLoading();
        upload(path, type, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                if (mRootView == null) {
                    return;
                }
                if (type == 8) {
                    publishVoice(content, result.imageUrl, duration);
                } else {
                    mRootView.hideLoading();
                    mRootView.onOssUploadCallback(result);
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String requestId, String msg) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.showMessage("上传失败 " + msg);
            }
        });
    }

    /**
     * Text (type 0) or picture (type 1) post; imageUrls is the comma-joined picture list and
     * width/height the size of one picture.
     */
    public void publishDynamicRequest(int type, int width, int height, String content, String imageUrls) {
        publish(mModel.submitVideoInfo(type, height, width, content, imageUrls));
    }

    /**
     * Shares a PPT: the post carries the PPT's id.
     */
    public void submitContentAction(String content, int mediaType, int pptId) {
        publish(mModel.reportUploadProgress(content, mediaType, pptId));
    }

    private void publishVoice(String content, String audioUrl, long duration) {
        publish(mModel.saveVideoRecord(content, DynamicListBean.DYNAMIC_VOICE, audioUrl, duration));
    }

    public void setUploadParams(List<String> thumbPaths, int videoHeight, int videoWidth, String thumbnailPath) {
        this.thumbPaths = thumbPaths;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * Runs on a worker thread: the screen takes the thumbnails (onUploadStart) and hands them back
     * (showLoading3), then the cover and the video are uploaded and the video post is published.
     * duration is in milliseconds.
     */
    public void prepareVideo(String videoPath, String content, long duration) {
        mRootView.onUploadStart();
        mRootView.showLoading3();
        initUploadClient();
        String cover = !TextUtils.isEmpty(thumbnailPath) ? thumbnailPath
                : (thumbPaths.isEmpty() ? null : thumbPaths.get(0));
        if (TextUtils.isEmpty(cover)) {
            uploadVideo(videoPath, content, duration, "");
            return;
        }
        upload(cover, 1, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                if (mRootView != null) {
                    uploadVideo(videoPath, content, duration, result.imageUrl);
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String requestId, String msg) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showMessage("上传失败 " + msg);
                }
            }
        });
    }

    private void uploadVideo(String videoPath, String content, long duration, String coverUrl) {
        upload(videoPath, DynamicListBean.DYNAMIC_VIDEO, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                if (mRootView == null) {
                    return;
                }
                publish(mModel.saveVideoDetail(content, DynamicListBean.DYNAMIC_VIDEO, coverUrl, coverUrl,
                        videoHeight, videoWidth, result.imageUrl, duration / 1000));
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String requestId, String msg) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showMessage("上传失败 " + msg);
                }
            }
        });
    }

    /**
     * The object is named by time and user, keeping the file's own extension.
     */
    private void upload(String path, int folder, UploadCallback<OSSCallbackBean> callback) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String objectName = System.currentTimeMillis() + TelnemexApp.customerId + (dot >= 0 ? name.substring(dot) : "");
        ossUploader.uploadFile(path, objectName, folder, callback);
    }

    private void publish(Observable<BaseJson<Object>> request) {
        request.compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.showUploadResult(json.data);
                        } else if (!TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                    }
                });
    }

    /**
     * Only success matters to the requests above; refusals need no answer.
     */
    private abstract static class PermissionAdapter implements PermissionUtil.RequestPermission {
        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        }
    }
}
