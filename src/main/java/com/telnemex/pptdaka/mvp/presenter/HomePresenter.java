/*
 * Drives the home screen: one shared adapter for the PPT list, a list load that replaces, a
 * further-page load that appends, and a header fetch for the current customer. loadPptList creates
 * the adapter on its first call and hands it to the view, so it must run before the view relies on
 * that adapter. Both list methods call getPptList with 4 as the third argument; loadPptList passes
 * 0 as the fourth argument and loadPptPage passes 2. On any failure the view is called with null,
 * so the view decides how an empty or failed result looks.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.contract.PptHomeContract;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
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
public class HomePresenter extends BasePresenter<PptHomeContract.PptHomeModel, PptHomeContract.PptHomeView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Overwritten by every loadPptList call with the caller's page; loadPptPage does not update
     * it.
     */
    private int page = 1;
    /**
     * Created once and kept for the presenter's life, so repeated loads reuse the same adapter and
     * setPptAdapter runs only once.
     */
    private PptListAdapter adapter;

    @Inject
    public HomePresenter(PptHomeContract.PptHomeModel model,
                         PptHomeContract.PptHomeView view,
                         RxErrorHandler errorHandler,
                         Application application,
                         ImageLoader imageLoader,
                         AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, so the destroyed presenter
        // no longer holds them.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }


    /**
     * The page argument goes to the request as given and is also stored in the page field.
     */
    public void loadPptList(boolean refresh, int page) {
        this.page = page;
        if (adapter == null) {
            adapter = new PptListAdapter(R.layout.home_list_item, new ArrayList<>());
            mRootView.setPptAdapter(adapter);
        }
        mModel.getPptList(0, page, 4, 0, 0, 1).compose(RxTransformers.<BaseJson<List<PPTBean>>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PPTBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PPTBean>> value) {
                        handleResult(value);
                    }

                    private void handleResult(BaseJson<List<PPTBean>> value) {
                        // An unsuccessful response yields null instead of its data, so the view
                        // sees the same value as for a transport error.
                        mRootView.showPptList(value.isSuccess() ? value.data : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The cast gives the null argument the static type List.
                        mRootView.showPptList((List) null);

                    }
                });

    }


    public void loadHeader() {
        // customerId is read from TelnemexApp at call time, so the header follows whichever
        // customer is current when loadHeader runs.
        mModel.getHeader(TelnemexApp.customerId).compose(RxTransformers.<BaseJson<HomeHeaderBean>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<HomeHeaderBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<HomeHeaderBean> value) {
                        handleHeader(value);
                    }

                    private void handleHeader(BaseJson<HomeHeaderBean> value) {
                        if (value.isSuccess()) {
                            mRootView.showHeader(value.data);
                        } else {
                            // A failed response clears the header in the same way a transport
                            // error does.
                            mRootView.showHeader((HomeHeaderBean) null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showHeader((HomeHeaderBean) null);
                    }
                });
    }

    /**
     * Appends another page through appendPptList. The page is passed straight to the request, and
     * the page field is left as it is.
     */
    public void loadPptPage(int page) {
        mModel.getPptList(0, page, 4, 2, 0, 1)
                .compose(RxTransformers.<BaseJson<List<PPTBean>>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PPTBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<List<PPTBean>> value) {
                        handlePage(value);
                    }

                    private void handlePage(BaseJson<List<PPTBean>> value) {
                        // Null on a failed response matches the transport-error path, so
                        // appendPptList handles both cases the same way.
                        mRootView.appendPptList(value.isSuccess() ? value.data : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.appendPptList(null);

                    }
                });
    }


}
