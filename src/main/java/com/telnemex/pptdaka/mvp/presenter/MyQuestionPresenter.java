/*
 * Lists the user's questions with paging and lets the user delete or cancel a row after a confirm
 * dialog, or open it in QuestionDetailActivity. loadQuestions builds the adapter once, registers
 * this presenter as its item-click and child-click listener, and fetches pages into it; pageNum
 * and keyword are shared with the load-more and retry callbacks. A child click chooses
 * cancelQuestion or deleteQuestion by the row's type, and each removes the row locally on success
 * instead of reloading. Both actions wrap the request in a LoadingDialogs dialog that is dismissed
 * on reply or error.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.MyQuestionAdapter;
import com.telnemex.pptdaka.mvp.contract.MyQuestionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyQuestionBean;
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

@ActivityScope
public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.Model, MyQuestionContract.View2> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Reset to 1 on refresh or retry. Raised before a load-more, and lowered when that request
     * fails.
     */
    private int pageNum = 1; //当前已加载了几页的数据
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private MyQuestionAdapter adapter;
    private String keyword;

    @Inject
    public MyQuestionPresenter(MyQuestionContract.Model model, MyQuestionContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadQuestions(boolean pullToRefresh, String notice) {
        keyword = notice;
        if (pullToRefresh) {
            pageNum = 1;
        }
        // Built on the first call only. Registering the presenter as listener here ties row clicks
        // to onItemChildClick and onItemClick below.
        if (adapter == null) {
            adapter = new MyQuestionAdapter(new ArrayList());
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadQuestions(false, keyword);
            });
            mRootView.setPresenter(adapter);
            adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        }
        // Sends the notice argument as given; on a load-more, that argument is the stored keyword.
        mModel.getMyQuestions(pageNum, 12, notice)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MyQuestionBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MyQuestionBean>> json) {
                        if (json.isSuccess()) {
                            mRootView.showMyQuestions(json.data);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }
                        showResult(pullToRefresh, notice, !json.isSuccess(), json.data);
                    }

                    // Any failure becomes an error result: a failed load-more rolls pageNum back,
                    // and the empty view gets hasError set to true.
                    @Override
                    public void onError(Throwable t) {
                        showResult(pullToRefresh, notice, true, null);
                    }
                });
    }

    private void showResult(boolean pullToRefresh, String notice, boolean hasError, List data) {
        // Example: page 2 is shown, load-more asks for page 3 and fails, so pageNum returns to 2
        // and the next scroll asks for page 3 again.
        if (!pullToRefresh && hasError) {
            pageNum--;
        }
        // The retry action reloads from page 1 with the notice captured for this result.
        EmptyViewHelper.getInstance().show(pullToRefresh, hasError, data, adapter, "暂无数据", () -> {
            pageNum = 1;
            loadQuestions(true, notice);
        });
    }

    /**
     * Sends deleteQuestion for the id. On success, the row at position, the index from click time,
     * is removed from the adapter.
     */
    public void cancelQuestion(int questionId, final int position) {
        LoadingDialogs.show(mRootView.getActivity(), "请稍等...");
        mModel.deleteQuestion(questionId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        LoadingDialogs.dismiss();
                        if (json.isSuccess()) {
                            adapter.remove(position);
                        } else {
                            // The server message is shown as is, even when it is empty.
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


    /**
     * Sends updateQuestionState with the given state; onItemChildClick passes 2. On success the
     * row at position is removed, as in cancelQuestion.
     */
    public void deleteQuestion(int questionId, int state, final int position) {
        LoadingDialogs.show(mRootView.getActivity(), "请稍等...");
        mModel.updateQuestionState(questionId, state)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        LoadingDialogs.dismiss();
                        if (json.isSuccess()) {
                            adapter.remove(position);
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here adapter is the parameter, which hides the field: it is the adapter whose child view
        // was clicked.
        MyQuestionBean data = (MyQuestionBean) adapter.getData().get(position);
        // Type 1 asks "确定删除吗？" and every other type asks "确定取消吗？". On confirm, type 1 goes to
        // cancelQuestion and type 2 to deleteQuestion with state 2, while any other type does
        // nothing.
        DialogHelper.showLogoutDialog(mRootView.getActivity(), data.type == 1 ? "确定删除吗？" : "确定取消吗？", () -> {
            if (data.type == 1) {
                cancelQuestion(data.questionId, position);
            } else if (data.type == 2) {
                deleteQuestion(data.questionId, 2, position);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter rather than the parameter, then opens the detail screen for
        // that question id.
        MyQuestionBean dataBean = (MyQuestionBean) this.adapter.getData().get(position);
        QuestionDetailActivity.start(mRootView.getActivity(), dataBean.questionId);
    }
}
