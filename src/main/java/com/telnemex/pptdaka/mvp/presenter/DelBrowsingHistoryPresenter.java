/*
 * Drives a paged list of browsing-history study records and deletes entries from it. loadHistory
 * either shows a list the caller hands in or fetches a 12-item page from the model. showHistory
 * then either resets the adapter through EmptyViewHelper on a refresh, or appends the page and
 * tells the adapter whether more may follow. deleteHistory sends a comma-separated id string to
 * the model and, on success, removes matching rows from the adapter's own data and redraws. The
 * adapter is built lazily on the first loadHistory call, so deleteHistory and the append path rely
 * on that call having happened. pageNum is shared by the load-more listener, the retry callback
 * and the failure path.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.StudyListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.adapter.BrowsingHistoryAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DelBrowsingHistoryPresenter extends BasePresenter<StudyListContract.StudyListModel, StudyListContract.StudyListView> {
    /**
     * These four references are set by injection and cleared in onDestroy; errorHandler is handed
     * to each subscriber built here.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * One-based index of the page to request, with a page size of 12; load-more advances it,
     * refresh and retry reset it, a failed append steps it back, and a caller-supplied list
     * recalculates it.
     */
    private int pageNum = 1;
    private BrowsingHistoryAdapter adapter;

    @Inject
    public DelBrowsingHistoryPresenter(StudyListContract.StudyListModel model, StudyListContract.StudyListView view,
                                       RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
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

    /**
     * A non-empty history is shown without any request; a null or empty one triggers a fetch of
     * page pageNum. refresh true replaces the list, false appends to it.
     */
    public void loadHistory(List<MyStudyBean> history, boolean refresh) {
        if (adapter == null) {
            adapter = new BrowsingHistoryAdapter(null);
            // Load-more always passes null, so every appended page comes from the model rather
            // than a caller list.
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadHistory(null, false);
            });
            mRootView.setStudyAdapter(adapter);
        }

        if (refresh) {
            pageNum = 1;
        }

        if (history != null && history.size() > 0) {
            // The page is derived from the size before header rows are removed, so headers count:
            // 25 items give 25 / 12 + 1 = 3.
            pageNum = history.size() / 12 + 1;
            removeSectionHeaders(history);
            // failed is passed as true, but the append branch ignores it for a non-null list, so
            // it only reaches EmptyViewHelper when refresh is true.
            showHistory(history, refresh, true);
        } else {
            mModel.getStudyList(pageNum, 12)
                    .compose(RxTransformers.withLoading(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object o) {
                            handleResult((BaseJson) o);
                        }

                        public void handleResult(BaseJson<List<MyStudyBean>> result) {
                            // Failure is the negation of isSuccess. On an append, a successful
                            // empty result ends load-more, while a failed one steps pageNum back
                            // and marks the load as failed.
                            showHistory(result.data != null ? result.data : null, refresh, !result.isSuccess());
                            // The toast appears only when the request failed or returned no data,
                            // and only if the server sent a non-empty message.
                            if (!result.isSuccess() || result.data == null) {
                                if (!TextUtils.isEmpty(result.message)) {
                                    mRootView.showToast(result.message);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A transport error is shown as a failed load with no data: an error
                            // view on refresh, or a page step-back on append.
                            showHistory(null, refresh, true);
                        }
                    });
        }
    }

    /**
     * ids is a comma-separated list such as "3,7"; the adapter must already exist because
     * removeDeletedItems reads its data.
     */
    public void deleteHistory(final String ids) {
        mModel.removeStudy(ids)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            // Rows are removed locally only after the server confirms, so the list
                            // never drops entries the server kept.
                            removeDeletedItems(ids);
                        } else {
                            mRootView.showToast("删除出错");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showToast("删除出错");
                    }
                });
    }

    /**
     * Edits the caller's list in place through the iterator, so removal during the walk does not
     * throw ConcurrentModificationException.
     */
    private void removeSectionHeaders(List<MyStudyBean> history) {
        Iterator<MyStudyBean> iterator = history.iterator();
        while (iterator.hasNext()) {
            MyStudyBean data = iterator.next();
            // item type 1 marks a section header row
            if (data.getItemType() == MyStudyBean.TYPE_HEADER) {
                iterator.remove();
            }
        }
    }

    private void removeDeletedItems(final String ids) {
        List<MyStudyBean> originList = adapter.getData();

        if (!TextUtils.isEmpty(ids)) {
            // "3,7" becomes {"3","7"}; each studyId is turned into a string before the compare, so
            // numeric ids match their text form.
            String[] idArray = ids.split(",");

            Iterator<MyStudyBean> iterator = originList.iterator();
            while (iterator.hasNext()) {
                MyStudyBean bean = iterator.next();
                for (String id : idArray) {
                    if (TextUtils.equals(String.valueOf(bean.studyId), id)) {
                        iterator.remove();
                    }
                }
            }

            // The trimmed list is redrawn as a successful refresh, so deleting the last row lets
            // EmptyViewHelper show the "no history" view. An empty ids string skips both removal
            // and redraw.
            showHistory(originList, true, false);
        }
    }

    /**
     * On refresh, EmptyViewHelper decides between data, empty and error views, and its retry
     * callback restarts from page 1. On append, a null list either fails (stepping pageNum back so
     * the next load-more repeats that page) or ends paging.
     */
    private void showHistory(List<MyStudyBean> history, boolean refresh, boolean failed) {
        if (refresh) {
            EmptyViewHelper.getInstance().show(true, failed, history, adapter, "暂无浏览历史", () -> {
                pageNum = 1;
                loadHistory(null, true);
            });
        } else {
            if (history == null) {
                if (failed) {
                    pageNum--;
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.getData().addAll(history);
                // A short page marks the end: 7 items call loadMoreEnd, while a full 12 call
                // loadMoreComplete so another load-more can fire.
                if (history.size() < 12) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
            }
        }

    }
}
