/*
 * Drives a search screen that shows stored search history, hot search terms from the server, and
 * paged results in two tabs: PPTs (type 1) and users (any other type). History rows live in a
 * greenDAO table reached through the application's DaoSession. initData must run first, because it
 * sets searchHistoryDao, which every history method relies on. search records the keyword, page
 * and type in fields, cancels that tab's previous request, and passes each successful page to
 * showSearchResult. showSearchResult creates the tab's adapter on first use and registers this
 * presenter as its click and load-more listener, so paging and retries call back into search using
 * the stored fields.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.SearchHistoryDao;
import com.telnemex.pptdaka.mvp.adapter.PptAdapter;
import com.telnemex.pptdaka.mvp.adapter.SpecialAdapter;
import com.telnemex.pptdaka.mvp.contract.SearchContract;
import com.telnemex.pptdaka.mvp.model.image.CommonSubscriber;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.SearchHistory;
import com.telnemex.pptdaka.mvp.model.bean.net.HotSearchBean;
import com.telnemex.pptdaka.mvp.model.bean.net.SearchBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 搜索页面的Presenter
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View2> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Session from the application object, set once in initDao and used for DAO access and for
     * clearHistory.
     */
    private DaoSession daoSession;
    private SearchHistoryDao searchHistoryDao;
    /**
     * History rows in display order, replaced on every load or reload.
     */
    private List<SearchHistory> searchHistories;
    /**
     * Keyword of the latest search, reused by load-more, by the empty-view retry and in the "not
     * found" message.
     */
    private String keyword;
    /**
     * Page of the latest request, starting at 1; onLoadMoreRequested adds one before each further
     * page, and the retry sets it back to 1.
     */
    private int pageIndex = 1;
    private PptAdapter pptAdapter;
    /**
     * In-flight PPT request, kept so cancelSearch can dispose it before the next PPT search
     * starts.
     */
    private CommonSubscriber<BaseJson<SearchBean>> pptSubscription;
    private SpecialAdapter userAdapter;
    /**
     * In-flight user request, handled the same way for the other tab.
     */
    private CommonSubscriber<BaseJson<SearchBean>> userSubscription;
    /**
     * Tab of the latest request: 1 for PPTs, any other value for users.
     */
    private int searchType;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View2 rootView, RxErrorHandler handler,
                          Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Opens the DAO and shows the stored history; saveHistory, deleteHistory and reloadHistory all
     * assume this has already run.
     */
    public void initData() {
        initDao();
        loadHistory();
    }

    private void initDao() {
        // The cast to TelnemexApp throws if the activity's application is of another class.
        daoSession = ((TelnemexApp) mRootView.getActivity().getApplication()).getDaoSession();
    }

    //查询历史记录
    private void loadHistory() {
        //防止查询到缓存的 历史记录
        daoSession.clear();
        // Stores the DAO in a field that the save, delete and reload methods reuse.
        searchHistoryDao = daoSession.getSearchHistoryDao();
        //降序查询
        searchHistories = searchHistoryDao.queryBuilder().build().list();
        // The query sets no ordering, so the returned list is simply reversed; if rows come back
        // in insertion order, the newest search is shown first.
        Collections.reverse(searchHistories);
        mRootView.showSearchHistory(searchHistories);
    }

    //加载热门搜索
    public void loadHotSearch() {
        // Only a response whose isSuccess is true reaches the view; transport errors go to the
        // shared RxErrorHandler.
        mModel.loadHotSearches()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<HotSearchBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<HotSearchBean>> baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(@NonNull BaseJson<List<HotSearchBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showHotSearches(baseJson.data);
                        }
                    }
                });
    }

    //添加历史记录
    public void saveHistory(String searchKey) {
        //先删除  同名的旧纪录
        try {
            // Removing rows with the same keyword first means a repeated search is stored once, in
            // the newest position.
            List<SearchHistory> oldSearchHistory = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties
                    .SearchKeyWords.eq(searchKey)).build().list();
            searchHistoryDao.deleteInTx(oldSearchHistory);

            // The count is taken after that delete, so re-saving an existing keyword never evicts
            // another row. For example, with five rows including "abc", saving "abc" leaves four,
            // skips eviction and inserts, ending with five.
            List<SearchHistory> dbSearchHistory = searchHistoryDao.queryBuilder().list();
            // With five or more rows, the first row the query returns is deleted before inserting,
            // so five rows stay five.
            if (dbSearchHistory.size() >= 5) {
                //超过5条历史记录 删除最以前的 一条
                searchHistoryDao.delete(dbSearchHistory.get(0));
            }
            //插入 新纪录
            SearchHistory historyEntry = new SearchHistory(null, TelnemexApp.customerId, searchKey);
            // A null id lets greenDAO assign the key; the row also records TelnemexApp.customerId,
            // which none of the queries here filter on.
            searchHistoryDao.insert(historyEntry);
        } catch (Exception e) {
        }
        // Runs even when the block above threw, because any exception is caught and ignored; the
        // view then shows whatever the table holds.
        reloadHistory();
    }

    //清理对应的历史记录
    public void deleteHistory(String searchKey) {
        try {
            // Removes every row with exactly this keyword; a failure is ignored and the list is
            // still reloaded.
            List<SearchHistory> oldSearchHistory = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties
                    .SearchKeyWords.eq(searchKey)).build().list();
            searchHistoryDao.deleteInTx(oldSearchHistory);
        } catch (Exception e) {
        }
        reloadHistory();
    }

    //重新加载版面显示最新的 历史记录
    private void reloadHistory() {
        // Same read-and-reverse as loadHistory, but without clearing the session cache first.
        searchHistories = searchHistoryDao.queryBuilder().build().list();
        Collections.reverse(searchHistories);
        mRootView.showSearchHistory(searchHistories);
    }

    //取消上一次查询请求
    public void cancelSearch(int searchType) {
        // Type 1 disposes the PPT request and every other type disposes the user request, matching
        // the two branches in search; a null or already disposed subscription is left alone.
        if (searchType == 1) {
            if (pptSubscription != null && !pptSubscription.isDisposed()) {
                pptSubscription.dispose();
            }
        } else {
            if (userSubscription != null && !userSubscription.isDisposed()) {
                userSubscription.dispose();
            }
        }
    }

    //根据关建字进行查询数据
    public void search(boolean isRefresh, String keyword, int pageIndex, int searchType, boolean
            isManuallySearch) {
        // Stored before the request so onLoadMoreRequested and the empty-view retry can repeat or
        // continue it.
        this.searchType = searchType;
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        //取消上次搜索
        cancelSearch(searchType);
        //发起新搜索
        if (searchType == 1) {
            // The page size of 12 must match the 12 that showSearchResult uses to decide whether
            // another page exists.
            pptSubscription = mModel.searchCourses(keyword, searchType, pageIndex, 12)
                    .compose(RxTransformers.withLoadingFlowable(mRootView, true))
                    .subscribeWith(new CommonSubscriber<BaseJson<SearchBean>>() {
                        @Override
                        public void onNext(BaseJson<SearchBean> baseJson) {
                            handleResult(baseJson);
                        }

                        public void handleResult(BaseJson<SearchBean> baseJson) {
                            if (baseJson.isSuccess()) {
                                // History is saved only after a successful search the user
                                // started; load-more and retry pass false, so paging never
                                // reorders history.
                                if (isManuallySearch) {
                                    // 成功查询结果才保留的搜索历史记录
                                    saveHistory(keyword);
                                }
                                SearchBean searchBean = baseJson.data;
                                // A successful response with null data shows nothing and leaves
                                // paging unchanged.
                                if (searchBean != null) {
                                    //显示结果
                                    showSearchResult(baseJson.data, isRefresh, searchType);
                                }
                            } else {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    });
        } else {
            // Same request as the PPT branch, but the result always goes to the user tab because 2
            // is passed below.
            userSubscription = mModel.searchCourses(keyword, searchType, pageIndex, 12)
                    .compose(RxTransformers.withLoadingFlowable(mRootView, true))
                    .subscribeWith(new CommonSubscriber<BaseJson<SearchBean>>() {
                        @Override
                        public void onNext(BaseJson<SearchBean> baseJson) {
                            handleResult(baseJson);
                        }

                        public void handleResult(BaseJson<SearchBean> baseJson) {
                            if (baseJson.isSuccess()) {
                                if (isManuallySearch) {
                                    // 成功查询结果才保留的搜索历史记录
                                    saveHistory(keyword);
                                }
                                SearchBean searchBean = baseJson.data;
                                if (searchBean != null) {
                                    //显示结果
                                    showSearchResult(baseJson.data, isRefresh, 2);
                                }
                            } else {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    });
        }
    }

    //显示搜索结果 ppt或老师
    private void showSearchResult(SearchBean searchBean, boolean isRefresh, int searchType) {
        // The list may be null or empty; both the first-page and load-more paths handle that.
        List<PPTBean> datas = searchBean.list;
        // Any result, even an empty one, hides the history and refreshes both tab counts.
        mRootView.clearSearchHistory();
        //每次有结果就更新页面上搜索类型的对应条数
        mRootView.showSearchPaging(searchType, searchBean.pptCnt, searchBean.userCnt);
        //处理PPT的搜索结果
        if (searchType == 1) {
            //取数据、初始化搜索结果 Adapter
            if (pptAdapter == null) {
                // Built on the first PPT result and reused afterwards, so its listeners are
                // attached and showTeacherSearchResult receives it only once.
                pptAdapter = new PptAdapter(R.layout.home_list_item, datas, (Context) mRootView);
                //点击
                pptAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
                pptAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);
                mRootView.showTeacherSearchResult(pptAdapter);
            }
            if (isRefresh) { //第一次加载
                if (datas != null && datas.size() > 0) {
                    // A first page shorter than 12 means no second page exists, so load-more ends
                    // at once; a full page of 12 leaves it open.
                    if (datas.size() < 12) {
                        pptAdapter.setNewData(datas);
                        //不足一页, 展示尽头
                        pptAdapter.loadMoreEnd();
                    } else {
                        pptAdapter.setNewData(datas);
                    }
                } else {
                    // A null or empty first page shows the empty view with the keyword in its
                    // text. Its retry sets the page field back to 1 and searches again with the
                    // stored keyword and type, not as a manual search.
                    EmptyViewHelper.getInstance().show(true, false, datas, pptAdapter, "很抱歉!\n没有找到" + keyword + "相关PPT！", () ->
                    {
                        //点击重新加载回调
                        pageIndex = 1;
                        search(true, keyword, pageIndex, this.searchType, false);
                    });
                }

            } else { //加载更多
                // On load-more, null ends paging without adding anything. For example, 30 matches
                // arrive as 12, 12 and 6; the third page is shorter than 12, so it is appended and
                // paging ends. An empty, non-null page also ends paging.
                if (datas == null) {
                    //没数据了
                    pptAdapter.loadMoreEnd();
                } else {
                    if (datas.size() < 12) {
                        //数据不足
                        pptAdapter.addData((Collection) datas);
                        pptAdapter.loadMoreEnd();
                    } else { //加载成功, 允许继续加载
                        pptAdapter.addData((Collection) datas);
                        // loadMoreComplete re-arms the adapter, so reaching the end of the list
                        // calls onLoadMoreRequested again.
                        pptAdapter.loadMoreComplete();
                    }
                }
            }
        } else {
            // Mirrors the PPT branch, except it also registers the child-click listener for the
            // follow button and is shown through showCourseSearchResult.
            if (userAdapter == null) {
                userAdapter = new SpecialAdapter(R.layout.item_search_special, datas, (Context) mRootView);
                //点击
                userAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
                userAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
                userAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this);
                mRootView.showCourseSearchResult(userAdapter);
            }
            if (isRefresh) { //第一次加载
                if (datas != null && datas.size() > 0) {
                    if (datas.size() < 12) {
                        userAdapter.setNewData(datas);
                        //不足一页, 展示尽头
                        userAdapter.loadMoreEnd();
                    } else {
                        userAdapter.setNewData(datas);
                    }
                } else {
                    // Same empty view and retry as the PPT tab, with a message about users.
                    EmptyViewHelper.getInstance().show(true, false, datas, userAdapter, "很抱歉!\n没有找到" + keyword + "相关用户！", () ->
                    {
                        //点击重新加载回调
                        pageIndex = 1;
                        search(true, keyword, pageIndex, this.searchType, false);
                    });
                }

            } else { //加载更多
                if (datas == null) {
                    //没数据了
                    userAdapter.loadMoreEnd();
                } else {
                    if (datas.size() < 12) {
                        //数据不足
                        userAdapter.addData((Collection) datas);
                        userAdapter.loadMoreEnd();
                    } else { //加载成功, 允许继续加载
                        userAdapter.addData((Collection) datas);
                        userAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    //点击老师、课程条目, 进入到详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Both adapters hold PPTBean items, so this cast fits either; the adapter's type decides
        // which screen opens.
        PPTBean data = (PPTBean) adapter.getData().get(position);
        if (adapter instanceof PptAdapter) {
            // A PPT opens the player by pptId; a user opens the home page with customerId
            // converted to a string.
            PptPlayActivity.start(v.getContext(), data.pptId);
        } else if (adapter instanceof SpecialAdapter) {
            //进入老师主页
            MyHomePageActivity.start(v.getContext(), "" + data.customerId);
        }
    }

    //加载更多的回调
    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, using the latest keyword and type; passing false
        // for isRefresh makes the result append rather than replace.
        pageIndex = pageIndex + 1;
        search(false, keyword, pageIndex, searchType, false);
    }

    //清空数据库 搜索历史记录
    public void clearHistory() {
        // Deletes every SearchHistory row through the session; searchHistories and the displayed
        // list are not changed here.
        daoSession.deleteAll(SearchHistory.class);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //关注或取消关注老师
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PPTBean data = (PPTBean) adapter.getData().get(position);
        // Only the follow button is handled; any other child id does nothing.
        switch (view.getId()) {
            case R.id.tv_focus:
                // An isFollow of 1 sends 2; any other value sends 1.
                followUser(data.customerId, data.isFollow == 1 ? 2 : 1, position);
                break;
        }
    }

    //关注或取消关注老师请求
    public void followUser(String followId, int i, int position) {
        // The follow change goes through mModel.saveSearchHistory with the target id and the
        // action code.
        mModel.saveSearchHistory(followId, i)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The row is read from userAdapter by position, because only that
                            // adapter registers the child-click listener. isFollow becomes 1 after
                            // a request with code 1 and 0 otherwise, and only that row is redrawn.
                            PPTBean bean = (PPTBean) userAdapter.getData().get(position);
                            bean.isFollow = (i == 1 ? 1 : 0);
                            userAdapter.notifyItemChanged(position);
                        } else if (!TextUtils.isEmpty(baseJson.message)) {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base error handling.
                        super.onError(t);
                    }
                });
    }
}
