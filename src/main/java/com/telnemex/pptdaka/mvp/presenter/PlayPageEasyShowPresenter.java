/*
 * Handles the play page's message actions: submitting a count for a message, changing a message's
 * removal status and loading message detail. Each action goes through a model observable wrapped
 * in the loading transformer. Results reach the view according to the response's success flag and,
 * for removal, its error code. Network errors go to the injected error handler first, then to a
 * fallback on the view for removal and detail. The calls are independent and share no state
 * besides the injected objects released in onDestroy.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PptMessageDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PlayPageEasyShowPresenter extends BasePresenter<PptMessageDetailContract.Model, PptMessageDetailContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PlayPageEasyShowPresenter(PptMessageDetailContract.Model model, PptMessageDetailContract.View2 rootView,
                                     RxErrorHandler errorHandler, Application application,
                                     ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * On success the view shows the count passed in, not one read from the response; otherwise the
     * server message is toasted.
     */
    public void updateEasyShow(String pptId, String messageId, final int count) {
        mModel.submitPptMessage(pptId, messageId, count)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showMessageCount(count);
                        }else{
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void deleteEasyShow(String messageNo,int removeStatus) {
        mModel.updateMessageStatus(messageNo,removeStatus)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler){

                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        // Success clears the message; codes -10002 and -10004 leave the view
                        // unchanged, and any other failure code reloads the message.
                        if (baseJson.isSuccess()) {
                            mRootView.clearMessage();
                        }else if (baseJson.code != -10002 && baseJson.code != -10004){
                            mRootView.refreshMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the handler has reported the error, the view is still asked to
                        // refresh the message.
                        mRootView.refreshMessage();
                    }
                });
    }

    /**
     * 加载ppt详情
     */
    public void loadPptDetail(String pptNo,String messageNo) {
        mModel.getPptMessageDetail(pptNo,messageNo)
                .compose(RxTransformers. <BaseJson<PptMessgeDatileBean>> withLoading(mRootView,true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PptMessgeDatileBean>>(errorHandler){

                    @Override
                    public void onNext(BaseJson<PptMessgeDatileBean> baseJson) {
                        // The three checks are independent, so a failed response that still
                        // carries data both shows the detail and sets the title to the server
                        // message.
                        if (baseJson.data != null) {
                            mRootView.showPptMessageDetail(baseJson.data);
                        }
                        if (baseJson.isSuccess() && baseJson.data == null) {
                            // A successful reply without data is shown as a detail marked removed,
                            // with isRemoved set to 1.
                            PptMessgeDatileBean bean = new PptMessgeDatileBean();
                            bean.isRemoved = 1;
                            mRootView.showPptMessageDetail(bean);
                        }
                        if (!baseJson.isSuccess()) {
                            mRootView.showMessageTitle(baseJson.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a network error the title shows a fixed network-error text after the
                        // handler has run.
                        mRootView.showMessageTitle("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the injected references are nulled.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
