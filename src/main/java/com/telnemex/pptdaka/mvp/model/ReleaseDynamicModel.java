/*
 * Publishes posts for VideoUploadContract. loadUploadAuth gets an upload authorisation for a video
 * file from ActionApi.getAliVideoUploadAuth. submitVideoInfo, saveVideoDetail, saveVideoRecord and
 * reportUploadProgress each build a HashMap body and post it to the same endpoint,
 * ActionApi.publishAction, differing only in which keys they fill and from which arguments.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoUploadAuthBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ReleaseDynamicModel extends BaseModel implements VideoUploadContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public ReleaseDynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * height goes under videoHigh and width under videoWide, and fileId is sent as actionPhoto.
     */
    @Override
    public Observable<BaseJson<Object>> submitVideoInfo(int action, int height, int width, String title, String fileId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionType", action);
        params.put("videoHigh", height);
        params.put("videoWide", width);
        params.put("actionTitle", title);
        params.put("actionPhoto", fileId);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).publishAction(RequestBodyBuilder.buildBody( params));
    }

    /**
     * The arguments reach getAliVideoUploadAuth in a different order: substring first, then title,
     * fileSize and mp4, followed by two empty strings for the last two parameters.
     */
    @Override
    public Observable<BaseJson<VideoUploadAuthBean>> loadUploadAuth(long fileSize, String title, String substring, String mp4) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getAliVideoUploadAuth(substring, title, fileSize, mp4,  "","");
    }

    /**
     * Fills the full set of video fields: title as actionTitle, the videoIcon and videoIconAudit
     * pair, the size as videoHigh and videoWide, then videoId and duration. duration stays a long
     * in the map.
     */
    @Override
    public Observable<BaseJson<Object>> saveVideoDetail(String title, int actionType, String videoIcon, String videoIconAudit,
                                                        int videoHigh, int videoWide, String videoId, long duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionTitle", title);
        params.put("videoIcon", videoIcon);
        params.put("videoIconAudit", videoIconAudit);
        params.put("videoHigh", videoHigh);
        params.put("videoWide", videoWide);
        params.put("videoId", videoId);
        params.put("duration", duration);
        params.put("actionType", actionType);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).publishAction(RequestBodyBuilder.buildBody( params));
    }

    /**
     * Maps cover to actionTitle, vodVideoId to audioId and the height argument to actionType, so
     * whatever int the caller passes as height is sent as the action type.
     */
    @Override
    public Observable<BaseJson<Object>> saveVideoRecord(String cover, int height, String vodVideoId, long duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionTitle", cover);
        params.put("audioId", vodVideoId);
        params.put("duration", duration);
        params.put("actionType", height);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).publishAction(RequestBodyBuilder.buildBody( params));

    }

    /**
     * progress is posted as unionId and id as actionType, with title as actionTitle. No other keys
     * are sent.
     */
    @Override
    public Observable<BaseJson<Object>> reportUploadProgress(String title, int id, int progress) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionTitle", title);
        params.put("unionId", progress);
        params.put("actionType", id);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).publishAction(RequestBodyBuilder.buildBody( params));

    }

}
