/*
 * Loads the materials list for one section and passes it to the view. When showDialog is true, a
 * loading dialog opens on the current activity before the request and closes when a response
 * arrives or the request errors. A response whose isSuccess is false closes the dialog but shows
 * nothing.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.SectionMaterialsContract;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 *  节详情的Presenter
 */

@ActivityScope
public class SectionDetailsPresenter extends BasePresenter<SectionMaterialsContract.Model,
        SectionMaterialsContract.View2> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SectionDetailsPresenter(SectionMaterialsContract.Model model, SectionMaterialsContract.View2 rootView,
                                   RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                   AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After this the AppManager is null, so loadMaterials with showDialog true must not be
        // called afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 节相关资料列表
     * @param sectionId
     */
    public void loadMaterials(int sectionId,boolean showDialog) {
        if(showDialog){
            // Opened on the activity that AppManager reports as current, not on the view itself.
            LoadingDialogs.show(mAppManager.getCurrentActivity(),"");
        }
        mModel.loadSectionMaterials(sectionId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<SectionMaterialsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<SectionMaterialsBean>> response) {
                        handleResult(response);
                    }
                    public void handleResult(BaseJson<List<SectionMaterialsBean>> baseJson) {
                        // Closed before the success check, so a rejected response still removes
                        // the dialog.
                        if(showDialog){
                            LoadingDialogs.dismiss();
                        }
                        if (baseJson.isSuccess()) {
                            mRootView.showSectionMaterials(baseJson.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the error first, then the dialog is closed.
                        super.onError(t);
                        if(showDialog){
                            LoadingDialogs.dismiss();
                        }
                    }
                });
    }



}
