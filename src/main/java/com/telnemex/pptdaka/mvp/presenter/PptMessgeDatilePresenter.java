/*
 * Runs the PPT detail screen's server calls and hands each result to the view. Each public method
 * asks the model for an observable, wraps it with RxTransformers.withLoading so the view's loading
 * state follows the request, and subscribes with an ErrorHandleSubscriber that routes failures to
 * the injected RxErrorHandler. Responses come back as BaseJson, and each subscriber checks
 * isSuccess, data or code before calling one view method. Nothing is shared between requests
 * except the injected collaborators, which onDestroy releases.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.adapter.list.DiscussionAdapter;
import com.telnemex.pptdaka.mvp.contract.PptMessgeDatileContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PptMessgeDatilePresenter extends BasePresenter<PptMessgeDatileContract.Model, PptMessgeDatileContract.View> {
    /**
     * Injected collaborators held for the presenter's lifetime; of these, only errorHandler is
     * read by the requests in this class, and all four are nulled in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PptMessgeDatilePresenter(PptMessgeDatileContract.Model model, PptMessgeDatileContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads the detail for one PPT and customer. A non-null data payload is shown as is, while a
     * successful response without data is turned into a placeholder bean.
     */
    public void loadPptDetail(String pptId, String customerId) {
        mModel.loadMessageDetail(pptId, customerId).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<PptMessgeDatileBean>>(errorHandler) {
            @Override
            public void onNext(BaseJson<PptMessgeDatileBean> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<PptMessgeDatileBean> result) {
                if (result.data != null) {
                    mRootView.showPptDetail(result.data);

                }
                // The two checks never both pass, because one needs non-null data and the other
                // null data. A success with no data is shown as a fresh bean with isRemoved set to
                // 1, so the view renders its removed state instead of nothing.
                if (result.isSuccess() && result.data == null){
                    PptMessgeDatileBean bean=new PptMessgeDatileBean();
                    bean.isRemoved=1;
                    mRootView.showPptDetail(bean);
                }

            }
        });
    }

    /**
     * Stores a new state for the PPT and customer. On success the view gets the state value this
     * method was called with, not a value read from the response; on failure the server message is
     * toasted.
     */
    public void updateState(String pptId, String customerId, int state) {
        mModel.storeUnion(pptId, customerId, state).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(BaseJson<Object> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<Object> result) {
                if (result.isSuccess()) {
                    mRootView.updateLikeState(state);
                } else {
                    mRootView.showToast(result.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * This uses the global TelnemexApp.customerId, not a parameter. The server message is shown on
     * both outcomes, and onItemRemoved follows only on success.
     */
    public void removeItem(String pptId) {
        mModel.unstoreUnion(TelnemexApp.customerId, pptId).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(BaseJson<Object> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<Object> result) {
                if (result.isSuccess()) {
                    mRootView.showToast(result.message);
                    mRootView.onBuySucceeded();
                } else {
                    mRootView.showToast(result.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Sends a like or follow value for the PPT. Success calls onFollowToggled. A failed response
     * calls onUnfollowFailed unless its code is -10002 or -10004, in which case the view gets no
     * call. A transport error goes to the error handler and then to onUnfollowFailed.
     */
    public void toggleLike(String pptId, int isLike) {
        mModel.reportCustomer(pptId, isLike).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(BaseJson<Object> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<Object> result) {
                if (result.isSuccess()) {
                    mRootView.onFollowToggled();
                } else {
                    if (result.code != -10002 && result.code != -10004){
                        mRootView.onUnfollowFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // super.onError runs first so the error handler reports the failure before the
                // view rolls back its state.
                mRootView.onUnfollowFailed();
            }
        });
    }

    /***********************PPT讨论*************************/
    public void loadDiscussions(String pptId, String customerId) {
        // The customerId parameter is not sent; the request always uses the fixed literals shown.
        // Each successful response builds a new adapter, so the view's previous discussion list is
        // replaced rather than appended to.
        mModel.loadDiscussionPage(pptId, "0", "1", "12").compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<PptDiscussionBean>>(errorHandler) {
            @Override
            public void onNext(BaseJson<PptDiscussionBean> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<PptDiscussionBean> result) {
                // A response with null data or a null assessmentList leaves both the list and the
                // count untouched.
                if (result.data != null && result.data.assessmentList != null) {
                    DiscussionAdapter discussionsAdapter = new DiscussionAdapter(R.layout.item_ppt_detail_discus_list, result.data.assessmentList, mRootView.getContext());
                    mRootView.setDiscussAdapter(discussionsAdapter);
                    mRootView.showDiscussionCount(result.data);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void replyComment(int isLiked, String pptId, String discussId, int position) {
        // Sends a like toggle for one discussion item using the global customer id, not a
        // parameter.
        mModel.likeDiscussion(TelnemexApp.customerId, isLiked, pptId, discussId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> result) {
                        handleResult(result);
                    }

                    private void handleResult(BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            // discussId and position are echoed back from the arguments so the
                            // view can update that one row.
                            mRootView.updateCommentLikeState(isLiked, discussId, position);
                        } else if (!TextUtils.isEmpty(result.message)) {
                            mRootView.showToast(result.message);
                        }
                    }

                    // This override does not call super, so a failed request reaches neither the
                    // error handler nor the view.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first; the injected references are dropped afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
