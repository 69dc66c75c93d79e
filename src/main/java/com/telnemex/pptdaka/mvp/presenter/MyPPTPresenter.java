/*
 * Drives the user's own PPT list and a related-PPT list, deletes a PPT, and fetches topics before
 * a PPT is shown. loadPPTs and loadRelatedPPTs share pageNum, keyword and one adapter. Each has
 * its own result handler, which rolls paging back on failure and routes to EmptyViewHelper.
 * Whichever loader runs first builds the adapter, so its load-more listener keeps calling that
 * loader. deletePPT and loadTopics are single requests: deletePPT reports the index on success or
 * toasts the server message, and loadTopics stores the topics and then shows the PPT.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.MyPptAdapter;
import com.telnemex.pptdaka.mvp.contract.HomePptContract;
import com.telnemex.pptdaka.mvp.model.bean.HomePagePPTBean;
import com.telnemex.pptdaka.mvp.model.bean.TopicBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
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
public class MyPPTPresenter extends BasePresenter<HomePptContract.Model, HomePptContract.View2> {
    /**
     * Shared by both list loaders. Reset to 1 on refresh or retry, raised before a load-more, and
     * lowered when a load-more request fails.
     */
    private int pageNum = 1; //当前已加载了几页的数据
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private MyPptAdapter adapter;
    /**
     * Stored so that load-more and retry resend the last search term.
     */
    private String keyword; // 我的PPT页面关键字

    @Inject
    public MyPPTPresenter(HomePptContract.Model model, HomePptContract.View2 rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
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


    public void loadPPTs(boolean pullToRefresh, String notice, int type) {
        keyword = notice;
        if (pullToRefresh) {
            pageNum = 1;
        }
        // Built once: the type given on this first call is fixed into the adapter and into the
        // load-more listener.
        if (adapter == null) {
            adapter = new MyPptAdapter(new ArrayList(), type);
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadPPTs(false, keyword, type);
            });
            mRootView.setPresenter(adapter);
        }
        // Unlike the likes list, the keyword is sent with the request, together with type and
        // pageNum.
        mModel.getPptList(keyword, type, pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PPTBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PPTBean>> json) {
                        if (json.isSuccess()) {
                            mRootView.showPptList(json.data);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }
                        // A non-success reply is treated as an error here, so a failed load-more
                        // gives its page back.
                        showResult(pullToRefresh, !json.isSuccess(), json.data, type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showResult(pullToRefresh, true, null, type);
                    }
                });
    }

    private void showResult(boolean pullToRefresh, boolean hasError, List data, int type) {
        // Example: after page 2 loads, load-more raises pageNum to 3; if page 3 fails, it goes
        // back to 2, so the next scroll retries page 3.
        if (!pullToRefresh && hasError) {
            pageNum--;
        }
        EmptyViewHelper.getInstance().show(pullToRefresh, hasError, data, adapter, "暂无PPT", () -> {
            pageNum = 1;
            loadPPTs(true, keyword, type);
        });
    }

    /**
     * On success the view gets the index the caller passed; the index is not checked here.
     */
    public void deletePPT(int pptId, int index) {
        mModel.updateTopicTag(pptId, TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.setSelectedIndex(index);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }
                    }
                });
    }


    /**
     * The topic list is stored under "key_topic" through ObjectPrefs before showPpt is called. The
     * PPT is shown only after a successful reply with a non-null topic list; otherwise nothing
     * happens.
     */
    public void loadTopics(PPTBean data) {
        mModel.getTopics()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TopicBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TopicBean>> json) {
                        if (json.isSuccess() && json.data != null) {
                            ObjectPrefs.putObject(mRootView.getContext(), "key_topic", json.data);
                            mRootView.showPpt(data);
                        }
                    }
                });
    }


    public void loadRelatedPPTs(boolean pullToRefresh, String notice, int type) {
        keyword = notice;
        if (pullToRefresh) {
            pageNum = 1;
        }
        // Builds the adapter with 0 rather than the type argument. If loadPPTs built the adapter
        // first, this step is skipped, and that adapter stays in use with its listener calling
        // loadPPTs.
        if (adapter == null) {
            adapter = new MyPptAdapter(new ArrayList(), 0);
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadRelatedPPTs(false, keyword, type);
            });
            mRootView.setPresenter(adapter);
        }
        mModel.getHomePpt(keyword, type, pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<HomePagePPTBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<HomePagePPTBean> json) {
                        if (json.isSuccess()) {
                            // The rows sit inside HomePagePPTBean.list. They are unwrapped here
                            // and again for showRelatedResult.
                            mRootView.showPptList(json.data != null ? json.data.list : null);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }
                        showRelatedResult(pullToRefresh, !json.isSuccess(), json.data != null ? json.data.list : null, type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showRelatedResult(pullToRefresh, true, null, type);
                    }
                });
    }

    private void showRelatedResult(boolean pullToRefresh, boolean hasError, List data, int type) {
        // Same page rollback as showResult, but the retry action reruns loadRelatedPPTs and the
        // empty text is "暂无相关PPT".
        if (!pullToRefresh && hasError) {
            pageNum--;
        }
        EmptyViewHelper.getInstance().show(pullToRefresh, hasError, data, adapter, "暂无相关PPT", () -> {
            pageNum = 1;
            loadRelatedPPTs(true, keyword, type);
        });
    }
}
