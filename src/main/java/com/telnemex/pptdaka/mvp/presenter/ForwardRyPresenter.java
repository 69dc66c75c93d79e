/*
 * Loads a reply list for a deck into a ForwardRyAdapter and shows either the list or an empty or
 * error view through EmptyViewHelper. loadReplies stores filterType, pptId and keyword so that the
 * helper's retry action can repeat the same request. There is no paging: every result, success or
 * failure, is shown as a refresh that replaces the list. The adapter is created on the first call
 * and given to the view.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.ForwardRyContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
import com.telnemex.pptdaka.mvp.adapter.list.ForwardRyAdapter;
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
public class ForwardRyPresenter extends BasePresenter<ForwardRyContract.Model, ForwardRyContract.ReplyRyView> {
    private ForwardRyAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * The last query values, kept for the retry action.
     */
    private String filterType, pptId, keyword;

    @Inject
    public ForwardRyPresenter(ForwardRyContract.Model model, ForwardRyContract.ReplyRyView rootView, RxErrorHandler errorHandler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    // 加载回复列表
    public void loadReplies(String filterType, String pptId, String keyword) {
        this.filterType = filterType;
        this.pptId = pptId;
        this.keyword = keyword;
        // No load-more listener is set, unlike the discussion list, so the list changes only by
        // reloading.
        if (adapter == null) {
            adapter = new ForwardRyAdapter(R.layout.item_reply_ry, new ArrayList<>(), mRootView.getContext());
            mRootView.setReplyAdapter(adapter);
        }
        // An empty list passed to the helper when the request fails.
        List<PptReplyListBean> data = new ArrayList<>();
        mModel.loadForwardReplies(filterType, pptId, keyword)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PptReplyListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PptReplyListBean>> baseJson) {
                        handleResult(baseJson);
                    }

                    // isSuccess is not checked; json.data, possibly null, goes straight to the
                    // helper.
                    public void handleResult(BaseJson<List<PptReplyListBean>> json) {
                        showReplies(true, false, json.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Here the error reaches errorHandler before the list is updated.
                        super.onError(throwable);
                        showReplies(true, true, data);
                    }
                });
    }


    private void showReplies(boolean refresh, boolean error, List data) {
        // The retry lambda reads the stored fields, so it repeats the last query.
        EmptyViewHelper.getInstance().show(refresh, error, data, adapter, "暂无讨论!",
                () -> loadReplies(filterType, this.pptId, keyword));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
