/*
 * Loads the user's purchased PPTs, twelve per page, into one MyStudyAdapter2 and drives refresh,
 * load-more and the empty view. loadData builds the adapter on its first call and hands it to the
 * view, then fetches the current pageNo. The adapter's load-more listener raises pageNo and calls
 * loadData(false). Both the reply and the error path end in showLoadResult, which undoes a failed
 * load-more and passes empty, error and retry display to EmptyViewHelper.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter2;
import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTStoreListBean;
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
public class PurchasedPresenter extends BasePresenter<PptStoreContract.Model, PptStoreContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * A 1-based page number sent with each request; it is raised before a load-more and lowered
     * again if that load fails.
     */
    private int pageNo = 1;
    private MyStudyAdapter2 adapter;

    @Inject
    public PurchasedPresenter(PptStoreContract.Model model, PptStoreContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        // Built once and kept for the presenter's life, so later loads reuse the same adapter the
        // view already holds.
        if (adapter == null) {
            adapter = new MyStudyAdapter2(new ArrayList<>());
            adapter.setOnLoadMoreListener(() -> {
                pageNo++;
                loadData(false);
            });
            mRootView.setAdapter(adapter);
        }

        // The page size is fixed at 12; after two load-mores pageNo is 3 and page 3 of size 12 is
        // requested.
        mModel.getStorePpts(pageNo, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<PPTStoreListBean>) o);
                    }

                    public void handleResult(BaseJson<PPTStoreListBean> bean) {

                        if (bean.isSuccess()) {
                            mRootView.showPptStore(bean.data);
                        } else if (!TextUtils.isEmpty(bean.message)) {
                            mRootView.showToast(bean.message);
                        }
                        // This runs for both success and server failure; a failure counts as an
                        // error so a load-more page is undone, and data may be null when the reply
                        // has no body.
                        showLoadResult(isRefresh, !bean.isSuccess(), bean.data != null ? bean.data.list : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showLoadResult(isRefresh, true, null);
                    }
                });
    }

    private void showLoadResult(boolean isRefresh, boolean isError, List data) {
        // Only a failed load-more is undone: if page 3 fails, pageNo returns to 2 and the next
        // load-more asks for 3 again, while a failed refresh leaves pageNo at 1.
        if (!isRefresh && isError) {
            pageNo--;
        }
        // The retry action starts over from page 1 as a refresh.
        EmptyViewHelper.getInstance().show(isRefresh, isError, data, adapter, "暂无购买课程", () -> {
            pageNo = 1;
            loadData(true);
        });
    }
}
