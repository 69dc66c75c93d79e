/*
 * Pages a course's evaluations into an EvaluationAdapter in one of two modes. loadEvaluates uses
 * the evaluation request with adapter mode 0, and loadEvaluatesByMode uses the summary request
 * with adapter mode 1. Both share one page counter, the stored courseId and the adapter field, and
 * every first-page call replaces the adapter and gives it to the view. Responses go through
 * showEvaluates, whose type argument chooses which loader the empty-view retry calls again.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.EvaluationAdapter;
import com.telnemex.pptdaka.mvp.contract.EvaluationContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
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
public class AllCourseEvaluatePresenter extends BasePresenter<EvaluationContract.Model,EvaluationContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * One counter serves both loaders, each starting at 1 on a first-page load.
     */
    private int page = 1;
    private EvaluationAdapter evaluateAdapter;
    /**
     * The last courseId passed to either loader. The retry callback in showEvaluates reads it.
     */
    private String courseId;

    @Inject
    public AllCourseEvaluatePresenter(EvaluationContract.Model model, EvaluationContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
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


    /**
     * 加载课程评价列表
     */
    public void loadEvaluates(boolean fromFirst, String courseId) {
        if(fromFirst){
            page=1;
        }
        this.courseId=courseId;
        // A first-page load always builds a fresh adapter, which drops earlier rows and the old
        // load-more callback; otherwise the existing adapter is reused. The callback built here
        // captures this call's courseId parameter.
        if (evaluateAdapter == null||fromFirst) {
            evaluateAdapter = new EvaluationAdapter(new ArrayList<>(),0);
            evaluateAdapter.setOnLoadMoreListener(() -> {
                page++;
                loadEvaluates(false,courseId);
            });
            // The view receives the adapter through its setPresenter method.
            mRootView.setPresenter(evaluateAdapter);
        }
        // Page size is fixed at 12.
        mModel.getEvaluation(courseId, page,12)
                .compose(RxTransformers.withLoading(mRootView,false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<EvaluationBean> json) {
                        // A failed response with null data still reaches showEvaluates with no
                        // list, so the page is rolled back and the empty view is updated.
                        if (json.data != null) {
                            showEvaluates(fromFirst, !json.isSuccess(), json.data.list,0);
                        } else if (!json.isSuccess()) {
                            showEvaluates(fromFirst, true, null,0);
                        }
                        // The toast is independent of the list update. A failed body that still
                        // has data passes its list along with hasError set to true.
                        if (!json.isSuccess() && !TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showEvaluates(fromFirst, true, null,0);
                    }
                });
    }

    /**
     * 加载课程评价汇总 列表
     */
    public void loadEvaluatesByMode(boolean fromFirst, String courseId) {
        if(fromFirst){
            page=1;
        }
        this.courseId=courseId;
        // Same lifecycle as in loadEvaluates, but with mode 1. This load-more callback reads the
        // courseId field at call time instead of capturing the parameter.
        if (evaluateAdapter == null||fromFirst) {
            evaluateAdapter = new EvaluationAdapter(new ArrayList<>(),1);
            evaluateAdapter.setOnLoadMoreListener(() -> {
                page++;
                loadEvaluatesByMode(false,this.courseId);
            });
            mRootView.setPresenter(evaluateAdapter);
        }
        // Summary request, with the same page size of 12.
        mModel.getEvaluationSummary(courseId, page,12)
                .compose(RxTransformers.withLoading(mRootView,false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<EvaluationBean> json) {
                        if (json.data != null) {
                            showEvaluates(fromFirst, !json.isSuccess(), json.data.list,1);
                        } else if (!json.isSuccess()) {
                            showEvaluates(fromFirst, true, null,1);
                        }
                        if (!json.isSuccess() && !TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showEvaluates(fromFirst, true, null,1);
                    }
                });
    }

    private void showEvaluates(boolean fromFirst, boolean hasError, List data,int type) {
        // Rollback example: page 2 has loaded, load-more raises it to 3, the request fails, and
        // page returns to 2.
        if (!fromFirst && hasError) {
            page--;
        }
        EmptyViewHelper.getInstance().show(fromFirst,
                hasError,
                data,
                evaluateAdapter,
                "",
                () -> {
                    page = 1;
                    if(type==0){
                        loadEvaluates(true,courseId);
                    }else{
                        loadEvaluatesByMode(true,courseId);
                    }
                });
    }
}
