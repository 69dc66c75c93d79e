/*
 * Edits a PPT entry and uploads its cover image. updatePPT checks the form fields in a fixed order
 * and sends them, together with TelnemexApp.customerId, to the model's saveUnion. On success it
 * copies the new values into the caller's PPTBean, posts it on the EventBus under "edit_ppt" and
 * closes the view. uploadCover runs on its own through OssUploader and hands the upload result to
 * the view on the UI thread.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.EditPPTContract;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.oss.OssUploader;
import com.telnemex.pptdaka.mvp.model.oss.UploadCallback;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class EditPPTPresenter extends BasePresenter<EditPPTContract.EditPPTModel2, EditPPTContract.EditPPTView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public EditPPTPresenter(EditPPTContract.EditPPTModel2 model,
                            EditPPTContract.EditPPTView rootView,
                            RxErrorHandler handler, Application application, ImageLoader imageLoader,
                            AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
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


    public void updatePPT(PPTBean pptBean, String cover, String introduction, String price, String pptTitle, String pptAuthor,
                          String author, String company, String position, String topics, String projectId, String meetName, String productId) {

        // The checks stop at the first empty field and show that field's toast, so each attempt
        // reports only one problem and sends no request; price, author, projectId, meetName and
        // productId are not checked.
        if (TextUtils.isEmpty(cover)) {
            mRootView.showToast("请上传封面图");
            return;
        }

        if (TextUtils.isEmpty(pptTitle)) {
            mRootView.showToast("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(pptAuthor)) {
            mRootView.showToast("副标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(company)) {
            mRootView.showToast("作者不能为空");
            return;
        }

        if (TextUtils.isEmpty(position)) {
            mRootView.showToast("作者头衔不能为空");
            return;
        }

        if (TextUtils.isEmpty(introduction)) {
            mRootView.showToast("PPT简介不能为空");
            return;
        }

        if (TextUtils.isEmpty(topics)) {
            mRootView.showToast("请选择话题");
            return;
        }

        // The argument order differs from this method's own parameters. TelnemexApp.customerId
        // goes in after author, and position and company come last.
        mModel.saveUnion(cover, introduction, price, pptTitle, pptAuthor, author, TelnemexApp.customerId, topics, projectId, meetName, productId, position, company)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // pptBean is the caller's object and is changed in place before it is
                            // posted, so anyone holding the same reference sees the new values.
                            pptBean.cover = cover;
                            pptBean.title = pptTitle;
                            pptBean.subtitle = pptAuthor;
                            pptBean.unionIntroduction = introduction;
                            // Double.parseDouble throws on null, empty or non-numeric input, and the
                            // checks above do not cover price, so such input keeps the previous amount.
                            try {
                                pptBean.unionAmt = Double.parseDouble(price);
                            } catch (NumberFormatException | NullPointerException e) {
                                // unionAmt keeps its previous value
                            }
                            pptBean.relatedTopics = topics;
                            pptBean.relatedMeeting = meetName;
                            pptBean.relatedProducts = productId;
                            // position is stored as authorJob and company as authorName, the same
                            // two fields the checks above require.
                            pptBean.authorJob = position;
                            pptBean.authorName = company;
                            // The bean is posted only after every field has been copied, so
                            // subscribers on the "edit_ppt" tag get the updated values; the view
                            // then shows a toast and closes itself.
                            EventBus.getDefault().post(pptBean, "edit_ppt");
                            mRootView.showToast("操作成功");
                            mRootView.killMyself();
                        } else if (!TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);
                    }
                });
    }

    /**
     * The upload runs outside any Rx chain, so withLoading does not manage it; both the success
     * and failure callbacks call hideLoading themselves.
     */
    public void uploadCover(String filePath) {
        // The object name is System.currentTimeMillis() combined with TelnemexApp.customerId,
        // ending in ".jpg".
        new OssUploader(mRootView.getActivity()).uploadFile(filePath, System.currentTimeMillis() + TelnemexApp.customerId + ".jpg", 3, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                // The callback arrives once the upload ends, when the view may be null or its
                // activity gone or finishing; in those cases the result is dropped.
                if ((mRootView == null) || (mRootView.getActivity() == null) || mRootView.getActivity().isFinishing()) {
                    return;
                }
                // The view is touched only inside a Runnable posted to the activity's UI thread.
                mRootView.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                        mRootView.onCoverUploaded(result);
                    }
                });

            }

            @Override
            public void onFailure(String code, String message) {
                // Only a null view or activity stops this path; hideLoading and showMessage are
                // then called without going through runOnUiThread.
                if ((mRootView == null) || (mRootView.getActivity() == null))
                    return;
                mRootView.hideLoading();
                mRootView.showMessage(message);
            }


            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }
}
