/*
 * Shows the downloaded sections of one course and deletes the ones the user checked. loadCourse
 * stores the course and its section list, creates the adapter once, sorts sections by numeric
 * sortNum and passes the list to EmptyViewHelper. deleteCheckedSections removes each checked
 * section's video file from the FileCache download directory. If no unchecked sections remain, it
 * then deletes the whole course record; otherwise it deletes the section records, updates
 * sectionNum and reloads. Afterwards it posts a "delete_download" event and resets the view.
 * deleteCheckedSections reads sectionList and currentCourse, so loadCourse must run first.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.player.source.MediaFormat;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.adapter.DownloadCourseAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class DelDownloadCoursePresenter extends BasePresenter<ModuleContract.ModuleModel, ModuleContract.ModuleView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private int pageNum = 1;
    private DownloadCourseAdapter adapter;
    /**
     * The same list object the course returns from getSectionList, so sorting it reorders the
     * course's own list.
     */
    private List<SectionListBean> sectionList;
    private CourseScheduleBean currentCourse;

    @Inject
    public DelDownloadCoursePresenter(ModuleContract.ModuleModel model, ModuleContract.ModuleView view, RxErrorHandler handler,
                                      Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadCourse(CourseScheduleBean course) {
        currentCourse = course;
        sectionList = (course != null ? course.getSectionList() : null);

        if (adapter == null) {
            adapter = new DownloadCourseAdapter(new ArrayList<SectionListBean>());
            mRootView.setModuleAdapter(adapter);
        }

        if (sectionList != null && sectionList.size() > 0) {
            // Numeric rather than text order: "3" against "10" gives 3 - 10 = -7, so "3" comes
            // first. A sortNum that fails to parse compares as equal to anything.
            Collections.sort(sectionList, (lhs, rhs) -> {
                try {
                    return Integer.parseInt(lhs.sortNum) - Integer.parseInt(rhs.sortNum);
                } catch (Exception e) {
                    return 0;
                }
            });
        }
        // force is always true here, so each load fully replaces the adapter's contents.
        showSections(true, false, sectionList);
    }

    public void deleteCheckedSections() {
        if (sectionList != null && sectionList.size() > 0) {
            ArrayList<SectionListBean> deleteSections = new ArrayList<>();
            for (SectionListBean section : sectionList) {
                if (section.checkedState == SectionListBean.CheckedState.CHECKED) {
                    deleteSections.add(section);
                    // Files are removed from disk inside the loop, before any database record
                    // changes.
                    AliDownloaderFactory.deleteFile(FileCache.getVideoDownloadDir(), section.sectionVideoId, MediaFormat.m3u8.getFormat(), section.mDownloadIndex);
                }
            }

            if (deleteSections.size() > 0) {
                // Only sections in the UNCHECKED state count: with 5 sections and 2 checked,
                // remainNum is 3 and sectionNum becomes "3".
                int remainNum = countUnchecked();
                // With nothing left, the whole course record goes and the list is cleared in place
                // instead of being reloaded; the adapter is then notified below.
                if (remainNum == 0) {
                    CourseDownloadManager.getInstance().deleteCourse(currentCourse);
                    sectionList.clear();
                } else {
                    CourseDownloadManager.getInstance().deleteSections(deleteSections);
                    currentCourse.sectionNum = "" + remainNum;
                    CourseDownloadManager.getInstance().updateCourse(currentCourse, null);

                    loadCourse(currentCourse);
                }

                // Posted with payload 0 under the tag "delete_download" after either branch, so
                // other screens subscribed to that tag learn of the change.
                EventBus.getDefault().post(Integer.valueOf(0), "delete_download");
                mRootView.resetModules();
                adapter.notifyDataSetChanged();
            }
        }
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
     * Steps pageNum back only for a failed non-forced load; the one call here passes force true.
     * The retry callback only resets pageNum and starts no reload.
     */
    private void showSections(boolean force, boolean failed, List list) {
        if (!force && failed) {
            --pageNum;
        }
        EmptyViewHelper.getInstance().show(force, failed, list, adapter, "暂无下载课程", () -> {
            pageNum = 1;
        });
    }

    /**
     * Walks sectionList without a null check; it is only called after the caller has confirmed the
     * list is non-empty.
     */
    private int countUnchecked() {
        int count = 0;
        for (SectionListBean section : sectionList) {
            if (section.checkedState == SectionListBean.CheckedState.UNCHECKED) {
                count++;
            }
        }
        return count;
    }
}
