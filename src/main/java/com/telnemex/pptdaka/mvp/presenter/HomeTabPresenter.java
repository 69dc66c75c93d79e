/*
 * Loads filtered PPT pages of 12 into one adapter, with refresh, load-more, and an empty or error
 * footer that offers retry. loadPpts stores the filter ids and the page in fields, so the
 * adapter's load-more listener can call it again with the next page and the same filters, and the
 * retry action can restart at page 1. Every response or error goes through renderPpts, which steps
 * the page back after a failed page load, and then through updateList, which replaces or appends
 * adapter data and sets the load-more state. The footer is kept in emptyView so that the next
 * refresh can remove it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.contract.PptListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HomeTabPresenter extends BasePresenter<PptListContract.PptListModel, PptListContract.PptListView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Current page. Load-more raises it before each request, renderPpts steps it back after a
     * failed page, and retry resets it to 1.
     */
    private int page = 1;
    private PptListAdapter adapter;
    /**
     * The footer from the last showEmptyView call, or null. Only the refresh path of updateList
     * removes it.
     */
    private View emptyView;

    /**
     * Filters from the latest loadPpts call, reused by load-more and retry.
     */
    private int categoryId;
    private int tagId;
    private int levelId;
    private int statusId;


    @Inject
    public HomeTabPresenter(PptListContract.PptListModel model,
                            PptListContract.PptListView view,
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


    public void loadPpts(boolean refresh, int categoryId, int page, int tagId, int levelId, int statusId) {
        this.categoryId = categoryId;
        this.tagId = tagId;
        this.levelId = levelId;
        this.statusId = statusId;
        this.page = page;
        // The adapter and its listener are created once, and later calls only request data. The
        // listener reads the fields, not the arguments of the first call, so it follows the latest
        // filters.
        if (adapter == null) {
            adapter = new PptListAdapter(R.layout.home_list_item, new ArrayList<>());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example: after page 1 the listener sets page to 2 and loads page 2 with the
                    // stored filters and refresh false.
                    HomeTabPresenter.this.page++;
                    loadPpts(false, HomeTabPresenter.this.categoryId, HomeTabPresenter.this.page,
                            HomeTabPresenter.this.tagId, HomeTabPresenter.this.levelId, HomeTabPresenter.this.statusId);

                }
            });
            mRootView.setPptListAdapter(adapter);
        }
        // Used in place of the result on a transport error during refresh: a non-null, empty list.
        List emptyLists = new ArrayList<>();
        mModel.getPptPage(categoryId, page, 12, tagId, levelId, statusId)
                .compose(RxTransformers.<BaseJson<List<PPTBean>>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PPTBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<List<PPTBean>> value) {
                        handleResult(value);
                    }

                    private void handleResult(BaseJson<List<PPTBean>> value) {
                        // An unsuccessful response still passes its data on; renderPpts steps the
                        // page back only when that data is null.
                        boolean loadError = !value.isSuccess();
                        renderPpts(value.data, refresh, loadError);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With refresh true this empty list reaches the empty/error view path.
                        // With refresh false null is passed, so it takes the loadError branch.
                        renderPpts(refresh ? emptyLists : null, refresh, true);

                    }
                });

    }


    private void renderPpts(List<PPTBean> coursePackBeans, boolean refresh, boolean loadError) {
        // A failed page load is requested again on retry, so the page counter steps back.
        if (!refresh && loadError && coursePackBeans == null) {
            // Example: a load-more for page 3 fails, so page returns to 2 and the adapter shows
            // load-more failure; the next load-more raises page to 3 again. On a refresh the
            // counter is left unchanged.
            page--;
        }

        // The retry action restarts at page 1 with the stored filters. It runs only when the error
        // footer is clicked.
        updateList(refresh, loadError, coursePackBeans, adapter, "暂无数据！", () -> {
            page = 1;
            loadPpts(true, categoryId, page, tagId, levelId, statusId);

        });
    }

    /**
     * On refresh the adapter's data is replaced, and on a page load it is appended. A list shorter
     * than 12 ends load-more in both cases.
     */
    public void updateList(boolean refresh, boolean loadError, List list, BaseQuickAdapter adapter, String emptyTxt, EmptyViewHelper.RetryAction retryAction) {
        if (refresh) {
            // emptyView is cleared here, and only when adapter.getFooterLayoutCount() is positive,
            // so the next showEmptyView inflates a fresh view.
            if (adapter.getFooterLayoutCount() > 0) {
                if (emptyView != null) {
                    adapter.removeFooterView(emptyView);
                    emptyView = null;
                }
            }

            if (list == null || list.size() == 0) {
                // After a failed refresh, data already shown stays in place and no footer is
                // added.
                if (loadError && adapter.getData().size() != 0) {
                    return;
                }
                // An empty text skips the footer. renderPpts always passes a fixed non-empty text,
                // so only other callers reach this return.
                if (TextUtils.isEmpty(emptyTxt)) {
                    return;
                }
                showEmptyView(retryAction, emptyTxt, adapter, loadError);

            } else {
                // Fewer than a full page of 12 means there is nothing more to load.
                if (list.size() < 12) {
                    // Example: 7 items replace the data and end load-more, while 12 items replace
                    // it and leave load-more open.
                    adapter.setNewData(list);
                    adapter.loadMoreEnd();
                } else {
                    adapter.setNewData(list);
                }
            }

        } else {

            // On a page load, null comes from a response without data or a transport error.
            // loadError then picks which adapter call follows.
            if (list == null) {
                if (loadError) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            } else if (list.size() < 12) {
                adapter.addData((Collection) list);
                // Example: 5 items are appended and load-more ends, while 12 items are appended
                // and loadMoreComplete allows another page.
                adapter.loadMoreEnd();
            } else {
                adapter.addData((Collection) list);
                adapter.loadMoreComplete();
            }

        }
    }

    /**
     * Inflates the error layout when loadError is set and the empty layout otherwise. The text is
     * set only on the empty layout, and only the error layout responds to clicks with a retry.
     */
    private void showEmptyView(EmptyViewHelper.RetryAction retryAction, String str, BaseQuickAdapter adapter, boolean loadError) {
        emptyView = AppUtils.inflateView(loadError ? R.layout.view_error : R.layout.view_empty);
        final View view = emptyView.findViewById(R.id.ll_view);
        if (!FormatUtils.isBlank(str) && !loadError) {
            TextView emptyTextView = view.findViewById(R.id.view_empty_text);
            emptyTextView.setText(str);
        }
        if (loadError) {
            view.setOnClickListener(v -> {
                // The view is hidden before the retry starts, and the refresh that the retry
                // starts removes this footer through updateList.
                view.setVisibility(View.GONE);
                retryAction.onRetry();
            });
        }

        // The list is cleared before the footer is added at index 0, so no earlier rows remain
        // next to the footer.
        adapter.setNewData(new ArrayList<>());
        adapter.addFooterView(emptyView, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, so the destroyed presenter
        // no longer holds them.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
