package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc  : 黑名单相关接口
 */
public interface BlackListApi {

    /**
     * 移出黑名单
     *
     * @param customerId   自己id
     * @param opCustomerId 移出黑名单用户id
     */
    @POST("/api/customerRelation/cancelBlackList")
    Observable<BaseJson<Object>> cancelBlackList(@Query("customerId") String customerId,
                                                 @Query("opCustomerId") String opCustomerId);

    /**
     * 加入黑名单
     *
     * @param customerId   自己id
     * @param opCustomerId 加入黑名单用户id
     */
    @POST("/api/customerRelation/blackList")
    Observable<BaseJson<Object>> blackList(@Query("customerId") String customerId,
                                           @Query("opCustomerId") String opCustomerId);

}
