/*
 * Supplies the PPT video player and its discussion. It reads a video's evidence and play address
 * from VideoApi, reads the PPT details and all bullet comments from HomeApi, and writes play
 * records, watched duration, store state and new bullet comments. The videoId parameter is sent
 * under the unionId key in the request bodies and passed as the union id to the HomeApi calls.
 * Requests are cold Retrofit calls on services from the repository manager; the bullet-comment
 * read is a Flowable and the rest are Observables.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.VideoDiscussContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.api.VideoApi;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.UnionStoreEntry;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class PptPlayVideoModel extends BaseModel implements VideoDiscussContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PptPlayVideoModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(String videoId) {
        return mRepositoryManager.obtainRetrofitService(VideoApi.class)
                .getVideoEvidence(videoId);
    }

    @Override
    public Observable<BaseJson<VideoPlayAdressBean>> getVideoPlayAddress(String videoId) {
        return mRepositoryManager.obtainRetrofitService(VideoApi.class)
                .getVideoAdderss(videoId);
    }

    @Override
    public Observable<BaseJson<Object>> submitVideoComment(String customerId, String videoId, String currentPostion) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("unionId", videoId);
        map.put("playRate", currentPostion);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class)
                .addPlayRecord(RequestBodyBuilder.buildBody(map));
    }

    @Override
    public Observable<BaseJson<Object>> updateVideoState(String videoId, int duration) {
        // duration is an int sent alongside the unionId, and nothing here converts its unit.
        HashMap<String,Object> map = new HashMap<>();
        map.put("unionId", videoId);
        map.put("duration", duration);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class)
                .saveRealPayTime(RequestBodyBuilder.buildBody(map));
    }

    @Override
    public Observable<BaseJson<Object>> submitVideoFeedback(String customerId, String videoId, int storeStatus) {
        UnionStoreEntry entry = new UnionStoreEntry();
        entry.customerId = customerId;
        entry.isStore = storeStatus;
        entry.unionId = videoId;
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .isStoreByUnionId(entry);
    }

    @Override
    public Observable<BaseJson<PptMessgeDatileBean>> getPptMessageDetail(String videoId, String customerId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getUnionDetails(videoId, customerId);
    }

    @Override
    public Flowable<BaseJson<AllDiscussBean>> getAllDiscuss(String videoId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getBulletComment(videoId);
    }

    @Override
    public Observable<BaseJson<PublishBarragBean>> publishBarrage(String videoId, int currentPostion, String contentBarrage) {
        HashMap<Object,Object> map = new HashMap<>();
        map.put("unionId",videoId);
        map.put("videoTime",currentPostion);
        map.put("customerId", TelnemexApp.customerId);
        // When no user is loaded, photo and nickname fall back to empty strings rather than null.
        map.put("photo", TelnemexApp.user != null ? TelnemexApp.user.photo : "");
        map.put("nickName", TelnemexApp.user != null ? TelnemexApp.user.nickname : "");
        map.put("content",contentBarrage);
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .putBulletComment(videoId,currentPostion,contentBarrage);
    }
}
