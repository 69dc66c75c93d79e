/*
 * Shows a course's lesson schedule, merging the server's copy with the one stored for offline use
 * in the local download database. loadSchedule asks the server. On success, if a local copy
 * exists, sections found locally are marked downloaded, the server schedule is saved, and then the
 * server schedule is shown. A failed reply or a transport error falls back to the local copy
 * alone, with every section marked downloaded. Both paths read the database through
 * queryLocalSchedule.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CourseSchedulePresenter extends BasePresenter<CourseScheduleContract.CourseScheduleModel2, CourseScheduleContract.CourseScheduleView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public CourseSchedulePresenter(CourseScheduleContract.CourseScheduleModel2 model, CourseScheduleContract.CourseScheduleView rootView,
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

    public void loadSchedule(final String courseId) {
        mModel.getCourseSchedule(courseId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleScheduleResult((BaseJson<CourseScheduleBean>) o);
                    }

                    // Replaces the default handler without calling super, so errors are not
                    // reported; the stored schedule is shown instead.
                    @Override
                    public void onError(Throwable t) {
                        loadLocalSchedule(courseId);
                    }

                    public void handleScheduleResult(BaseJson<CourseScheduleBean> baseJson) {
                        if (baseJson.isSuccess()) {
                            final CourseScheduleBean schedule = baseJson.data;
                            // Saving happens only when a local copy already exists, so a schedule
                            // that was never stored is not written here.
                            CourseScheduleBean localSchedule = queryLocalSchedule(courseId);
                            if (localSchedule != null) {
                                markDownloadedSections(schedule, localSchedule);
                                saveSchedule(schedule);
                            }
                            mRootView.showSchedule(schedule);
                        } else {
                            loadLocalSchedule(courseId);
                        }
                    }
                });
    }

    /**
     * 加载本地课表
     */
    private void loadLocalSchedule(String courseId) {
        // localCourse is null when nothing is stored, and it is still passed on, so the view then
        // receives null.
        CourseScheduleBean localCourse = queryLocalSchedule(courseId);
        if (localCourse != null) {
            markAllDownloaded(localCourse.sectionList);
        }
        mRootView.showSchedule(localCourse);
    }

    /**
     * 从本地数据库获取课表
     */
    private CourseScheduleBean queryLocalSchedule(String courseId) {
        // courseId must be a numeric string; otherwise Long.valueOf throws NumberFormatException.
        CourseScheduleBean localCourse = CourseDownloadManager.getInstance().findSchedule(Long.valueOf(courseId));
        if (localCourse == null) {
            return null;
        }
        // Copies the list returned by getSectionList into the public field that the other methods
        // and the view read.
        localCourse.sectionList = localCourse.getSectionList();
        if (localCourse.sectionList != null) {
            for (SectionListBean sectionBean : localCourse.sectionList) {
                // Every stored section gets sectionStatus 1.
                sectionBean.sectionStatus = 1;
            }
        }
        return localCourse;
    }

    /**
     * 更新课表中某个章节为下载完成
     *
     * @param schedule      网络课表
     * @param localSchedule 本地课表
     */
    private void markDownloadedSections(CourseScheduleBean schedule, CourseScheduleBean localSchedule) {
        List<SectionListBean> sections, downloadedSections;
        sections = schedule.getSectionList();
        downloadedSections = localSchedule.getSectionList();
        // When both lists are non-empty, each server section whose id matches any stored section
        // id is marked downloaded. The check is a nested loop over server times stored sections:
        // server ids 1, 2, 3 against stored id 2 mark only section 2.
        if (sections != null && sections.size() > 0 && downloadedSections != null && downloadedSections.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                for (int j = 0; j < downloadedSections.size(); j++) {
                    // Both ids are unboxed, so a null sectionId throws NullPointerException.
                    if (sections.get(i).sectionId.longValue() == downloadedSections.get(j).sectionId.longValue()) {
                        sections.get(i).checkedState = SectionListBean.CheckedState.DOWNLOADED;
                    }
                }
            }
        } else if ((sections == null || sections.size() <= 0) && (downloadedSections != null && downloadedSections.size() > 0)) {
            markAllDownloaded(downloadedSections);
            localSchedule.sectionList = downloadedSections;
        }
    }

    /**
     * 将所有章节更新为下载完成
     */
    private void markAllDownloaded(List<SectionListBean> sections) {
        if (sections != null && sections.size() > 0) {
            for (SectionListBean bean : sections) {
                bean.checkedState = SectionListBean.CheckedState.DOWNLOADED;
            }
        }
    }

    /**
     * The second argument is passed as null.
     */
    private void saveSchedule(CourseScheduleBean schedule) {
        CourseDownloadManager.getInstance().save(schedule, null);
    }
}
