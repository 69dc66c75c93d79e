/*
 * Fetches the course list for a user's cart and hands it to the view. loadCartCourses calls the
 * model's course-pack request with the user id and wraps it with the shared loading transformer. A
 * successful reply's list goes to showCoursePackDetail, and a failed reply's message goes to a
 * toast. The injected helpers are dropped in onDestroy.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 购物车
 */
@ActivityScope
public class CourseShoppingCartPresenter extends BasePresenter<CoursePackDetailContract.CoursePackDetailModel, CoursePackDetailContract.CoursePackDetailView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public CourseShoppingCartPresenter(CoursePackDetailContract.CoursePackDetailModel model, CoursePackDetailContract.CoursePackDetailView rootView,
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

    public void loadCartCourses(String userId) {
        mModel.getCoursePackDetail(userId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber receives Object, so the reply is cast to a list of
                        // course items here.
                        handleCartResult((BaseJson<List<CoursePackDetailBean.CourseListBean>>) o);
                    }

                    // The body is empty and there is no super call, so a transport error is
                    // neither reported to RxErrorHandler nor shown on the view.
                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleCartResult(BaseJson<List<CoursePackDetailBean.CourseListBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The data is passed as received, null included.
                            mRootView.showCoursePackDetail(baseJson.data);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }
}
