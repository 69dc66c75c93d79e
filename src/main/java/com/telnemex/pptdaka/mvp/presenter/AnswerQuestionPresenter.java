/*
 * Serves a list of questions open for answering, filtered by status and sort type, plus the user's
 * own answer summary. loadQuestions stores the filter in fields, builds the adapter once, and
 * requests 12 items for the current page. Each outcome ends in showQuestions, which rolls the page
 * back after a failed load-more and lets EmptyViewHelper render data, empty or error states.
 * loadMyAnswers is independent and updates the view only on a successful response.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.AnswerQuestionAdapter;
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract2;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.model.bean.question.OnlineAnswerBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AnswerQuestionPresenter extends BasePresenter<MyAnswerContract2.Model, MyAnswerContract2.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;//用于加载图片的管理类
    private AppManager appManager; //用于管理所有activity

    private AnswerQuestionAdapter adapter;
    private int page = 1;
    /**
     * Last filter used; the load-more listener reads these fields so that the next page follows
     * the latest status and sort type.
     */
    private int sortType = 1;
    private int status = 1;

    @Inject
    public AnswerQuestionPresenter(MyAnswerContract2.Model model, MyAnswerContract2.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * 获取求回答问题列表
     */
    public void loadQuestions(boolean isRefresh, int status, int sortType) {
        this.status = status;
        this.sortType = sortType;
        if (isRefresh)
            page = 1;
        if(adapter == null){
            adapter = new AnswerQuestionAdapter(new ArrayList<>());
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                page++;
                // Reads the fields, not captured parameters, because this lambda is created only
                // on the first call and would otherwise keep that call's filter.
                loadQuestions(false, this.status, this.sortType);
            });
            mRootView.showOnlineAnswerList(adapter);
        }
        mModel.loadOnlineAnswers(page, 12, status, sortType).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<List<OnlineAnswerBean>>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<List<OnlineAnswerBean>> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<List<OnlineAnswerBean>> json) {
                if (!json.isSuccess() && !TextUtils.isEmpty(json.message)) {
                    mRootView.showToast(json.message);
                }
                // status and sortType are forwarded so the retry action repeats the same filter.
                showQuestions(isRefresh, status, sortType, !json.isSuccess(), json.data);
            }

            @Override
            public void onError(Throwable t) {
                // Errors are not passed to super, so only the list error state is shown.
                showQuestions(isRefresh, status, sortType, true, null);
            }
        });
    }

    private void showQuestions(boolean isRefresh, int status, int sortType, boolean hasError, List<OnlineAnswerBean> data) {
        // 加载更多失败时回退页码
        if (!isRefresh && hasError)
            page--;
        // Example: a load-more from page 2 to 3 fails and page returns to 2; a retry then resets
        // to 1 and refreshes with the same filter.
        EmptyViewHelper.getInstance().show(isRefresh, hasError, data, adapter, "暂无数据", () -> {
            page = 1;
            loadQuestions(true, status, sortType);
        });
    }

    /**
     * 获取个人问答信息
     */
    public void loadMyAnswers() {
        // Failed responses and thrown errors leave the view unchanged; the empty onError also
        // keeps the error handler from reporting.
        mModel.loadMyAnswerQuestion().compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<MyAnswerQuestionBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<MyAnswerQuestionBean> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<MyAnswerQuestionBean> json) {
                if (json.isSuccess()) {
                    mRootView.showMyAnswerQuestion(json.data);
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

}
