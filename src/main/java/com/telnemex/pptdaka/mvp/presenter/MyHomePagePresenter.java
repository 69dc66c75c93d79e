/*
 * Backs the user's own home page. loadUserDetail fetches the profile and passes it to the view.
 * setupTabs builds a three-tab pager once and hands it to the view, and updateTab later changes a
 * tab title. uploadAvatar sends a picked image to OSS through a lazily created OssUploader. Its
 * success callback switches to the UI thread and calls saveAvatar, which stores the returned URL
 * through the model and then shows it. updateItemState and deleteItem send follow-related
 * requests; only updateItemState reports back to the view.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.adapter2.TitledFragmentPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.UserDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.oss.OssUploader;
import com.telnemex.pptdaka.mvp.model.oss.UploadCallback;
import com.telnemex.pptdaka.mvp.ui.fragment.MyPPTFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.find.DynamicListFragment;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyHomePagePresenter extends BasePresenter<UserDetailContract.Model, UserDetailContract.View2> {
    /**
     * Injected services, set to null in onDestroy after the base teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created together with tabAdapter on the first setupTabs call. Their order must match the
     * titles array.
     */
    private ArrayList<BaseFragment> fragments;
    private TitledFragmentPagerAdapter tabAdapter;
    /**
     * Created on the first upload and reused for later ones.
     */
    private OssUploader ossUploader;

    @Inject
    public MyHomePagePresenter(UserDetailContract.Model model, UserDetailContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadUserDetail(String customerId, String followArsCustomerId) {
        mModel.getUserDetail(customerId, followArsCustomerId)
                .compose(RxTransformers.<BaseJson<UserDetailBean>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<UserDetailBean> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<UserDetailBean> json) {
                        // The view is updated only when both the wrapper and its data are
                        // non-null. This subscriber does not override onError, so errors go to the
                        // default handling of ErrorHandleSubscriber.
                        if (json != null && json.data != null) {
                            mRootView.showUserDetail(json.data);
                        }
                    }
                });
    }

    /**
     * Only the first call builds the fragments and titles. Later calls leave the tabs and titles
     * as they are, and updateTab is what changes a title afterwards.
     */
    public void setupTabs(String userId, int courseCount, int likeCount, int dynamicCount, int dynamicType,
            String followCustomerId, String customerId) {
        if (tabAdapter == null) {
            fragments = new ArrayList<>();
            // Tab index 0 pairs with the courseCount title. It differs from the index 1 fragment
            // only in its last argument, 1 instead of 2.
            fragments.add(MyPPTFragment.newInstance(1, userId, 1));
            // 喜欢
            fragments.add(MyPPTFragment.newInstance(1, userId, 2));
            // 动态
            fragments.add(DynamicListFragment.newInstance(userId, 1, dynamicType, followCustomerId, customerId));

            // Each title is a count followed by a label. For example, courseCount 3 gives "3 课程".
            String[] titles = {
                    courseCount + " 课程",
                    likeCount + " 喜欢",
                    dynamicCount + " 动态",
            };

            tabAdapter =  new TitledFragmentPagerAdapter(mRootView.getPagerFragmentManager(), fragments, titles);
            mRootView.setPresenter(tabAdapter);
        } else if (fragments != null) {
            fragments.size();
        }
    }

    /**
     * Does nothing until setupTabs has created the adapter.
     */
    public void updateTab(int position, String text) {
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setPageTitle(position, text);
    }

    public void uploadAvatar(String imgPath, final String customerId) {
        mRootView.showLoading();
        if (ossUploader == null) {
            ossUploader = new OssUploader(mRootView.getHostActivity());
        }
        // The name joins the current milliseconds and the global TelnemexApp.customerId, not the
        // customerId argument. For example, millis 123456 and id "42" give "12345642.jpg".
        String fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
        ossUploader.uploadFile(imgPath, fileName, 4, new UploadCallback<OSSCallbackBean>() {
            @Override
            public void onSuccess(OSSCallbackBean result) {
                // The callback first checks that the view and its activity exist and that the
                // activity is not finishing. The view work then runs via runOnUiThread.
                if (null != mRootView && null != mRootView.getHostActivity()) {
                    if (mRootView.getHostActivity().isFinishing()) {
                        return;
                    }
                    mRootView.getHostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.hideLoading();
                            // saveAvatar runs only when OSS returned a non-empty imageUrl.
                            // Otherwise the loading state is hidden and nothing else happens.
                            if (result != null && !TextUtils.isEmpty(result.imageUrl)) {
                                saveAvatar(customerId, result.imageUrl);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the loading state is hidden and the uploader's message is shown, as
                // long as the view and activity still exist.
                if (null != mRootView && null != mRootView.getHostActivity()) {
                    mRootView.hideLoading();
                    mRootView.showMessage(message);
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * showUserHint receives the uploaded URL once any response arrives, without checking
     * isSuccess.
     */
    public void saveAvatar(String customerId, final String url) {
        mModel.modifyUserInfo(customerId, url)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<Object> json) {
                        mRootView.showUserHint(url);
                    }
                });
    }

    public void updateItemState(int id, final int state) {
        mModel.updateFollowState(id, state)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    // On success the view's follow count is updated with the same state that was
                    // sent. On failure the server message is shown.
                    public void handleResponse(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.setFollowCount(state);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                });
    }

    /**
     * Sends the id to the model's followUser with no loading dialog and ignores the reply.
     */
    public void deleteItem(int id) {
        mModel.followUser(id)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(BaseJson<Object> json) {

                    }
                });
    }
}
