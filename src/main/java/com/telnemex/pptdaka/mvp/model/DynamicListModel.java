/*
 * Feeds the post list screen: it loads pages of posts by type, searches posts, toggles likes,
 * posts a comment and sends a report, each through the action Retrofit service from the injected
 * repository manager. Reads forward their arguments directly, while the three writes build a
 * HashMap of named fields and convert it with RequestBodyBuilder. No state is kept between calls,
 * so the screen owns the paging position and like status.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.DynamicPageContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DynamicListModel extends BaseModel implements DynamicPageContract.DynamicPageModel {
    private Gson gson;
    private Application application;

    @Inject
    public DynamicListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * type, pageNum and pageSize go to getActionList unchanged and in that order.
     */
    @Override
    public Observable<BaseJson<List<DynamicListBean>>> getDynamicPage(int type, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionList(type, pageNum, pageSize);
    }

    /**
     * The search text is passed as the first argument of getActionByCustomerId, together with the
     * paging values.
     */
    @Override
    public Observable<BaseJson<List<DynamicListBean>>> searchDynamics(String content, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionByCustomerId(content, pageNum, pageSize);
    }

    /**
     * Same request as the like call in the detail model; both send actionId and likeType to
     * isLikeAction, so a key change must be made in both.
     */
    @Override
    public Observable<BaseJson<Object>> toggleLike(long actionId, int likeType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("likeType", likeType);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).isLikeAction(RequestBodyBuilder.buildBody(params));
    }

    /**
     * The text goes under the key flowContent to flowAction, with the same keys that deleteComment
     * in the detail model uses.
     */
    @Override
    public Observable<BaseJson<Object>> postComment(long actionId, String flowContent, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("flowContent", flowContent);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).flowAction(RequestBodyBuilder.buildBody(params));
    }

    /**
     * cause is sent under the key type with targetCustomerId in an isFollow request, as
     * reportDynamic does in the detail model.
     */
    @Override
    public Observable<BaseJson<Object>> reportDynamicByKey(String targetCustomerId, int cause) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetCustomerId);
        params.put("type", cause);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).isFollow(RequestBodyBuilder.buildBody(params));
    }

}
