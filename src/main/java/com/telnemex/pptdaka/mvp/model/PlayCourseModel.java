/*
 * Supplies the course video player with video evidence, bullet comments, the course schedule and
 * play-progress reporting. Each call is built on a Retrofit service from the repository manager:
 * VideoApi, HomeApi or CourseApi. Every method but getDanmuList hands the service result straight
 * back. getDanmuList reshapes the bullet-comment response so the presenter receives a plain list
 * of DanmuBean instead of the wrapper object. Comments are published and read by unionId, while
 * the schedule and progress calls use curriculum, section and course ids.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.VideoBarrageContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.api.VideoApi;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PlayCourseModel extends BaseModel implements VideoBarrageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayCourseModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(String videoId) {
        return mRepositoryManager.obtainRetrofitService(VideoApi.class)
                .getVideoEvidence(videoId);
    }

    @Override
    public Observable<BaseJson<PublishBarragBean>> publishBarrage(String unionId, int videoTime, String content) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .putBulletComment(unionId, videoTime, content);
    }

    @Override
    public Flowable<BaseJson<List<DanmuBean>>> getDanmuList(String unionId) {
        // The server answers this path as one AllDiscussBean (as getBulletComment reads it); its list is the comments.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getBulletComment(unionId).map(json -> {
                    // A new BaseJson is built for each emission so that the reply's code and
                    // message survive the type change. For example, a reply whose data holds a
                    // list of three comments yields data of that same three-item list. A reply
                    // with null data yields null data rather than throwing.
                    BaseJson<List<DanmuBean>> out = new BaseJson<>();
                    out.code = json.code;
                    out.message = json.message;
                    out.data = json.data == null ? null : json.data.list;
                    return out;
                });
    }

    @Override
    public Observable<BaseJson<CourseScheduleBean>> getCourseSchedule(String curriculumId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .getCourseList(curriculumId);
    }

    @Override
    public Observable<BaseJson<Object>> reportPlayProgress(Long sectionId, Long courseId, int currentPlayTime, int totalPlayTime) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .saveStudyRecord(sectionId,courseId,currentPlayTime,totalPlayTime);
    }
}
