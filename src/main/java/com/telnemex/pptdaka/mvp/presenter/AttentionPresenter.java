/*
 * Shows a paged list of users linked to the current one by relationType and an optional keyword,
 * and sends follow toggles. The presenter is itself the adapter's load-more listener:
 * onLoadMoreRequested bumps page and calls loadAttention again with the stored relationType and
 * keyword. Each loadAttention call overwrites those fields, so they hold the latest request.
 * Results pass through showAttention into EmptyViewHelper with a relation-specific empty text.
 * unfollowUser reports back through onAttentionChanged on success or showLoading3 on most
 * failures.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.AttentionAdapter;
import com.telnemex.pptdaka.mvp.contract.AttentionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.AttentionRyBean;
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

@ActivityScope
public class AttentionPresenter extends BasePresenter<AttentionContract.Model, AttentionContract.View2>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;//用于加载图片的管理类
    private AppManager appManager; //用于管理所有activity

    private AttentionAdapter adapter;
    private int page = 1; //当前请求的页数
    /**
     * relationType, page and keyword are overwritten by each loadAttention call and reused by
     * load-more and retry.
     */
    private int relationType;
    private String keyword; //查询关键字
    private String emptyText;

    @Inject
    public AttentionPresenter(AttentionContract.Model model, AttentionContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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


    //获取关注列表
    public void loadAttention(boolean isRefresh, int relationType, int page, String keyword) {
        this.relationType = relationType;
        this.page = page;
        this.keyword = keyword;
        // Picks the empty-list text for relationType 4 and 1; any other value keeps the previous
        // text, which is null before either has been seen.
        if (relationType == 4) {
            emptyText = "Ta还没有粉丝!";
        }

        if (relationType == 1) {
            emptyText = "Ta还没有关注别人!";
        }
        if (adapter == null) {
            // Created once with the view's app context; the presenter registers itself for
            // load-more.
            adapter = new AttentionAdapter(R.layout.friend_frg_ry_item, new ArrayList<>(), mRootView.getAppContext());
            adapter.setOnLoadMoreListener(AttentionPresenter.this);
            mRootView.showAttentionList(adapter);
        }
        // Empty list passed on failures so EmptyViewHelper receives a non-null list.
        List<AttentionRyBean> list = new ArrayList<>();
        mModel.loadAttentions(relationType, page, 12, keyword)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AttentionRyBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<AttentionRyBean>> json) {
                        handleResult(json);
                    }

                    public void handleResult(BaseJson<List<AttentionRyBean>> json) {
                        // Three cases: success with items shows them; success with null or no
                        // items passes data through with no error so the empty text appears; a
                        // failed response passes the empty list with hasError true.
                        if (json.isSuccess() && json.data != null && json.data.size() != 0) {
                            showAttention(json.data, isRefresh, false);
                        } else {
                            showAttention(json.isSuccess() ? json.data : list, isRefresh, !json.isSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No super call, so the error handler is not notified.
                        showAttention(list, isRefresh, true);
                    }
                });
    }

    //判断刷新状态显示列表
    private void showAttention(List<AttentionRyBean> list, boolean isRefresh, boolean hasError) {
        // The retry action restarts from page 1 with the stored relation and keyword.
        EmptyViewHelper.getInstance().show(isRefresh, hasError, list, adapter, emptyText, () -> {
            page = 1;
            loadAttention(true, relationType, page, keyword);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadAttention(false, relationType, page, keyword);
    }

    /**
     * 关注
     */
    public void unfollowUser(String userId, int type) {
        // type is forwarded unchanged to toggleAttention; this method does not choose between
        // follow and unfollow.
        mModel.toggleAttention(userId, type).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<Object> json) {
                handleResult(json);
            }

            public void handleResult(BaseJson<Object> json) {
                if (json.isSuccess()) {
                    mRootView.onAttentionChanged();
                } else {
                    // Failure codes -10002 and -10004 produce no view call; any other failing code
                    // triggers showLoading3.
                    if(json.code != -10002 && json.code != -10004){
                        mRootView.showLoading3();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // super reports the error through the error handler before the view is updated.
                super.onError(t);
                mRootView.showLoading3();
            }
        });
    }

}
