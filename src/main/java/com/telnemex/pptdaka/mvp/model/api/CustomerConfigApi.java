/*
 * Declares the Retrofit endpoints for the signed-in customer's account: reading the profile and
 * settings, changing setting flags, password, email, mobile number and linked open IDs, plus
 * registration, password recovery and an app-wide settings fetch. Each method maps to one HTTP
 * call, and its JSON reply is parsed into BaseJson carrying the named payload type. Object is the
 * payload type where the caller only needs the envelope. Arguments travel as URL query parameters,
 * even for POST. The one exception is editConfigByCustomerId, which sends a RequestBody that the
 * caller has already built. Because every path starts with a slash, Retrofit resolves it from the
 * host root of the base URL.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.CustomerConfigBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * customer module API.
 */
public interface CustomerConfigApi {

    /**
     * findMyInfo
     */
    @GET("/api/customer/getInfo")
    Observable<BaseJson<FindMyInfoBean>> findMyInfoBean();

    /**
     * get the configuration of the customer.
     */
    @GET("/api/customerConfig/getConfig")
    Observable<BaseJson<CustomerConfigBean>> getConfig();


    /**
     * edit the configuration of the customer.
     */
    @POST("/api/customerConfig/editConfig")
    Observable<BaseJson<Object>> editConfig(@Query("acctProtectFlag") int acctProtectFlag, @Query("flowDownload") int flowDownload);


    /**
     * edit the password of the customer.
     */
    @POST("/api/customer/editPassword")
    Observable<BaseJson<Object>> editPassword(@Query("password") String password, @Query("newPwd") String newPwd);

    /**
     * edit the email of the customer.
     */
    @POST("/api/customer/editEmail")
    Observable<BaseJson<Object>> editEmail(@Query("email") String email, @Query("code") String code, @Query("type") int type);

    /**
     * find the password
     */
    @POST("/api/register/findPassword")
    Observable<BaseJson<UserBean>> findPassword(@Query("mobile") String userAccount,
                                                @Query("password") String password,
                                                @Query("code") String verificationCode);

    /**
     * user register
     */
    @POST("/api/register/logon")
    Observable<BaseJson<UserBean>> logon(@Query("mobile") String userAccount,
                                         @Query("nickname") String nickName,
                                         @Query("password") String password,
                                         @Query("code") String verificationCode,
                                         @Query("invitationCode") String invitationCode);

    /**
     * edit the configuration information of the customer.
     */
    @POST("/api/customerConfig/editConfigByCustomerId")
    Observable<BaseJson<Object>> editConfigByCustomerId(@Body RequestBody requestBody);

    /**
     * Changes the customer's mobile number, sending the verification code along with it. The Java
     * parameter userAccount goes out under the query name "mobile". Here type is a String, while
     * editEmail takes an int type, so callers must pass its text form.
     */
    @POST("/api/customer/editMobile")
    Observable<BaseJson<Object>> editMobile(@Query("mobile") String userAccount,
                                            @Query("code") String verificationCode, @Query("type") String type);
    /**
     * get app the initData configuration.
     */
    @GET("/api/share/getAppDispose")
    Observable<BaseJson<AppDataBean>> getAppDispose();

    /**
     * edit the open id of the customer
     */
    @POST("/api/customer/editOpenId")
    Observable<BaseJson<Object>> editOpenId(@Query("type") String type, @Query("openType") String openType, @Query("openId") String openId);
}
