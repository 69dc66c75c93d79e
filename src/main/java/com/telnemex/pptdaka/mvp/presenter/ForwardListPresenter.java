/*
 * Loads a paged list of forwards for one target id into a ForwardAdapter that is created on the
 * first load and handed to the view. loadList passes the stored page and 12 to getForwardList, and
 * onLoadMoreRequested advances page before calling it again, so page and targetId are shared by
 * the first load, load-more and the retry action. Successful responses and errors both end in
 * updateList, which passes the outcome to EmptyViewHelper together with a retry callback that
 * restarts from page 1.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.ForwardAdapter;
import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ForwardListBean;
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
public class ForwardListPresenter extends BasePresenter<ForwardContract.ForwardModel2, ForwardContract.ForwardView>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created once in loadList and reused, so later loads feed the same adapter instance.
     */
    private ForwardAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * One-based page requested next; reset to 1 on refresh and by the retry callback.
     */
    private int page = 1;
    private long targetId;

    @Inject
    public ForwardListPresenter(ForwardContract.ForwardModel2 model, ForwardContract.ForwardView rootView,
                                RxErrorHandler errorHandler, Application application,
                                ImageLoader imageLoader, AppManager appManager) {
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

    public void loadList(long targetId, boolean refresh) {
        this.targetId = targetId;
        if (refresh) {
            page = 1;
        }
        // Creating the adapter only when none exists registers this presenter as its load-more
        // listener once, so repeated refreshes do not give the view a second adapter.
        if (adapter == null) {
            adapter = new ForwardAdapter(R.layout.item_forward_list, new ArrayList<>());
            adapter.setOnLoadMoreListener(this);
            mRootView.setForwardAdapter(adapter);
        }
        // The response is cast unchecked in onNext, so the model must emit
        // BaseJson<List<ForwardListBean>> or the cast fails at runtime.
        mModel.getForwardList(targetId, page, 12)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<ForwardListBean>>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more undoes the increment from onLoadMoreRequested: if
                        // page went from 2 to 3 and the request fails, page is back at 2, so the
                        // next load-more asks for page 3 again.
                        if (!refresh) {
                            page--;
                        }
                        updateList(null, refresh, true);
                    }

                    public void handleResponse(BaseJson<List<ForwardListBean>> baseBean) {
                        // A non-success response changes neither the view nor the adapter.
                        if (baseBean.isSuccess()) {
                            mRootView.showForwardList(baseBean.data);
                            updateList(baseBean.data, refresh, false);
                        }
                    }
                });
    }

    private void updateList(List<ForwardListBean> dataList, boolean refresh, boolean isError) {
        // The retry callback reloads the stored targetId from page 1 as a refresh.
        EmptyViewHelper.getInstance().show(refresh, isError, dataList, adapter, "暂无转发数据！", () -> {
            page = 1;
            loadList(targetId, true);
        });
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        loadList(targetId, false);
    }
}
