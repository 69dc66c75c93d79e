/*
 * Loads a paged course list, filtered by category and, in search mode, by keyword, and lets the
 * user sign up for a course in it. loadCourses stores the query, builds the adapter once with a
 * load-more callback that calls loadCourses again for the next page, and requests 12 courses per
 * page. showCourses then replaces the list on a refresh or appends to it on load-more. In search
 * mode, addSectionHeaders inserts one header before the first course of each kind. signUpCourse
 * relies on the adapter built by loadCourses, so loadCourses must run first.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.adapter.CourseListAdapter2;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CourseListPresenter extends BasePresenter<CourseListContract.CourseListModel2, CourseListContract.CourseListView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private CourseListAdapter2 adapter;
    private int categoryId;
    private String keyword;
    /**
     * 1-based page of the last request, shared by the load-more callback, the retry callback and
     * the rollback in showCourses.
     */
    private int page = 1;


    @Inject
    public CourseListPresenter(CourseListContract.CourseListModel2 model, CourseListContract.CourseListView rootView,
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

    /**
     * categoryId and keyword are stored so load-more and retry repeat the same query. page is
     * reset to 1 on a refresh.
     */
    public void loadCourses(int categoryId, String keyword, boolean refresh) {
        this.categoryId = categoryId;
        this.keyword = keyword;
        if (refresh) {
            page = 1;
        }
        // Built only once; its listener reads the stored categoryId and keyword, not the values
        // passed to this first call.
        if (adapter == null) {
            adapter = new CourseListAdapter2(null);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                page++;
                loadCourses(this.categoryId, this.keyword, false);
            });
            mRootView.setAdapter(adapter);
        }
        // The category is sent as a string, and the flag is 1 when a keyword is present, else 0.
        // 12 is the page size that showCourses also uses to detect the last page.
        mModel.getCourses(categoryId + "", keyword, !TextUtils.isEmpty(keyword) ? 1 : 0, page, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleCourses((BaseJson<List<CourseListBean>>) o);
                    }

                    public void handleCourses(BaseJson<List<CourseListBean>> baseJson) {
                        // The adapter is updated before the view is told. The ternary passes data
                        // through unchanged, null included.
                        showCourses(baseJson.data != null ? baseJson.data : null, refresh, !baseJson.isSuccess());

                        mRootView.showCourses(baseJson.data);
                        // The message is toasted when the reply failed or carried no data, as long
                        // as the message is not empty.
                        if ((!baseJson.isSuccess() || baseJson.data == null) && !TextUtils.isEmpty(baseJson.message)) {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    // Replaces the default handler without calling super, so RxErrorHandler is
                    // bypassed. A refresh shows the empty state, while a load-more rolls page back
                    // and marks the load as failed.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showCourses((List<CourseListBean>) null);
                        showCourses(null, refresh, true);
                    }
                });
    }

    /**
     * 报名课程
     */
    public void signUpCourse(String courseId) {
        // The second argument is sent as an empty string.
        mModel.collectCourse(courseId, "")
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        handleSignUp((BaseJson<Object>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("报名失败");
                    }


                    public void handleSignUp(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The adapter's items are changed in place, so notifyDataSetChanged is
                            // needed for the rows to redraw.
                            markCoursePaid(courseId);
                            adapter.notifyDataSetChanged();
                            mRootView.showMessage("报名成功");
                        } else {
                            mRootView.showMessage(baseJson.message);
                        }
                    }
                });
    }

    /**
     * 给课程加上分组区域
     */
    public List<CourseListBean> addSectionHeaders(List<CourseListBean> courseList) {
        // A null or empty list is returned as is. Otherwise a new list is built: existing headers
        // are dropped and each course is set to TYPE_DATA. In search mode, a "公开课" header goes
        // before the first course with courseType 0, and a "状元课堂" header before the first course
        // of any other type. Courses are not reordered, so types 1, 0, 1 become header, course,
        // header, course, course.
        if (courseList != null && courseList.size() > 0) {
            List<CourseListBean> data = new ArrayList<>();
            boolean isAddPublicHeader = true;
            boolean isaddStatusHeader = true;
            for (CourseListBean bean : courseList) {
                // Dropping old headers lets this run again over the whole adapter list after
                // load-more without doubling them.
                if (bean.getItemType() == CourseListBean.TYPE_HEADER) {
                    continue;
                }
                //搜索模式才需要分组
                if (!TextUtils.isEmpty(keyword)) {
                    if (bean.courseType == 0) {
                        if (isAddPublicHeader) {
                            data.add(new CourseListBean("公开课", CourseListBean.TYPE_HEADER));
                            isAddPublicHeader = false;
                        }
                    } else {
                        if (isaddStatusHeader) {
                            data.add(new CourseListBean("状元课堂", CourseListBean.TYPE_HEADER));
                            isaddStatusHeader = false;
                        }
                    }
                }
                bean.setItemType(CourseListBean.TYPE_DATA);
                data.add(bean);
            }
            return data;
        }
        return courseList;
    }

    /**
     * 标记课程为已经支付
     */
    private void markCoursePaid(String courseId) {
        List<CourseListBean> courses = adapter.getData();
        for (int i = 0; i < courses.size(); i++) {
            // Every row with a matching id is marked, not only the first; courseId must not be
            // null here.
            if (courseId.equals(courses.get(i).courseId)) {
                courses.get(i).isPay = 1;
            }
        }
    }

    private void showCourses(List<CourseListBean> courseList, boolean isRefresh, boolean isError) {
        if (isRefresh) {
            List<CourseListBean> addSectionHeaders = addSectionHeaders(courseList);
            // On a refresh, the error flag passed on is always false. The retry callback resets
            // page and reloads the stored query as a refresh.
            EmptyViewHelper.getInstance().show(isRefresh, false, addSectionHeaders, adapter, "暂无数据", () -> {
                        page = 1;
                        loadCourses(categoryId, keyword, true);
                    }
            );

        } else {
            // On load-more, null means the request failed or returned no data. A failure rolls
            // page back so the same page is asked for again; otherwise loading stops.
            if (courseList == null) {
                if (isError) {
                    page--;
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                // New courses are appended and the whole list is regrouped, so a group that spans
                // pages keeps a single header.
                adapter.getData().addAll(courseList);
                adapter.setData(addSectionHeaders(adapter.getData()));
                // A short page ends paging: 5 items means there is no more, while a full 12 allows
                // another load-more. A non-null empty list also ends it.
                if (courseList.size() < 12) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }
}
