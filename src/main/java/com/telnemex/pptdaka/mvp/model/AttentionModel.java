/*
 * Builds the network requests for following customers. One call toggles a follow on a target
 * customer through ActionApi, and the other loads a page of follow relations through MessageApi.
 * Both obtain their Retrofit service from the injected repository manager on each call and return
 * the Observable without subscribing, so the caller decides when the request runs.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.AttentionContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.AttentionRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AttentionModel extends BaseModel implements AttentionContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AttentionModel(IRepositoryManager repositoryManager,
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
    public Observable<BaseJson<Object>> toggleAttention(String targetCustomerId, int type) {
        // The map goes to RequestBodyBuilder, which turns it into the request body. The keys
        // targetCustomerId and type are the field names the body carries, so renaming a key
        // changes what the server receives. The int type is stored boxed as an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetCustomerId);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class)
                .isFollow(RequestBodyBuilder.buildBody(params));
    }

    /**
     * The paging and filter values pass through unchanged, in the order getAttentionRelation declares
     * them.
     */
    @Override
    public Observable<BaseJson<List<AttentionRyBean>>> loadAttentions(int pageNum, int pageSize, int actionType, String customerId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getAttentionRelation(pageNum, pageSize, actionType, customerId);
    }
}
