package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * has some interfaces in relation to the video.
 */
public interface VideoApi {


    /**
     * get the current keys in relation to current video.
     */
    @GET("/api/video/getVideoEvidence")
    Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(@Query("videoId") String videoId);


    /**
     * get the address to play the video.
     */
    @GET("/api/video/getVideoAdderss")
    Observable<BaseJson<VideoPlayAdressBean>> getVideoAdderss(@Query("vid") String videoId);


    /**
     * add the PPTPlayRecord.
     */
    @POST("/api/play/addPlayRecord")
    Observable<BaseJson<Object>> addPlayRecord(@Body RequestBody body);


    /**
     * deleteBarrage.
     */
    @POST("/api/barrage/delBarrage")
    Observable<BaseJson<Object>> delBarrage(@Body RequestBody body);


    /**
     * to like the barrage of the course
     */
    @POST("/api/barrage/isLikeBarrage")
    Observable<BaseJson<Object>> isLikeBarrage(@Body RequestBody body);


    /**
     * save the real pay time.
     */
    @POST("/api/study/saveRealPayTime")
    Observable<BaseJson<Object>> saveRealPayTime(@Body RequestBody entry);


}
