/*
 * Loads classroom and champion lists from the model and passes each result to the classroom view,
 * and also sends a classroom id to the model's follow request. Each request is wrapped by
 * RxTransformers.withLoading with the view and a flag, then subscribed with an
 * ErrorHandleSubscriber built on the injected RxErrorHandler. The three load methods are
 * independent: none reads state set by another, and the presenter keeps no list or page of its
 * own.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.ClassroomContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.model.bean.home.ClassroomBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HomeChampionPresenter extends BasePresenter<ClassroomContract.ClassroomModel, ClassroomContract.ClassroomView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public HomeChampionPresenter(ClassroomContract.ClassroomModel model,
                                 ClassroomContract.ClassroomView view,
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
        // The injected references are cleared after the base teardown, so the destroyed presenter
        // no longer holds the Application, AppManager or ImageLoader.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }


    /**
     * Classroom data reaches the view whatever the response status. A failed response also shows
     * its message, and a transport error shows null.
     */
    public void loadClassrooms() {
        mModel.getClassrooms()
                .compose(RxTransformers.<BaseJson<List<ClassroomBean>>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ClassroomBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<List<ClassroomBean>> value) {
                        handleClassrooms(value);
                    }

                    private void handleClassrooms(BaseJson<List<ClassroomBean>> value) {
                        // value.data is passed before the success check, so the view must accept
                        // the data of an unsuccessful response, which may be null.
                        mRootView.showClassrooms(value.data);
                        if (!value.isSuccess()) {
                            mRootView.showMessage(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called here, so a transport error is not passed to
                        // errorHandler; the view only receives null.
                        mRootView.showClassrooms(null);
                    }
                });
    }

    /**
     * Champions reach the view only on success. Otherwise the response message is shown and
     * showChampions is not called.
     */
    public void loadChampions() {
        mModel.getChampions()
                .compose(RxTransformers.<BaseJson<List<ChampionBean>>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ChampionBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<List<ChampionBean>> value) {
                        handleChampions(value);
                    }

                    private void handleChampions(BaseJson<List<ChampionBean>> value) {
                        if (value.isSuccess()) {
                            mRootView.showChampions(value.data);
                        } else {
                            mRootView.showMessage(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a transport error the base subscriber takes the throwable, and the
                        // view gets no champions call.
                        super.onError(t);
                    }
                });
    }


    /**
     * Sends classroomId to the model's followClassroom request under the loading wrapper; the
     * handler does not read the response body.
     */
    public void loadChampionDetail(String classroomId) {
        // A null or empty id returns before any request is made.
        if (TextUtils.isEmpty(classroomId)) return;

        mModel.followClassroom(classroomId).compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> value) {
                        handleResult(value);
                    }

                    private void handleResult(BaseJson<Object> value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
