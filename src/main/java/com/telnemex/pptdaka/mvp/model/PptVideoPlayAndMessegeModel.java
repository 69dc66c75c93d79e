/*
 * Fetches and submits the data behind course video playback: the evidence for a video, the play
 * address for a play token, the course item list, bullet comments (posting and listing), like
 * feedback, real play time and play records. Each method gets its service from the repository
 * manager and returns that Observable or Flowable without subscribing, so no request goes out
 * until the caller subscribes. Methods that post a body fill a HashMap first and hand it to
 * RequestBodyBuilder.buildBody. The other methods pass their arguments straight to the service
 * method.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.VideoSelectionContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.api.VideoApi;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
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
public class PptVideoPlayAndMessegeModel extends BaseModel implements VideoSelectionContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public PptVideoPlayAndMessegeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(String videoId) {
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).getVideoEvidence(videoId);
    }

    /**
     * The request sent is HomeApi.putBulletComment with curriculumId, videoTime and content, in
     * that order.
     */
    @Override
    public Observable<BaseJson<PublishBarragBean>> publishBarrage(String unionId, String curriculumId, int videoTime, String content, int pptNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("curriculumId", curriculumId);
        map.put("videoTime", videoTime);
        map.put("pptNum", pptNum);
        map.put("customerId", TelnemexApp.customerId);
        map.put("photo", TelnemexApp.user != null ? TelnemexApp.user.photo : "");
        map.put("nickName", TelnemexApp.user != null ? TelnemexApp.user.nickname : "");
        map.put("content", content);
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).putBulletComment(curriculumId, videoTime, content);

    }

    /**
     * Only curriculumId reaches HomeApi.getBulletComment, so calls for the same course with
     * different barrageType, paging or keyword values send the same request.
     */
    @Override
    public Flowable<BaseJson<AllDiscussBean>> getDiscussList(String curriculumId, int barrageType, int pageNum, int pageSize, String keyword) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getBulletComment(curriculumId);
    }


    /**
     * The curriculumId argument is posted under the key barrageId. opCustomerId carries id and
     * isLikeType carries operationType, all in one body built from the map.
     */
    @Override
    public Observable<BaseJson<Object>> submitFeedback(String id, String curriculumId, int operationType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("opCustomerId",id);
        params.put("barrageId",curriculumId);
        params.put("isLikeType",operationType);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).isLikeBarrage(RequestBodyBuilder.buildBody(params));
    }

    @Override
    public Observable<BaseJson<ChooseItemContainerBean>> getChooseItems(String unionId) {
        // TelnemexApp.customerId is read at each call, not cached. An empty or null value is
        // passed to getCurriculumList as null, so the service sees both cases the same way.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getCurriculumList(unionId, TextUtils.isEmpty(TelnemexApp.customerId)? null : TelnemexApp.customerId);
    }

    @Override
    public Observable<BaseJson<VideoPlayAdressBean>> getVideoPlayAddress(String playToken) {
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).getVideoAdderss(playToken);
    }

    /**
     * id is posted as unionId along with curriculumId. duration is forwarded as given, with no
     * unit change, to VideoApi.saveRealPayTime.
     */
    @Override
    public Observable<BaseJson<Object>> saveSelection(String id, String curriculumId, int duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionId",id);
        params.put("curriculumId",curriculumId);
        params.put("duration",duration);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).saveRealPayTime(RequestBodyBuilder.buildBody(params));
    }

    /**
     * currentTime is sent unchanged as the string playRate, together with customerId, unionId and
     * curriculumId, to VideoApi.addPlayRecord.
     */
    @Override
    public Observable<BaseJson<Object>> submitComment(String customerId, String unionId, String currentTime, String curriculumId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId",customerId);
        params.put("unionId",unionId);
        params.put("playRate",currentTime);
        params.put("curriculumId",curriculumId);
        return mRepositoryManager.obtainRetrofitService(VideoApi.class).addPlayRecord(RequestBodyBuilder.buildBody(params));
    }

    /**
     * Runs the base model cleanup first, then drops the Gson and Application references held since
     * construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
