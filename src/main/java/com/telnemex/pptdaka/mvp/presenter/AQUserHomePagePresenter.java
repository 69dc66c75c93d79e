/*
 * Drives an answerer's profile screen. loadUserInfo fetches the profile and passes it to the view.
 * loadAnswers pages through the user's answers 12 at a time into a MyAnswerAdapter that it builds
 * on first use. The page counter is shared by the first-page load, the adapter's load-more
 * callback and the retry callback given to EmptyViewHelper, and showAnswers rolls it back when a
 * later page fails. A tap on a row's child view either opens the question detail or toggles the
 * like through likeAnswer, which updates the tapped row in place on success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.MyAnswerAdapter;
import com.telnemex.pptdaka.mvp.contract.AnswerContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AQUserBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for an answerer's home page. It loads the user's profile and a paged list of their
 * answers, and it handles taps on child views of list items through the BaseQuickAdapter.OnItemChildClickListener callback.
 */
@ActivityScope
public class AQUserHomePagePresenter extends BasePresenter<AnswerContract.AnswerModel, AnswerContract.AnswerView> implements BaseQuickAdapter.OnItemChildClickListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Next page to request, starting at 1. loadAnswers resets it on a first-page load, the
     * load-more callback increments it before fetching, and showAnswers decrements it when a
     * non-first page fails.
     */
    private int page = 1;
    /**
     * Created by the first loadAnswers call and reused afterwards, so rows already loaded stay in
     * place across later page loads.
     */
    private MyAnswerAdapter adapter;

    @Inject
    public AQUserHomePagePresenter(AnswerContract.AnswerModel model, AnswerContract.AnswerView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * 获取回答者具体信息
     */
    public void loadUserInfo(int uid) {
        // A failed body is detected with isSuccess() and shown as a toast with the server message.
        // Transport errors fall through to the default ErrorHandleSubscriber handling because
        // onError is not overridden here.
        this.mModel.getAnswerUser(uid)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<AQUserBean> json) {
                        if (json.isSuccess()) {
                            mRootView.showAnswerUser(json.data);
                        } else {
                            mRootView.showToast(json.message);
                        }
                    }
                });
    }

    /**
     * 获取回答者得回答列表
     */
    public void loadAnswers(boolean fromFirst, String userId, String userType) {
        if (fromFirst) {
            page = 1;
        }
        // The adapter is built only once. Its load-more lambda captures the userId and userType of
        // this first call, so scroll-triggered pages always use those values, even if a later call
        // passes different ones.
        if (adapter == null) {
            adapter = new MyAnswerAdapter(new ArrayList<>());
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                page++;
                loadAnswers(false, userId, userType);
            });
            mRootView.setAnswerAdapter(adapter);
            adapter.setOnItemChildClickListener(this);
        }
        // Requests the current page with a fixed page size of 12.
        mModel.getMyAnswers(page, 12, userId, userType)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<List<MyAnswerBean>> json) {
                        // A failed body shows a toast only when it carries a message. showAnswers
                        // is still called either way, so the page rollback and the empty view
                        // always run.
                        if (!json.isSuccess() && !TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                        showAnswers(fromFirst, userId, userType, !json.isSuccess(), json.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showAnswers(fromFirst, userId, userType, true, null);
                    }
                });
    }

    private void showAnswers(boolean fromFirst, String userId, String userType, boolean hasError, List<MyAnswerBean> creates) {
        // Only a failed non-first page rolls the counter back, so the next scroll retries the same
        // page. For example, page was 2, load-more raised it to 3 and the request failed, so page
        // returns to 2 and the next load-more asks for 3 again.
        if (!fromFirst && hasError) {
            page--;
        }
        // The retry callback passed to EmptyViewHelper restarts from page 1 with the same user.
        EmptyViewHelper.getInstance().show(fromFirst,
                hasError,
                creates,
                adapter,
                "暂无数据",
                () -> {
                    page = 1;
                    loadAnswers(true, userId, userType);
                });
    }

    /**
     * 点赞
     */
    public void likeAnswer(int answerId, int option, int pos) {
        // Shows a blocking dialog on the current activity. Both the response path and the error
        // path dismiss it.
        LoadingDialogs.show(appManager.getCurrentActivity(), "请稍等...");
        mModel.submitAnswer(answerId, option)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<Object> json) {
                        LoadingDialogs.dismiss();
                        if (json.isSuccess()) {
                            // pos must still index the tapped row in the adapter data when the
                            // response arrives. The row is patched locally instead of being
                            // reloaded.
                            MyAnswerBean bean = adapter.getData().get(pos);
                            // Option 1 marks the row liked, and any other option marks it not
                            // liked. This matches the values onItemChildClick sends.
                            bean.isLike = option == 1 ? 1 : 0;
                            adapter.notifyItemChanged(pos);
                        } else {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Looks up the row bean before dispatching on the id of the tapped child view.
        MyAnswerBean b = (MyAnswerBean) adapter.getData().get(pos);
        switch (view.getId()) {
            case R.id.ll_question:
                // A questionType of 1 stops with a toast and does not navigate.
                if (b.questionType == 1) {
                    mRootView.showToast("问题不存在");
                    return;
                } else {
                    QuestionDetailActivity.start(appManager.getCurrentActivity(), b.questionId);
                }
                break;
            case R.id.tv_like_count:
                // Toggles the like. A liked row (isLike 1) sends option 2, and any other row sends
                // option 1. For example, isLike 0 sends option 1, and isLike becomes 1 after
                // success.
                likeAnswer(b.answerId, b.isLike == 1 ? 2 : 1, pos);
                break;
            default:
                break;
        }
    }
}
