/*
 * Loads the given user's like entries in pages of 12 into one DynamicLikeAdapter, with refresh,
 * load-more and a retry action. loadLikes resets the page on refresh, and the adapter's load-more
 * listener raises the page and calls loadLikes again. renderLikes steps the page back after a
 * failed page load, then hands the result to EmptyViewHelper together with a retry that restarts
 * at page 1. userId is stored so that load-more and retry reuse the last id.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.DynamicLikeAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicLikeContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicLikeListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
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
public class LikeRyPresenter extends BasePresenter<DynamicLikeContract.DynamicLikeModel, DynamicLikeContract.DynamicLikeView> {
    /**
     * Starts at 1. Refresh and retry reset it, load-more raises it, and renderLikes never steps it
     * below 1.
     */
    private int page = 1;
    private DynamicLikeAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The id from the latest loadLikes call, read again by load-more and retry.
     */
    private long userId;

    @Inject
    public LikeRyPresenter(DynamicLikeContract.DynamicLikeModel model,
                           DynamicLikeContract.DynamicLikeView view,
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
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void loadLikes(boolean refresh, long userId) {
        this.userId = userId;
        // A refresh always requests page 1, whatever the counter held.
        if (refresh) {
            page = 1;
        }

        // Created once with the view's activity context; later calls reuse the adapter and its
        // listener.
        if (adapter == null) {
            adapter = new DynamicLikeAdapter(R.layout.like_frg_ry_item, new ArrayList<>(), mRootView.getActivityContext());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is raised before the call, and loadLikes(false) leaves it
                    // unchanged, so the request asks for the next page.
                    page++;
                    loadLikes(false, LikeRyPresenter.this.userId);

                }
            });
            mRootView.setLikeAdapter(adapter);
        }
        // Handed to renderLikes on any transport error, refresh or not, so the list argument is
        // never null on that path.
        List emptyLists = new ArrayList<>();
        mModel.getLikeList(userId, page, 12).compose(RxTransformers.<BaseJson<List<DynamicLikeListBean>>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DynamicLikeListBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<List<DynamicLikeListBean>> value) {
                        handleResult(value);
                    }

                    private void handleResult(BaseJson<List<DynamicLikeListBean>> value) {
                        boolean loadError = !value.isSuccess();
                        renderLikes(value.data, refresh, loadError);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler takes the error first, and then the view state is
                        // updated with an empty list flagged as an error.
                        super.onError(t);
                        renderLikes(emptyLists, refresh, true);
                    }
                });
    }

    private void renderLikes(List<DynamicLikeListBean> coursePackBeans, boolean refresh, boolean loadError) {
        // Example: a load-more for page 2 fails, so page returns to 1, and the next load-more asks
        // for page 2 again. On page 1 or on a refresh the counter stays.
        if (loadError && !refresh && page > 1) {
            page--;
        }
        // The retry resets to page 1 and reloads as a refresh for the stored userId.
        EmptyViewHelper.getInstance().show(refresh, loadError, coursePackBeans, adapter, "", () -> {
            page = 1;
            loadLikes(true, userId);
        });
    }
}
