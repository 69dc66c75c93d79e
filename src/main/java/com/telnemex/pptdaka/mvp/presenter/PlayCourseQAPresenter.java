/*
 * Loads a paged, filtered list of course Q&A entries, twelve per page, into an adapter that is
 * created once and given to the view. The filters (sourceId, chapterId, keyword, sortType) are
 * stored on every call, so the adapter's load-more uses the most recent ones. The EmptyViewHelper
 * callback instead re-runs the filters of the call that produced it. A failed load-more steps the
 * page back so that page is requested again.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.PlayCourseQaAdapter;
import com.telnemex.pptdaka.mvp.contract.PlayCourseQaContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.PlayCourseQABean;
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
public class PlayCourseQAPresenter extends BasePresenter<PlayCourseQaContract.Model, PlayCourseQaContract.View2> {

    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    private int chapterId = 0;
    private String keyword = "";
    private PlayCourseQaAdapter adapter;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PlayCourseQAPresenter(PlayCourseQaContract.Model model, PlayCourseQaContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    /**
     * These fields are written on every load, and load-more requests read them.
     */
    private int sourceId = 0;
    private int sortType = 0;

    /**
     * A refresh restarts at page 1, and every call overwrites the stored filters before the
     * request goes out.
     */
    public void loadQuestions(boolean pullToRefresh, int sourceId, int chapterId, String keyword, int sortType) {
        if (pullToRefresh) page = 1;
        this.sourceId = sourceId;
        this.chapterId = chapterId;
        this.keyword = keyword;
        this.sortType = sortType;
        if (adapter == null) {
            adapter = new PlayCourseQaAdapter(new ArrayList<>());
            // Load-more is enabled when the adapter is first built; later calls reuse the adapter
            // and its listener.
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                page++;
                // Reads the fields rather than values captured when the listener was made, so a
                // later refresh with new filters also changes what load-more requests.
                loadQuestions(false, this.sourceId, this.chapterId, this.keyword, this.sortType);
            });
            mRootView.setPresenter(adapter);
        }
        mModel.getPlayCourseQa(page, 12, sourceId, chapterId, keyword, sortType)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PlayCourseQABean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PlayCourseQABean>> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(BaseJson<List<PlayCourseQABean>> data) {
                        // Toasts the message first, then shows the result; a failed reply is
                        // passed on as an error together with its data.
                        if (!data.isSuccess() && !TextUtils.isEmpty(data.message)) {
                            mRootView.showToast(data.message);
                        }
                        showQuestions(pullToRefresh, sourceId, chapterId, keyword, sortType, !data.isSuccess(), data.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There is no super call, so the RxErrorHandler is not notified; the list
                        // is updated as an error with no data.
                        showQuestions(pullToRefresh, sourceId, chapterId, keyword, sortType, true, null);
                    }
                });
    }

    private void showQuestions(boolean pullToRefresh, int sourceId, int chapterId, String keyword, int sortType, boolean error, List<PlayCourseQABean> list) {
        // For example, if load-more requests page 2 and it fails, page falls back to 1 and the
        // next load-more asks for 2 again.
        if (!pullToRefresh && error) page--; //加载更多失败重置页数
        // The lambda captures this call's filter arguments, so invoking it repeats the same query
        // from page 1.
        EmptyViewHelper.getInstance().show(pullToRefresh, error, list, adapter, "暂无数据", () -> {
            page = 1;
            loadQuestions(true, sourceId, chapterId, keyword, sortType);
        });
    }

}
