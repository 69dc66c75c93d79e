/*
 * Loads the champion list for the champion view and sends follow requests for a champion by name.
 * Both go through the model's reactive calls, wrapped by the loading transformer, with subscribers
 * backed by RxErrorHandler. A successful list response goes straight to showChampions, while a
 * failed one shows the server message as a toast. onDestroy drops the injected references after
 * the base class has run.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.ChampionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ExaminationExperiencePresenter extends BasePresenter<ChampionContract.ChampionModel, ChampionContract.ChampionView> {
    /**
     * Injected collaborators that onDestroy sets to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ExaminationExperiencePresenter(ChampionContract.ChampionModel model, ChampionContract.ChampionView rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * super.onDestroy runs before the fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    /**
     * Each response arrives as Object and is cast to BaseJson; the list it carries is passed on
     * unchanged, including when it is null.
     */
    public void loadChampions() {
        mModel.getChampions()
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleChampions((BaseJson) o);
                    }
                    // Success hands the data to the view; any other result shows only the server
                    // message.
                    public void handleChampions(BaseJson<List<ChampionBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showChampions(baseJson.data);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }

    /**
     * An empty or null name returns before any request is made or loading is shown. A response is
     * received, but handleFollow leaves the view untouched, and errors go only to RxErrorHandler
     * through the super call.
     */
    public void submitRequest(String name) {
        if (TextUtils.isEmpty(name)){
            return;
        }
        mModel.followChampion(name)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleFollow((BaseJson) o);
                    }

                    public void handleFollow(BaseJson<Object> baseJson) {
                    }

                    // Calling super passes this failure on to
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
