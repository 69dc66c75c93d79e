/*
 * Loads the list of likes on a discussion into a PptDiscussionLikeAdapter. The raw list goes to
 * the view, and the empty or error display goes to EmptyViewHelper. loadLikes saves filterType,
 * pptId and keyword in fields, and the adapter's load-more listener reuses them to call loadLikes
 * again. The model call takes no page argument, so a load-more request sends the same three
 * values, and every result is shown as a refresh. The adapter is built once, from the view's host
 * activity.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.PptDiscussionLikeContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptLikeListBean;
import com.telnemex.pptdaka.mvp.adapter.list.PptDiscussionLikeAdapter;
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
public class PptDiscussionLikePresenter extends BasePresenter<PptDiscussionLikeContract.Model,
        PptDiscussionLikeContract.PptDiscussionLikeView> {
    private PptDiscussionLikeAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The latest query values; the load-more listener reads them when it fires.
     */
    private String filterType, pptId, keyword;

    @Inject
    public PptDiscussionLikePresenter(PptDiscussionLikeContract.Model model, PptDiscussionLikeContract.PptDiscussionLikeView rootView, RxErrorHandler errorHandler,
                                      Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadLikes(String filterType, String pptId, String keyword) {
        this.filterType = filterType;
        this.pptId = pptId;
        this.keyword = keyword;
        if (adapter == null) {
            adapter = new PptDiscussionLikeAdapter(R.layout.like_frg_ry_item, new ArrayList<>(), mRootView.getHostActivity());
            // Registered once with the adapter; each load-more repeats the request with the stored
            // values.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadLikes(PptDiscussionLikePresenter.this.filterType, PptDiscussionLikePresenter.this.pptId, PptDiscussionLikePresenter.this.keyword);
                }
            });
            mRootView.setLikeAdapter(adapter);
        }
        List<PptLikeListBean> data = new ArrayList<>();
        mModel.loadLikes(filterType, pptId, keyword)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PptLikeListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PptLikeListBean>> listBaseJson) {
                        handleResult(listBaseJson);
                    }

                    public void handleResult(BaseJson<List<PptLikeListBean>> json) {
                        // showLikeList receives only non-null data, while the helper below is
                        // called in either case.
                        if (json.data != null) {
                            mRootView.showLikeList(json.data);
                        }
                        // A business failure (isSuccess false) is shown as an error even when data
                        // is present. The argument order here is data, refresh, error, which
                        // showLikes reorders for the helper.
                        showLikes(json.data, true, !json.isSuccess());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error goes to errorHandler first, then an empty list is shown in the
                        // error state.
                        showLikes(data, true, true);
                    }
                });
    }

    private void showLikes(List<PptLikeListBean> data, boolean refresh, boolean error) {
        // The retry action is an empty lambda, so choosing retry from the helper starts no new
        // request in this class.
        EmptyViewHelper.getInstance().show(refresh, error, data, adapter, "暂无数据！", () -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
