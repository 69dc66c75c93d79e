/*
 * Presenter for a question screen: it fetches the question, sets its status, deletes it, and pages
 * its answers twelve at a time into a QuestionAnswerAdapter built on first use. The adapter's
 * load-more listener and the empty-view retry both call back into loadAnswers, which shares pageNo
 * with them. onItemChildClick opens the answerer's page or the answer detail, or toggles a like
 * through setAnswerLike, whose result is written straight into the adapter's row. Activities and
 * dialogs are opened on appManager's current activity, so these calls depend on appManager still
 * being set.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.QuestionAnswerAdapter;
import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionDetailBean;
import com.telnemex.pptdaka.mvp.ui.activity.AQUserHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerDetailActivity;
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
 * Loads one question and its paged answers, changes or deletes the question, and handles taps on
 * answer rows. It is passed to the answer adapter as its BaseQuickAdapter.OnItemChildClickListener callback.
 */
@ActivityScope
public class QuestionDetailPresenter extends BasePresenter<QuestionDetailContract.Model, QuestionDetailContract.View2> implements
        BaseQuickAdapter.OnItemChildClickListener {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The last question id passed to loadAnswers; the load-more and retry callbacks use their own
     * captured copy.
     */
    private int questionId;
    private QuestionAnswerAdapter answerAdapter;
    /**
     * The 1-based page of answers; it is incremented for load-more and decremented again when that
     * load fails.
     */
    private int pageNo = 1;

    @Inject
    public QuestionDetailPresenter(QuestionDetailContract.Model model, QuestionDetailContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取问题详情
     */
    public void loadQuestionDetail(int questionId) {
        mModel.loadQuestionDetail(questionId)
                .compose(RxTransformers.withLoading(mRootView, true))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<QuestionDetailBean>) o);
                    }

                    public void handleResult(BaseJson<QuestionDetailBean> bean) {

                        // Only success is handled; a failed reply leaves the view unchanged with
                        // no message, while transport errors go to errorHandler.
                        if (bean.isSuccess()) {
                            mRootView.showQuestionDetail(bean.data);

                        }

                    }
                });
    }

    /**
     * 更改问题状态
     */
    public void setQuestionStatus(int questionId, int currentIndex) {
        // currentIndex is sent as the new status and, on success, handed back to the view as the
        // page index to show.
        mModel.rateQuestion(questionId, currentIndex).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(Object o) {
                handleResult((BaseJson) o);
            }

            public void handleResult(BaseJson bean) {
                if (bean.isSuccess()) {
                    mRootView.showPageIndex(currentIndex);
                } else {
                    mRootView.showToast(bean.message);
                }
            }
        });
    }

    /**
     * 获取解答列表
     *
     * @param isRefresh  是否重新加载
     */
    public void loadAnswers(final boolean isRefresh, final int questionId) {
        if (isRefresh) {
            pageNo = 1;
        }
        this.questionId = questionId;
        // The adapter, load-more listener and child-click listener are wired once; later calls
        // reuse them, and the load-more lambda keeps the questionId from that first call.
        if (answerAdapter == null) {
            answerAdapter = new QuestionAnswerAdapter(new ArrayList<QuestionAnswerBean.ListBean>());
            answerAdapter.setEnableLoadMore(true);
            answerAdapter.setOnLoadMoreListener(() -> {
                pageNo++;
                loadAnswers(false, questionId);
            });
            mRootView.showAnswerList(answerAdapter);
            // Registering this presenter routes avatar, body and like taps on each answer row to
            // onItemChildClick.
            answerAdapter.setOnItemChildClickListener(this);
        }

        mModel.loadQuestionAnswer(questionId, pageNo, 12)
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<QuestionAnswerBean>) o);
                    }

                    public void handleResult(BaseJson<QuestionAnswerBean> bean) {
                        if (bean.isSuccess()) {
                            // On success only the total count goes to the view as the question
                            // status; the rows reach the adapter through showAnswersResult.
                            mRootView.showQuestionStatus(bean.data.total);
                        } else if (!TextUtils.isEmpty(bean.message)) {
                            mRootView.showToast(bean.message);
                        }
                        showAnswersResult(isRefresh, questionId, !bean.isSuccess(), bean.data != null ? bean.data.list : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showAnswersResult(isRefresh, questionId, true, null);
                    }
                });
    }

    private void showAnswersResult(boolean isRefresh, int questionId, boolean isError, List data) {
        // For example, if loading page 2 fails, pageNo goes back to 1 so the next load-more asks
        // for page 2 again.
        if (!isRefresh && isError) {
            pageNo--;
        }
        // The retry starts again from page 1 for the same question.
        EmptyViewHelper.getInstance().show(isRefresh, isError, data, answerAdapter, "暂无数据", () -> {
            pageNo = 1;
            loadAnswers(false, questionId);
        });
    }

    /**
     * 删除问题
     */
    public void deleteQuestion(int questionId) {
        // A modal dialog is shown on the current activity on top of the transformer's loading
        // state; it is dismissed on both the reply path and the error path.
        LoadingDialogs.show(appManager.getCurrentActivity(), "请稍等...");
        mModel.deleteQuestion(questionId)
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson bean) {
                        LoadingDialogs.dismiss();
                        if (bean.isSuccess()) {
                            mRootView.showToast("删除成功");
                            // After a successful delete the screen closes itself.
                            mRootView.killMyself();
                        } else {
                            mRootView.showToast(bean.message);
                        }
                    }

                    // This onError does not call super, so the shared error handler never sees a
                    // failed delete; only the dialog is closed.
                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                    }
                });
    }

    /**
     * 喜欢/取消喜欢
     *
     * @param type 1:喜欢 2:取消喜欢
     */
    public void setAnswerLike(int answerId, int type, int position) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "请稍等...");

        // The like toggle goes through the model's deleteAnswer call, with type 1 to like and 2 to
        // unlike.
        mModel.deleteAnswer(answerId, type)
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson bean) {
                        LoadingDialogs.dismiss();
                        if (bean.isSuccess()) {
                            // The row is updated locally rather than reloaded: an answer with
                            // isLike 0 and likeCount 4, liked with type 1, becomes isLike 1 and
                            // likeCount 5, and only that position is redrawn.
                            if (type == 1) {
                                answerAdapter.getData().get(position).isLike = 1;
                                answerAdapter.getData().get(position).likeCount++;
                            } else {
                                answerAdapter.getData().get(position).isLike = 0;
                                answerAdapter.getData().get(position).likeCount--;
                            }
                            answerAdapter.notifyItemChanged(position);
                        } else {
                            mRootView.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        // Unlike deleteQuestion, the error is also passed on to the shared
                        // handler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position in the adapter's current data, so position must index
        // the list the adapter is showing.
        QuestionAnswerBean.ListBean answer = (QuestionAnswerBean.ListBean) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.civ_answer_avatar) {
            AQUserHomePageActivity.start(appManager.getCurrentActivity(), answer.customerId);
        } else if (id == R.id.ll_question) {
            AnswerDetailActivity.start(appManager.getCurrentActivity(), answer.answerId);
        } else if (id == R.id.tv_like_count) {
            // Liking needs a signed-in user; when checkLogin returns false nothing is sent.
            if (!LoginUtils.checkLogin(appManager.getCurrentActivity())) {
                return;
            }
            // The request type follows the current state: a liked row (isLike 1) sends 2 to
            // unlike, and any other value sends 1 to like.
            setAnswerLike(answer.answerId, answer.isLike == 1 ? 2 : 1, position);
        }
    }
}
