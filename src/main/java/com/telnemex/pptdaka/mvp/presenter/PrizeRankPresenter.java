/*
 * Loads a reward ranking one page at a time into a PrizeRankAdapter. The presenter creates that
 * adapter and also acts as its load-more listener. loadRankPage stores the page, type and sort in
 * fields, requests twelve items, and picks one of three lists from the reply according to the
 * type. showRankResult then hands that list to EmptyViewHelper, which fills the adapter or shows
 * an empty or error state. Load-more and the retry action both call back into loadRankPage with
 * the stored type and sort.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.PrizeRankAdapter;
import com.telnemex.pptdaka.mvp.contract.RecommendContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.RecommendBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 奖励排行榜列表
 */
@ActivityScope
public class PrizeRankPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View2> implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created on the first loadRankPage and reused afterwards, so it keeps the rankType of that
     * first call.
     */
    private PrizeRankAdapter rankAdapter;
    /**
     * Page most recently requested. Load-more raises it, and a failed load-more lowers it again.
     */
    private int pageIndex;
    private int rankType;//0:收益累计；1:推荐人数；其他:我的推荐
    /**
     * Sort order reused by load-more and retry so that later pages match the first.
     */
    private int sortType;

    @Inject
    public PrizeRankPresenter(RecommendContract.Model model, RecommendContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Releases the injected collaborators after the base teardown. The adapter is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取奖励榜列表
     *
     * @param type 0:收益累计；1:推荐人数；其他:我的推荐
     */
    public void loadRankPage(boolean refresh, int pageIndex, int type, int sortType) {
        this.sortType = sortType;
        this.rankType = type;
        this.pageIndex = pageIndex;
        // Because creation is lazy, the view receives the adapter only once, on the first load.
        if (rankAdapter == null) {
            rankAdapter = new PrizeRankAdapter(R.layout.item_recommend_prize_rank, new ArrayList<>(), this.rankType);
            rankAdapter.setOnLoadMoreListener(this);
            mRootView.setPresenter(rankAdapter);
        }
        // Fixed page size: page 2 covers items 13 to 24 of the ranking.
        int pageSize = 12;
        mModel.getRecommend(TelnemexApp.customerId, pageIndex, pageSize, type, sortType).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<RecommendBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<RecommendBean> res) {
                        List<RecommendBean.TopInfoBean> rankList = new ArrayList<>();
                        if (res.data != null) {
                            // Types 0 and 1 also carry a ranking title for the view. Any other
                            // type reads myShareList and sets no title.
                            if (rankType == 0) {
                                rankList = res.data.shareAmtList.amtList;
                                String shareAmtRanking = res.data.shareAmtList.shareAmtRanking;
                                mRootView.showRecommendTitle(shareAmtRanking);
                            } else if (rankType == 1) {
                                rankList = res.data.sharePersonList.personList;
                                String sharePersonRanking = res.data.sharePersonList.sharePersonRanking;
                                mRootView.showRecommendTitle(sharePersonRanking);
                            } else {
                                rankList = res.data.myShareList.shareList;
                            }
                        }
                        // An unsuccessful reply is treated as an error even when a list was
                        // parsed.
                        showRankResult(refresh, rankList, !res.isSuccess());
                    }

                    // Network errors are reported and shown as an error state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The shared handler reports the failure, then the list shows its error
                        // state with no data.
                        showRankResult(refresh, null, true);
                    }
                });
    }

    /**
     * 榜单列表的显示
     */
    private void showRankResult(boolean refresh, List<RecommendBean.TopInfoBean> RankList, boolean isError) {
        // Rolling back a failed load-more lets the next request retry the same page. If page 3
        // fails, pageIndex goes back to 2, and the next onLoadMoreRequested asks for 3 again. A
        // failed refresh keeps its page.
        if (isError && !refresh) {
            pageIndex--;
        }
        // The retry action always reloads page 1 as a refresh, with the stored type and sort.
        EmptyViewHelper.getInstance().show(refresh, isError, RankList, rankAdapter, "暂无数据", () -> {
            //重新加载第一页
            pageIndex = 1;
            loadRankPage(true, pageIndex, rankType, sortType);
        });
    }

    //加载下一页
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; showRankResult undoes it if the load fails.
        pageIndex++;
        loadRankPage(false, pageIndex, rankType, sortType);
    }
}
