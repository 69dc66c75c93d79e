/*
 * Covers video upload: the model gets upload auth for a course, reports progress, and saves video
 * info, records and details, while the view hears upload start, OSS callbacks and the result.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoUploadAuthBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface VideoUploadContract {

    interface View2 extends IView {

        void onUploadStart();

        void onOssUploadCallback(OSSCallbackBean ossCallbackBean);

        void showUploadResult(Object o);

        void showLoading3();

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<BaseJson<Object>> submitVideoInfo(int courseId, int userId,int videoLength, String minImgUrl, String videoName);

        /**
         * courseId is a long here but an int in submitVideoInfo and saveVideoDetail.
         */
        Observable<BaseJson<VideoUploadAuthBean>> loadUploadAuth(long courseId, String title, String imageUrl, String keyWord);

        Observable<BaseJson<Object>> reportUploadProgress(String title, int percent, int videoLength);

        Observable<BaseJson<Object>> saveVideoRecord(String title, int arrangeId, String videoId, long courseId);

        /**
         * arrangeId is a long in this call but an int in saveVideoRecord.
         */
        Observable<BaseJson<Object>> saveVideoDetail(String title, int uid, String videoId, String tag, int planetId, int courseId, String videoUrl, long arrangeId);
    }
}
