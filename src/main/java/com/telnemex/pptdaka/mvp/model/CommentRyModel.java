/*
 * Covers comment actions through ActionApi: a paged comment list, deletion by id and a like
 * toggle. The list and delete calls pass their values as call arguments, while the like call sends
 * a body built by RequestBodyBuilder. Each returns an unsubscribed Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CommentRyModel extends BaseModel implements CommentListContract.CommentListModel {
    private Gson gson;
    private Application application;

    @Inject
    public CommentRyModel(IRepositoryManager repositoryManager,
                          Gson gson,
                          Application application) {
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

    @Override
    public Observable<BaseJson<List<CommentRyBean>>> getComments(long id, int pageNumber, int pageSize) {
        // id, pageNumber and pageSize go to getActionCommentList unchanged and in that order, and
        // the answer is a list of CommentRyBean.
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionCommentList(id,pageNumber,pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> deleteComment(long entityId) {
        return   mRepositoryManager.obtainRetrofitService(ActionApi.class).delActionComment(entityId);

    }

    @Override
    public Observable<BaseJson<Object>> likeComment(long entityId, int type) {

        // entityId is sent under commentId and type under likeType, so the like targets one
        // comment. Both values are boxed into the map, as a Long and an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId",entityId);
        params.put("likeType",type);
        return   mRepositoryManager.obtainRetrofitService(ActionApi.class).isLikeActionComment(RequestBodyBuilder.buildBody(params));
    }
}
