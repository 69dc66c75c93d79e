package com.telnemex.pptdaka.mvp.model.api2;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登陆，注册相关
 */
public interface LoginApi {


    /** 登录 根据手机号登录*/
    @POST("/api/register/loginByPhone")
    Observable<BaseJson<UserBean>> loginByPhone(@Query("mobile") String mobile, @Query("code") String code, @Query("invitationCode") String invitationCode);


    /** 登录（账号密码登录）*/
    @POST("/api/register/login")
    Observable<BaseJson<UserBean>> login(@Query("mobile") String mobile, @Query("password") String passWord, @Query("code") String code);

    /** 第三方登录*/
    @POST("/api/register/otherLogin")
    Observable<BaseJson<UserBean>> otherLogin(@Query("weixin") String wechat, @Query("qq") String qq, @Query("weibo") String sinaWeibo,
                                              @Query("nickname") String nickName, @Query("photo") String userIcho, @Query("sign") String sign,
                                              @Query("invitationCode") String invitationCode, @Query("code") String code, @Query("mobile") String mobile);

    /** 退出登录 */
    @GET("/api/register/logout")
    Observable<BaseJson<Object>> logout();

}
