/*
 * Loads the customer's liked PPT list page by page and lets the user cancel a like. loadLikes
 * builds the list adapter once, hands it to the view and fetches the current page. The adapter's
 * load-more callback and the empty-view retry action both call back into loadLikes, so pageNum and
 * keyword are shared across those calls. showResult adjusts pageNum after each reply and passes
 * the rows to EmptyViewHelper. cancelLike is separate from paging and only reports a tab count to
 * the view on success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.PurchasedPptAdapter;
import com.telnemex.pptdaka.mvp.contract.PptStoreListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyLikePPTBean;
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
public class MyLikePresenter extends BasePresenter<PptStoreListContract.Model, PptStoreListContract.View2> {
    /**
     * Reset to 1 by pull-to-refresh or retry. Raised by one before each load-more request, and
     * lowered again if that request fails.
     */
    private int pageNum = 1; //当前已加载了几页的数据
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private PurchasedPptAdapter adapter;
    private String keyword;

    @Inject
    public MyLikePresenter(PptStoreListContract.Model model, PptStoreListContract.View2 rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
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


    public void loadLikes(boolean pullToRefresh, String notice, int type) {
        if (pullToRefresh) {
            pageNum = 1;
        }
        // Falls back to the customer id when notice is empty. The value is stored so that
        // load-more and retry pass it back in.
        keyword = notice;
        if (TextUtils.isEmpty(keyword)) {
            keyword = TelnemexApp.customerId;
        }
        // The adapter is built on the first call only, so its load-more listener keeps the type
        // from that first call even if later calls pass another type.
        if (adapter == null) {
            adapter = new PurchasedPptAdapter(new ArrayList());
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadLikes(false, keyword, type);
            });
            mRootView.setPresenter(adapter);
        }
        // Requests page pageNum for the given type. The keyword is not part of this request.
        mModel.getPptStoreList(type, pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyLikePPTBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<MyLikePPTBean> json) {
                        if (json.isSuccess()) {
                            mRootView.showPptStoreList(json.data);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }
                        // Runs for failed replies too, and a non-success reply counts as an error.
                        // data is null when the reply has no body.
                        showResult(pullToRefresh, !json.isSuccess(), json.data != null ? json.data.list : null, type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showResult(pullToRefresh, true, null, type);
                    }
                });
    }

    private void showResult(boolean pullToRefresh, boolean hasError, List data, int type) {
        // Undoes the increment made by the load-more listener so the next scroll asks for the same
        // page again. For example, a load-more from page 2 raises pageNum to 3; if that fails, it
        // drops back to 2. A refresh error leaves pageNum at 1.
        if (!pullToRefresh && hasError) {
            pageNum--;
        }
        EmptyViewHelper.getInstance().show(pullToRefresh, hasError, data, adapter, "暂无喜欢PPT", () -> {
            pageNum = 1;
            loadLikes(true, keyword, type);
        });
    }

    /**
     * Sends collectPpt for this customer, PPT and type. On success the count supplied by the
     * caller goes to the view unchanged, and a failed reply shows nothing here.
     */
    public void cancelLike(int pptId, int type, int count) {
        mModel.collectPpt(TelnemexApp.customerId, pptId, type)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.showTabCount(count, type);
                        }
                    }
                });

    }
}
