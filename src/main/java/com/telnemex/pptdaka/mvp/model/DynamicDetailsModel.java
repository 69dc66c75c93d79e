/*
 * Backs a single post's detail screen: it loads the post and sends comment, like, report and
 * removal requests, all through the action Retrofit service from the injected repository manager.
 * Most writes put their fields in a HashMap and pass it to RequestBodyBuilder. commentDynamic
 * instead serializes its map with JsonUtils and wraps it in a JSON RequestBody itself. Each method
 * below states which service call it reaches.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.JsonUtils;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.DynamicListContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class DynamicDetailsModel extends BaseModel implements DynamicListContract.DynamicListModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public DynamicDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Returns one action id's detail as a single DynamicListBean, the same bean type the list
     * model returns in its pages.
     */
    @Override
    public Observable<BaseJson<DynamicListBean>> getDynamicDetail(long actionId) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionDetail(actionId);
    }

    /**
     * The text goes under commentContent, with actionId and type, to commentAction;
     * JsonUtils.toJson serializes the body, which is sent as application/json with a UTF-8
     * charset.
     */
    @Override
    public Observable<BaseJson<Object>> commentDynamic(long actionId, String flowContent, int type) {
        HashMap params = new HashMap<String, Object>();
        params.put("actionId", actionId);
        params.put("commentContent", flowContent);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).commentAction(
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonUtils.toJson(params)));
    }

    /**
     * Sends actionId, the text under the key flowContent, and type to flowAction, the same request
     * and keys that postComment in the list model builds.
     */
    @Override
    public Observable<BaseJson<Object>> deleteComment(long actionId, String commentContent, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("flowContent", commentContent);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).flowAction(RequestBodyBuilder.buildBody(params));
    }

    /**
     * Sends actionId and likeType to isLikeAction; this model tracks no like state, so the
     * caller's likeType alone sets what is asked for.
     */
    @Override
    public Observable<BaseJson<Object>> likeDynamic(long actionId, int likeType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("likeType", likeType);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).isLikeAction(RequestBodyBuilder.buildBody(params));
    }

    /**
     * cause is sent under the key type, next to targetCustomerId, in an isFollow request.
     */
    @Override
    public Observable<BaseJson<Object>> reportDynamic(String targetCustomerId, int cause) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetCustomerId);
        params.put("type", cause);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).isFollow(RequestBodyBuilder.buildBody(params));
    }

    /**
     * Sends only the action id to delAction, with no request body.
     */
    @Override
    public Observable<BaseJson<Object>> unlikeDynamic(long actionId) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).delAction(actionId);
    }


}
