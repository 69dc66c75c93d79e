/*
 * Fetches the evidence record for a video for the VideoEvidenceContract presenter, through the
 * VideoApi Retrofit service from the repository manager. The single method passes the video id
 * straight to getVideoEvidence and returns the Observable, leaving subscription, threading and
 * error handling to the caller.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.VideoEvidenceContract;
import com.telnemex.pptdaka.mvp.model.api.VideoApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VideoPlayerModel extends BaseModel implements VideoEvidenceContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public VideoPlayerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears Gson and Application after the base class cleanup, so the scoped model keeps no
     * references to them past onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<GetVideoEvidenceBean>> loadVideoEvidence(String videoId) {
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).getVideoEvidence(videoId);
    }
}
