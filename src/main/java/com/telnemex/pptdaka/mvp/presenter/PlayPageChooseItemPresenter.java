/*
 * Builds and fills the course-item list on the play page. One ChooseItemAdapter is created on
 * first use by requestItems, showItems or initAdapter and handed to the view, then filled from the
 * model's network call or from a response passed in. Every load path ends in applyListState, which
 * replaces rows, appends a page, ends or fails load-more, or shows an empty or error placeholder
 * with a retry. queryLocalSelections reads cached selections for the stored pptId from the
 * greenDAO session and flags matching rows as downloaded, so it relies on pptId being set and the
 * adapter holding rows. The adapter, pptId and placeholder view are state shared by all these
 * calls.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.PptSelectionsBeanDao;
import com.telnemex.pptdaka.mvp.adapter.ChooseItemAdapter;
import com.telnemex.pptdaka.mvp.contract.ChooseItemContract;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PlayPageChooseItemPresenter extends BasePresenter<ChooseItemContract.Model, ChooseItemContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created once, by the first load or by initAdapter, and reused after that; every list
     * callback and the local cache query read it, so it is null until one of those has run.
     */
    private ChooseItemAdapter adapter;
    /**
     * Placeholder currently set as the adapter's empty view; a refresh that finds it attached as a
     * footer removes it and resets this field.
     */
    private View emptyView;
    /**
     * Key of the current list, overwritten by each requestItems or showItems call; load-more,
     * retry and the local cache query all reuse it.
     */
    private String pptId;
    private DaoSession daoSession;
    /**
     * Result of the last local cache query, kept after it has been emitted downstream.
     */
    private List<PptSelectionsBean> selections;


    @Inject
    public PlayPageChooseItemPresenter(ChooseItemContract.Model model, ChooseItemContract.View2 rootView,
                                       RxErrorHandler errorHandler, Application application,
                                       ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * 通过pptId请求列表
     */
    public void requestItems(boolean refresh,String pptId) {
        this.pptId = pptId;
        // The load-more listener re-enters this method with refresh false and the stored pptId, so
        // later results go through the append branches of applyListState.
        if (null == adapter) {
            adapter = new ChooseItemAdapter(R.layout.item_choose_item, new ArrayList<ChooseItemBean>(), mRootView.getContext());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    requestItems(false,PlayPageChooseItemPresenter.this.pptId);
                }
            });
            mRootView.setPresenter(adapter);
        }
        // Empty list used only by onError: a failed refresh shows the error placeholder, while a
        // failed load-more takes the size < 12 branch and ends loading.
        final List<ChooseItemBean> items = new ArrayList<ChooseItemBean>();
        mModel.getChooseItems(this.pptId)
                .compose(RxTransformers.<BaseJson<ChooseItemContainerBean>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ChooseItemContainerBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<ChooseItemContainerBean> baseJson) {
                        if (baseJson.data != null) {
                            // A non-zero isPay turns edit mode on; a null data leaves the previous
                            // mode unchanged.
                            adapter.setEditMode(baseJson.data.isPay != 0);
                        }
                        // A null list with a non-success flag counts as an error; for example, a
                        // refresh with no rows and isSuccess false shows the error layout with its
                        // retry.
                        showList(baseJson.data != null ? baseJson.data.getCurriculumList() : null,refresh,!baseJson.isSuccess());
                        mRootView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showList(items,refresh,true);
                    }
                });
    }

    /**
     * 通过传入的数据展示课件
     */
    public void showItems(String pptId, BaseJson<ChooseItemContainerBean> baseJson) {
        this.pptId = pptId;
        if (null == adapter) {
            adapter = new ChooseItemAdapter(R.layout.item_choose_item, new ArrayList<ChooseItemBean>(), mRootView.getContext());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    requestItems(false, PlayPageChooseItemPresenter.this.pptId);
                }
            });
            mRootView.setPresenter(adapter);
        }
        final List<ChooseItemBean> items = new ArrayList<ChooseItemBean>();
        // Always treated as a refresh, so the passed rows replace anything already in the list.
        if (baseJson != null) {
            adapter.setEditMode(baseJson.data.isPay != 0);
            showList(baseJson.data.getCurriculumList(), true, !baseJson.isSuccess());
            mRootView.setAdapter(adapter);
        } else {
            // A missing response shows the error placeholder, whose retry calls requestItems(true,
            // pptId), unless rows are already on screen.
            showList(items, true, true);
        }
    }

    /**
     * Creates the adapter without loading anything, so the local cache query or a later load has
     * an adapter to work on.
     */
    public void initAdapter() {
        if (null == adapter) {
            adapter = new ChooseItemAdapter(R.layout.item_choose_item, new ArrayList<ChooseItemBean>(), mRootView.getContext());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    requestItems(false, PlayPageChooseItemPresenter.this.pptId);
                }
            });
            mRootView.setPresenter(adapter);
        }
    }

    /**
     * 查询当前课件对应视频的本地缓存，并展示
     */
    public void queryLocalSelections(boolean refresh, final Context context) {
        // The database work runs inside subscribe, so it happens only when the chain below
        // subscribes.
        Observable.create(new ObservableOnSubscribe<BaseJson<List<PptSelectionsBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseJson<List<PptSelectionsBean>>> e) throws Exception {
                TelnemexApp app = (TelnemexApp) context.getApplicationContext();
                daoSession = app.getDaoSession();
                // Clearing the session's identity scope makes the query build entities from the
                // database instead of returning cached instances.
                daoSession.clear();
                PptSelectionsBeanDao selectionsBeanDao = daoSession.getPptSelectionsBeanDao();
                // Filters on the stored pptId field, so a list load must have set it first.
                selections = selectionsBeanDao.queryBuilder().where(PptSelectionsBeanDao.Properties.PptId.eq(pptId)).build().list();
                BaseJson<List<PptSelectionsBean>> baseJson = new BaseJson<>();
                baseJson.data = selections;
                e.onNext(baseJson);
            }
        }).compose(RxTransformers.<BaseJson<List<PptSelectionsBean>>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PptSelectionsBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PptSelectionsBean>> baseJson) {
                        // When no selection is cached, nothing happens: the view is not told and
                        // the list is not redrawn.
                        if (baseJson.data != null && baseJson.data.size() > 0) {
                            for (int i = 0; i < baseJson.data.size(); i++) {
                                PptSelectionsBean selectionsBean = baseJson.data.get(i);
                                // Compares every cached selection with every adapter row by vid.
                                // For example, 3 selections and 20 rows give 60 comparisons, and a
                                // row matched twice is simply set true again.
                                for (int j = 0; j < adapter.getData().size(); j++) {
                                    ChooseItemBean chooseItemBean = adapter.getData().get(j);
                                    if (chooseItemBean.getVid().equals(selectionsBean.getVid())){
                                        chooseItemBean.setDownload(true);
                                    }
                                }
                            }
                            // The view gets the cached list before the adapter redraws the flagged
                            // rows.
                            mRootView.showSelections(baseJson.data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 展示数据列表
     */
    private void showList(List<ChooseItemBean> list, boolean isRefresh,boolean isError) {
        // Passes a fixed, non-empty text, so the blank-text guard in applyListState never skips
        // the placeholder here; retry reloads the first page for the stored pptId.
        applyListState(isRefresh,isError,list,adapter,"暂无数据！",()-> requestItems(true,pptId));
    }

    /**
     * It is public and takes any adapter, but it still reads and writes this presenter's emptyView
     * field.
     */
    public void applyListState(boolean isRefresh, boolean isError, List list, BaseQuickAdapter recyclerAdapter, String emptyText, EmptyViewHelper.RetryAction retryAction) {
        if (isRefresh) {
            // Drops the previous placeholder before a refresh, so a fresh one can be inflated if
            // this refresh is also empty.
            if(recyclerAdapter.getFooterLayoutCount() > 0 && emptyView != null) {
                recyclerAdapter.removeFooterView(emptyView);
                emptyView =null;
            }
            if (list == null || list.size() == 0) {
                // A failed refresh keeps rows that are already on screen instead of replacing them
                // with the error layout.
                if (isError && recyclerAdapter.getData().size() != 0) {
                    return;
                }
                if (TextUtils.isEmpty(emptyText)) {
                    return;
                }
                //如果是第一次刷新，展示空布局（或者错误布局）
                showPlaceholder(retryAction, emptyText, recyclerAdapter, isError);
                return;
            }
            //如果有新数据返回
            recyclerAdapter.setNewData(list);
            recyclerAdapter.loadMoreEnd();
        } else if (list == null) {
            //加载更多且没有数据返回
            if (isError) {
                recyclerAdapter.loadMoreFail();
            } else {
                recyclerAdapter.loadMoreEnd();
            }
        } else if (list.size() < 12) {
            recyclerAdapter.addData((Collection) list);
            recyclerAdapter.loadMoreEnd();
        } else {
            recyclerAdapter.addData((Collection) list);
            recyclerAdapter.loadMoreComplete();
        }
    }

    private void showPlaceholder(EmptyViewHelper.RetryAction retryAction, String emptyText, BaseQuickAdapter recyclerAdapter, boolean isError) {
        // The chosen layout must contain ll_view, and the empty layout must also contain
        // view_empty_text.
        emptyView = AppUtils.inflateView(isError ? R.layout.view_error : R.layout.view_empty);
        final View typeLayout = emptyView.findViewById(R.id.ll_view);

        if (!FormatUtils.isBlank(emptyText) && !isError) {
            TextView msgView = (TextView) typeLayout.findViewById(R.id.view_empty_text);
            msgView.setText(emptyText);
        }

        // Only the error layout is clickable: a tap hides it and runs the retry, which for
        // showList reloads the first page.
        if (isError) {
            typeLayout.setOnClickListener(v -> {
                typeLayout.setVisibility(View.GONE);
                retryAction.onRetry();
            });
        }

        // Rows are cleared first, so the placeholder is what the list shows.
        recyclerAdapter.setNewData(new ArrayList());
        recyclerAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the injected references are nulled; the adapter, placeholder
        // and cached selections are left as they are.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
