/*
 * Loads PPTs similar to a keyword for the play page. It calls the model's search and passes the
 * outcome to the view: the results on success, the server message on a failed response, and a
 * fixed failure text on a network error after the injected error handler has reported it. The
 * presenter keeps no state of its own besides the injected objects released in onDestroy.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PptSearchContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PlayPageFindSamePresenter extends BasePresenter<PptSearchContract.Model, PptSearchContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PlayPageFindSamePresenter(PptSearchContract.Model model, PptSearchContract.View2 rootView,
                                     RxErrorHandler errorHandler, Application application,
                                     ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 加载相似的ppt
     */
    public void loadSamePpts(String keyword) {
        mModel.searchPpt(keyword)
                .compose(RxTransformers.<BaseJson<List<PPTBean>>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PPTBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<List<PPTBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The data is passed on as received, so the view must cope with a null
                            // or empty list from a successful search.
                            mRootView.showSearchResult(baseJson.data);
                        } else {
                            // A failed response reuses the keyword display to show the server's
                            // message in place of results.
                            mRootView.showSearchKeyword(baseJson.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The fixed failure text is shown after the error handler has run.
                        mRootView.showSearchKeyword("获取失败");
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
