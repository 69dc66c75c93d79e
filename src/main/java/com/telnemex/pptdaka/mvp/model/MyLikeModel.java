/*
 * Handles the liked-PPT list and the collect action: a paged fetch from StudyApi and a store flag
 * sent for one item. The collect call gathers its three values into a map and hands it to
 * RequestBodyBuilder. The key strings therefore have to stay in step with the endpoint. Gson and
 * Application are released in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.PptStoreListContract;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyLikePPTBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class MyLikeModel extends BaseModel implements PptStoreListContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyLikeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<MyLikePPTBean>> getPptStoreList(int type, int pageNo, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).getPptStoreList(pageNo, pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> collectPpt(String customerId, int unionId, int isStore) {
        // The map keys become the body's field names, so renaming one changes what
        // isStoreByUnionId receives. customerId goes in as a String, while unionId and isStore are
        // boxed to Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("unionId", unionId);
        params.put("isStore", isStore);
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).isStoreByUnionId(RequestBodyBuilder.buildBody(params));
    }
}
