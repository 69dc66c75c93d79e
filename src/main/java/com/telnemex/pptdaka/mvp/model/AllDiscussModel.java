/*
 * Implements DanmuContract.Model over two services. Listing a video's barrage entries comes from
 * HomeApi with plain parameters. The like request and sendDanmu go to VideoApi as request bodies
 * built from maps by RequestBodyBuilder.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.DanmuContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.api.VideoApi;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AllDiscussModel extends BaseModel implements DanmuContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AllDiscussModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops the injected Gson and Application after the base model's cleanup; no request here
     * reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<Object>> replyDiscuss(String opCustomerId, String barrageId, int isLikeType) {
        // The map holds opCustomerId and barrageId as strings and isLikeType as a boxed Integer,
        // and it is sent to VideoApi.isLikeBarrage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("opCustomerId", opCustomerId);
        map.put("barrageId", barrageId);
        map.put("isLikeType", isLikeType);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).isLikeBarrage(RequestBodyBuilder.buildBody(map));
    }

    @Override
    public Observable<BaseJson<Object>> sendDanmu(String customerId, String barrageId) {
        // The body holds only customerId and barrageId and is sent to VideoApi.delBarrage; no
        // message text is sent by this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("barrageId", barrageId);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).delBarrage(RequestBodyBuilder.buildBody(map));

    }

    @Override
    public Observable<BaseJson<AllDiscussBean>> loadAllDiscuss(String customerId, int phonicId, int pageNo, int pageSize, String userCode) {
        // All five values go straight to HomeApi.getVideoBarrage, with paging set by the caller's
        // pageNo and pageSize.
        return  mRepositoryManager.obtainRetrofitService(HomeApi.class).getVideoBarrage(customerId, phonicId, pageNo, pageSize, userCode);
    }
}
