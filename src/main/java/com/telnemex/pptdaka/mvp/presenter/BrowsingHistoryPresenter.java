/*
 * Loads the user's study records 12 at a time and sorts them newest first. It then groups them
 * under a today header and an earlier header before showing them in one shared MyStudyAdapter3.
 * loadHistory fetches a page, and showHistory chooses between replacing the list, appending to it,
 * ending load-more or failing load-more. groupByDate rebuilds the list with its headers each time.
 * The page field is shared by the load-more listener, the retry action and the failure path, which
 * steps it back. Separately, loadCourseAndPlay fetches a course schedule and opens the player
 * through playCourse.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter3;
import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.ui.activity.PlayCourseActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BrowsingHistoryPresenter extends BasePresenter<MyStudyContract.Model, MyStudyContract.View2> {
    /**
     * Holds the 1-based page to request. Load-more increments it, a refresh resets it to 1, and a
     * failed load-more page decrements it.
     */
    private int page = 1;
    private MyStudyAdapter3 adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BrowsingHistoryPresenter(MyStudyContract.Model model, MyStudyContract.View2 view,
                                    RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadHistory(boolean refresh) {
        if (refresh) page = 1;
        if (adapter == null) {
            adapter = new MyStudyAdapter3(new ArrayList<>());
            // Load-more increments page before making a non-refresh request, so the new rows are
            // appended instead of replacing the list.
            adapter.setOnLoadMoreListener(() -> {
                page++;
                loadHistory(false);
            });
            mRootView.showMyStudyList(adapter);
        }

        // The page size 12 must match the threshold in showHistory, which treats any shorter page
        // as the last one.
        mModel.loadMyStudies(page, 12).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<List<MyStudyBean>>>(errorHandler) {

            @Override
            public void onNext(BaseJson<List<MyStudyBean>> json) {
                handleResponse(json);
            }

            private void handleResponse(BaseJson<List<MyStudyBean>> json) {
                List<MyStudyBean> list = json.data != null ? json.data : null;
                // isError is the inverse of isSuccess. On load-more, a failed response with null
                // data steps page back and reports failure, while a successful response with null
                // data ends load-more.
                showHistory(list, refresh, !json.isSuccess());
                // The server message is toasted only on failure or null data, and only when it is
                // non-empty.
                if (!json.isSuccess() || json.data == null) {
                    if (!TextUtils.isEmpty(json.message))
                        mRootView.showToast(json.message);
                }

            }

            @Override
            public void onError(Throwable t) {
                // A network error is shown as null data with isError true. This subscriber does
                // not call super.onError, so RxErrorHandler never sees the error.
                showHistory(null, refresh, true);
            }
        });
    }

    public void loadCourseAndPlay(int position, String courseId) {
        mModel.loadStudyCourseSchedule(courseId).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<CourseScheduleBean>>(errorHandler) {

            @Override
            public void onNext(BaseJson<CourseScheduleBean> json) {
                handleResponse(json);
            }

            private void handleResponse(BaseJson<CourseScheduleBean> json) {
                // Both outcomes go to playCourse. The error path passes null, which leads to the
                // retry message.
                playCourse(position, json);
            }

            @Override
            public void onError(Throwable t) {
                playCourse(position, null);
            }
        });
    }

    private void playCourse(int position, BaseJson<CourseScheduleBean> json) {
        // Dismissed on every outcome, before either the player is started or the retry message is
        // shown.
        LoadingDialogs.dismiss();
        if (json != null && json.isSuccess() && json.data != null) {
            // position becomes a 0-based index for the player: 3 becomes 2, and 0 or any negative
            // value becomes 0.
            PlayCourseActivity.start(mRootView.getAppContext(), json.data, position > 0 ? position - 1 : 0, false);
        } else {
            mRootView.showMessage("请重试");
        }
    }


    private void showHistory(List<MyStudyBean> list, boolean refresh, boolean isError) {
        /*
         * 按日期分组
         */
        if (refresh) {
            // On refresh the fetched page replaces the whole list. It is grouped, then passed to
            // EmptyViewHelper with the empty-state text and a retry action that reloads from page
            // 1.
            List<MyStudyBean> newList = groupByDate(list);
            EmptyViewHelper.getInstance().show(true, isError, newList, adapter, "暂无浏览历史",
                    () -> {
                        page = 1;
                        loadHistory(true);
                    });

        } else if (list == null) {
            // When load-more gets null, an error undoes the listener's page++ so the next attempt
            // requests the same page. Without an error, there is nothing more to load.
            if (isError) {
                page--;
                adapter.loadMoreFail();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // New rows are appended to the adapter's data, which already holds header items from
            // the previous grouping. groupByDate skips those headers and inserts fresh ones, so
            // each header appears only once.
            adapter.getData().addAll(list);
            List<MyStudyBean> newList = groupByDate(adapter.getData());
            // A short page, for example 5 rows, ends load-more. A full page of 12 leaves load-more
            // open for another request.
            if (list.size() < 12) {
                adapter.setData(newList);
                adapter.loadMoreEnd();
            } else {
                adapter.setData(newList);
                adapter.loadMoreComplete();
            }
        }
    }


    private List<MyStudyBean> groupByDate(List<MyStudyBean> list) {
        // A null or empty list is returned unchanged, so refresh may pass null on to
        // EmptyViewHelper.
        if (list == null || list.size() == 0) return list;
        // 按时间降序
        Collections.sort(list, (MyStudyBean o1, MyStudyBean o2) -> {
            if (o2.recordDate > o1.recordDate) {
                return 1;
            } else if (o2.recordDate == o1.recordDate) {
                return 0;
            } else {
                return -1;
            }
        });

        List<MyStudyBean> newList = new ArrayList<>();
        try {
            // Each flag lets its header be inserted only once, just before the first record in its
            // group. Because records are newest first, a today header comes before the earlier
            // header.
            boolean todayNeedAdd = true;
            boolean earlierNeedAdd = true;
            for (MyStudyBean bean : list) {
                {
                    // itemType 1 为分组标题，2 为记录条目
                    if (MyStudyBean.TYPE_HEADER == bean.itemType) continue;
                    // If formatting or parsing throws ParseException, the loop stops and only the
                    // items added so far are returned.
                    if (DateUtils.isToday(DateUtils.formatDate(bean.recordDate))) {
                        if (todayNeedAdd) {
                            todayNeedAdd = false;
                            newList.add(new MyStudyBean(MyStudyBean.TYPE_HEADER, "今日"));
                        }
                    } else {
                        if (earlierNeedAdd) {
                            earlierNeedAdd = false;
                            newList.add(new MyStudyBean(MyStudyBean.TYPE_HEADER, "更早"));
                        }
                    }

                    // Every kept record is marked as a data row, whatever type it arrived with.
                    bean.itemType = MyStudyBean.TYPE_DATA;
                    newList.add(bean);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newList;
    }
}
