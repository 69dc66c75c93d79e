/*
 * Fetches the study achievement data with one model request and hands it to the view when the
 * reply succeeds and carries data. The request goes through RxTransformers.withLoading with the
 * flag set to true, and then through an ErrorHandleSubscriber built on the injected error handler.
 * onDestroy drops the injected references, so the load must start before it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.telnemex.pptdaka.mvp.model.bean.StudyAchievementBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class StudyAchievementPresenter extends BasePresenter<StudyAchievementContract.Model, StudyAchievementContract.View2> {
    /**
     * Given to the subscriber in loadAchievement. It is set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public StudyAchievementPresenter(StudyAchievementContract.Model model, StudyAchievementContract.View2 rootView, RxErrorHandler handler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * onError is not overridden, so a network failure goes through the ErrorHandleSubscriber
     * default to the shared error handler.
     */
    public void loadAchievement() {
        mModel.loadStudyAchievement()
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<StudyAchievementBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<StudyAchievementBean> responseJson) {
                        handleResult(responseJson);
                    }

                    private void handleResult(BaseJson<StudyAchievementBean> responseJson) {
                        // A failed reply, or a successful one with null data, shows nothing and
                        // gives no toast.
                        if (responseJson.isSuccess() && responseJson.data != null)
                            mRootView.showStudyAchievement(responseJson.data);
                    }
                });
    }
}
