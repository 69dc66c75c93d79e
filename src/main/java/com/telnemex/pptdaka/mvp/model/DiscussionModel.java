/*
 * Backs the discussion list by fetching a page of discussions, sending likes and posting new
 * discussions. All three go through the PptApiService Retrofit interface from the repository
 * manager, and each returns the service's Observable unchanged. Gson and Application are kept from
 * injection until onDestroy sets them to null, and the request methods never use them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import com.telnemex.pptdaka.common.utils.JsonUtils;
import com.telnemex.pptdaka.mvp.contract.DiscussionContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class DiscussionModel extends BaseModel implements DiscussionContract.Model {
    private Gson gson;
    private Application application;
    @Inject
    public DiscussionModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<BaseJson<PptDiscussionBean>> loadDiscussions(String customerId,String unionId,String lastId,String pageIndex,String pageSize) {
        // All five paging values are passed as strings, in the order received, with no parsing or
        // defaults. A null lastId or pageIndex therefore reaches the service call as given.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).getDiscussionList(customerId,unionId,lastId,pageIndex,pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> likeDiscussion(String customerId, int likeType, String unionId,String assessmentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        // likeType is stored as a boxed Integer next to string ids, and the body built by
        // JsonUtils.toJsonBody is made from these values.
        map.put("likeType", likeType);
        map.put("unionId", unionId);
        map.put("assessmentId", assessmentId);
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).likeDiscussion(JsonUtils.toJsonBody(map));
    }

    @Override
    public Observable<BaseJson<Object>> submitDiscussion(String customerId,String unionId,String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("unionId", unionId);
        // The content is sent under the key assessmentContent, the same name ReplyEntry uses for
        // reply text.
        map.put("assessmentContent", content);
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).addDiscussion(JsonUtils.toJsonBody(map));
    }
}
