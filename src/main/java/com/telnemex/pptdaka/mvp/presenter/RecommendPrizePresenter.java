/*
 * Loads the user's share records and the share-prize data for the referral screen. loadMyShare
 * passes the account type to the model and shows the result only when a non-null body comes back.
 * loadSharePrize fetches the prize data and hands it to the view together with the caller's
 * sharePrize value. It then saves the data in object preferences under key_share, using
 * appManager's current activity as the context.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.telnemex.pptdaka.mvp.model.bean.MyShareBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RecommendPrizePresenter extends BasePresenter<ShareContract.Model, ShareContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public RecommendPrizePresenter(ShareContract.Model model, ShareContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, before the collaborators are cleared.
        super.onDestroy();
        //释放资源
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 我的分享记录
     */
    public void loadMyShare(String accountType) {

        // accountType is passed through unchanged; a failed or empty reply leaves the view
        // untouched and shows no message.
        mModel.loadMyShare(accountType)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson<MyShareBean>) o);
                    }

                    public void handleResult(BaseJson<MyShareBean> bean) {
                        if (bean.isSuccess() && bean.data != null) {
                            mRootView.showMyShare(bean.data);
                        }
                    }
                });
    }

    //获取分享奖励
    public void loadSharePrize(int sharePrize) {
        // The sharePrize argument is not sent to the server; it is only handed back to the view
        // along with the result.
        mModel.loadSharePrize()
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<SharePrizeBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<SharePrizeBean> bean) {

                        if (bean.isSuccess()) {
                            mRootView.showSharePrize(bean.data, sharePrize);
                            // The prize is saved after the view is updated, with appManager's
                            // current activity as the context, so this depends on appManager not
                            // having been cleared by onDestroy.
                            ObjectPrefs.putObject(appManager.getCurrentActivity(), "key_share", bean.data);
                        } else if (!TextUtils.isEmpty(bean.message)) {
                            mRootView.showToast(bean.message);
                        }

                    }
                });
    }
}
