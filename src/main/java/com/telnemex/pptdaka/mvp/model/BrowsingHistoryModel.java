/*
 * Serves the study-history screen with two reads: a paged list of study records from StudyApi and
 * the schedule of one course from CourseApi. Each call gets its Retrofit service from the
 * repository manager and returns an Observable that stays idle until subscribed.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BrowsingHistoryModel extends BaseModel implements MyStudyContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BrowsingHistoryModel(IRepositoryManager repositoryManager,
                                Gson gson,
                                Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * pageNum and pageSize pass straight through. For example, pageNum 2 with pageSize 10 asks the
     * service for page 2 in pages of ten; whether numbering starts at 0 or 1 is decided by the
     * service.
     */
    @Override
    public Observable<BaseJson<List<MyStudyBean>>> loadMyStudies(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).getStudyRecordList(pageNum, pageSize);
    }

    /**
     * Answers a single CourseScheduleBean for the given course id, which is passed as a String.
     */
    @Override
    public Observable<BaseJson<CourseScheduleBean>> loadStudyCourseSchedule(String courseId) {
        return  mRepositoryManager.obtainRetrofitService(CourseApi.class).getCourseSchedule(courseId);
    }
}
