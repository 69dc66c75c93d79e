/*
 * Drives a paged list of the user's own answers. loadAnswers asks the model for pages of 12
 * filtered by keyword and sort, shows each page on the view and lets EmptyViewHelper settle the
 * empty, error or more-to-load state. One MyAnswerAdapter is created lazily and handed to the
 * view, and this presenter is registered as its item and child click listener, so taps on a row
 * come back here to delete, like or unlike, open the question, edit, or open the answer.
 * pageIndex, keyword and sort are shared between each request and the load-more callback. Like and
 * delete change the adapter row only after the server reports success.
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
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerDetailActivity;
import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WriteAnswerActivity;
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
public class MyAnswerPresenter extends BasePresenter<MyAnswerContract.Model, MyAnswerContract.View2>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Injected services. onDestroy sets them to null after the base teardown, so nothing here may
     * use them once the presenter is destroyed.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private MyAnswerAdapter adapter;
    /**
     * 1-based page number. It is reset to 1 on refresh, advanced by the load-more listener before
     * it requests, and stepped back by handleLoadResult when a non-refresh page fails. For
     * example, on page 3 a load-more sets it to 4, and if that request fails it returns to 3, so
     * the next load-more asks for page 4 again.
     */
    private int pageIndex = 1;
    /**
     * Filter and sort from the latest loadAnswers call, kept so the load-more listener requests
     * the next page with the same filter.
     */
    private String keyword;
    private int sort;

    @Inject
    public MyAnswerPresenter(MyAnswerContract.Model model, MyAnswerContract.View2 rootView,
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

    /**
     * With isRefresh false, no page number is computed here: the request uses whatever pageIndex
     * already holds, which the load-more listener has just advanced.
     */
    public void loadAnswers(boolean isRefresh, String keyword, int sort) {
        this.keyword = keyword;
        this.sort = sort;
        if (isRefresh) {
            pageIndex = 1;
        }
        // The adapter and its listeners are built only on the first call. The callback below
        // reads the keyword and sort of the latest call.
        if (adapter == null) {
            adapter = new MyAnswerAdapter(new ArrayList<>());
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                ++pageIndex;
                loadAnswers(false, this.keyword, this.sort);
            });
            mRootView.setPresenter(adapter);
            adapter.setOnItemChildClickListener(this);
            adapter.setOnItemClickListener(this);
        }
        // The page size is fixed at 12. The page number and filter are read when the call is made,
        // so a later change to the fields does not affect a request already sent.
        mModel.getMyAnswers(pageIndex, 12, keyword, sort)
                .compose(RxTransformers.<BaseJson<List<MyAnswerBean>>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MyAnswerBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MyAnswerBean>> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<List<MyAnswerBean>> json) {
                        // A failed response shows its message only when one is present. In both
                        // branches handleLoadResult runs afterwards, so the list state always
                        // settles.
                        if (json.isSuccess()) {
                            mRootView.showMyAnswers(json.data);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }
                        // The error flag is the inverse of isSuccess, and json.data is passed as
                        // it came, even on failure.
                        handleLoadResult(isRefresh, keyword, sort, !json.isSuccess(), json.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error counts as a failed load with no list. super.onError is
                        // not called here.
                        handleLoadResult(isRefresh, keyword, sort, true, null);
                    }
                });
    }

    /**
     * Only a failed load-more rolls pageIndex back, because a refresh is already on page 1. The
     * retry action restarts at page 1 with the keyword and sort captured for this request, not the
     * latest fields.
     */
    private void handleLoadResult(boolean isRefresh, String keyword, int sort, boolean error, List list) {
        if (!isRefresh && error) {
            pageIndex--;
        }
        EmptyViewHelper.getInstance().show(isRefresh, error, list, adapter, "暂无数据", () -> {
            pageIndex = 1;
            loadAnswers(true, keyword, sort);
        });
    }

    /**
     * A state of 1 marks the row as liked, and any other value marks it as not liked. For example,
     * a row with likeCount 5 and state 1 ends with isLike 1 and likeCount 6. With state 2 it would
     * end with isLike 0 and likeCount 4. position must still index the same row when the response
     * arrives.
     */
    public void toggleLike(int id, int state, final int position) {
        // The blocking dialog opened here is closed in both the response handler and onError.
        LoadingDialogs.show(mRootView.getActivity(), "请稍等...");
        mModel.updateAnswerState(id, state)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<Object> json) {
                        LoadingDialogs.dismiss();
                        if (json.isSuccess()) {
                            adapter.getData().get(position).isLike = state == 1 ? 1 : 0;
                            if (state == 1) {
                                adapter.getData().get(position).likeCount++;
                            } else {
                                adapter.getData().get(position).likeCount--;
                            }
                            adapter.notifyItemChanged(position);
                        } else {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The dialog is closed and the error handled; the row keeps its previous values.
                        LoadingDialogs.dismiss();
                        super.onError(t);
                    }
                });
    }

    /**
     * The row at position is removed only after the server confirms the delete. On failure the
     * server message is shown and the list is left unchanged.
     */
    public void deleteAnswer(int id, final int position) {
        LoadingDialogs.show(mRootView.getActivity(), "请稍等...");
        mModel.deleteAnswer(id)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<Object> json) {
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

    /**
     * The row is looked up first. Each case then works from that row's answerId, question or like
     * state, and is chosen by which child view was tapped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MyAnswerBean item = (MyAnswerBean) baseQuickAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_delete_answer:
                deleteAnswer(item.answerId, position);
                break;
            case R.id.tv_like_count:
                // The new state is the opposite of the current one. A row with isLike 1 sends 2,
                // and any other value sends 1.
                toggleLike(item.answerId, item.isLike == 1 ? 2 : 1, position);
                break;
            case R.id.ll_question:
                // Rows with questionType 1 show a toast instead of opening the question detail.
                if (item.questionType == 1) {
                    mRootView.showToast("问题不存在");
                } else {
                    QuestionDetailActivity.start(mRootView.getActivity(), item.questionId);
                }
                break;
            case R.id.tv_modify_answer:
                WriteAnswerActivity.startWithAnswer(mRootView.getActivity(), item);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A tap anywhere else on the row opens that answer's detail, read from the adapter's data
        // list.
        AnswerDetailActivity.start(mRootView.getActivity(), adapter.getData().get(position).answerId);
    }
}
