/*
 * Lists downloaded courses from local storage through CourseDownloadManager rather than the
 * network. loadDownloads wraps the read in an Observable that fetches all courses, deletes and
 * drops expired ones, reverses the order and wraps the result in a BaseJson. The result is shown
 * through EmptyViewHelper, and the view receives the list plus its total section count.
 * startMillis, fixed when the presenter is created, is the expiry cutoff. countSections falls back
 * to the adapter's current data when the given list is null or empty.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DownloadPresenter extends BasePresenter<ScheduleContract.ScheduleModel, ScheduleContract.ScheduleView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private int pageNum = 1;
    private MyStudyAdapter adapter;
    /**
     * Captured once at construction; a course whose dueTime is at or before this instant is
     * treated as expired for the presenter's whole life.
     */
    private long startMillis = System.currentTimeMillis();

    @Inject
    public DownloadPresenter(ScheduleContract.ScheduleModel model, ScheduleContract.ScheduleView2 view, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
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

    public void loadDownloads(final boolean refresh) {
        if (adapter == null) {
            adapter = new MyStudyAdapter(new ArrayList<CourseScheduleBean>());
            // Load-more only advances pageNum and starts no read, because every course is read in
            // a single pass.
            adapter.setOnLoadMoreListener(() -> pageNum++);
            mRootView.setScheduleAdapter(adapter);
        }

        Observable.create(new ObservableOnSubscribe<BaseJson<List<CourseScheduleBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseJson<List<CourseScheduleBean>>> e) throws Exception {
                // If this returns null, removeExpired passes it through and Collections.reverse
                // throws a NullPointerException, which the Observable routes to onError. An empty
                // list passes through unchanged.
                List<CourseScheduleBean> courseList = CourseDownloadManager.getInstance().getAllCourses();
                BaseJson<List<CourseScheduleBean>> resultBean = new BaseJson<>();
                List<CourseScheduleBean> resultData = removeExpired(courseList);
                // Reverses the stored order: [A, B, C] is shown as [C, B, A].
                Collections.reverse(resultData);
                resultBean.data = resultData;
                e.onNext(resultBean);
            }
        }).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson<List<CourseScheduleBean>> result) {
                        // The failure flag comes from isSuccess on the BaseJson built locally
                        // above, not from a server reply.
                        showDownloads(refresh, !result.isSuccess(), result.data);
                        // Runs after showDownloads, so when result.data is null or empty the count
                        // falls back to whatever the adapter now holds.
                        mRootView.showSchedules(result.data, countSections(result.data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A read error, including a bad dueTime, shows a failed state with no
                        // data.
                        showDownloads(refresh, true, null);
                        mRootView.showSchedules(null, countSections(null));
                    }
                });
    }

    private List<CourseScheduleBean> removeExpired(List<CourseScheduleBean> list) {
        if (list != null && list.size() > 0) {
            List<CourseScheduleBean> newList = new ArrayList<>();
            for (CourseScheduleBean course : list) {
                // dueTime is parsed as a millisecond value; text that is not a valid long throws
                // NumberFormatException out of subscribe and ends in onError. An empty dueTime
                // never expires.
                if (!TextUtils.isEmpty(course.dueTime) && Long.parseLong(course.dueTime) <= startMillis) {
                    //过期删除掉
                    CourseDownloadManager.getInstance().deleteCourse(course);
                    continue;
                }
                newList.add(course);
            }
            return newList;
        }
        return list;
    }

    /**
     * Sums the section list sizes, so courses with 3 and 4 sections give 7, and a null section
     * list adds 0. The recursion runs once at most, because a non-empty adapter list takes the
     * first branch.
     */
    private int countSections(List<CourseScheduleBean> list) {
        int total = 0;
        if (list != null && list.size() > 0) {
            for (CourseScheduleBean schedule : list) {
                List<SectionListBean> sectionList = schedule.getSectionList();
                if (sectionList != null) {
                    total += sectionList.size();
                }
            }
            return total;
        }
        list = adapter.getData();
        if (list != null && list.size() > 0) {
            return countSections(list);
        }
        return total;
    }

    /**
     * Steps pageNum back only for a failed non-forced load; the retry callback restarts from page
     * 1 with a full reload.
     */
    private void showDownloads(boolean force, boolean failed, List list) {
        if (!force && failed) {
            --pageNum;
        }
        EmptyViewHelper.getInstance().show(force, failed, list, adapter, "暂无下载课程", () -> {
            pageNum = 1;
            loadDownloads(true);
        });
    }
}
