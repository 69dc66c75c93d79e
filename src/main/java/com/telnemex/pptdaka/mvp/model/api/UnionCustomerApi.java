/*
 * Gathers endpoints for user data and circle content: per-user PPT, fan and like counts, follow
 * status, configuration looked up by type, paged question lists, topics, course gifting checked by
 * a mobile number and code, coupons by status, profile and picture edits, PPT status, user lookup,
 * home-page content, access records, tags, and circle posts. Paging goes by current/size in some
 * calls and by pageIndex/pageItemCount in others, so callers must match each method's names.
 * Bodies come in two forms. IsFollowEntry and PicturesEntry objects are serialized by the Retrofit
 * instance's converter, while RequestBody arguments are sent as built. getUserById sends both the
 * looked-up id and the caller's own id.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.ConfigureBean;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.IsFollowEntry;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.PicturesEntry;
import com.telnemex.pptdaka.mvp.model.bean.Home2Bean;
import com.telnemex.pptdaka.mvp.model.bean.HomePagePPTBean;
import com.telnemex.pptdaka.mvp.model.bean.PPTDKInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.TopicBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyGiveCourseBean;
import com.telnemex.pptdaka.mvp.model.bean.question.OnlineAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc  : 涉及圈子及用户数据接口聚合管理类
 */
public interface UnionCustomerApi {


    /**********************************************************用户数据明细*****************************************************************/

    /**
     * 获取个人PPT、粉丝、点赞数量
     */
    @GET("/api/customer/getPPTDKInfo")
    Observable<BaseJson<PPTDKInfoBean>> getPPTDKInfo(@Query("customerId") String customerId);


    /**
     * Posts an IsFollowEntry as the body, so the Retrofit instance needs a converter that can
     * serialize it. If it has none, Retrofit fails when it builds the call rather than at the
     * server. The payload is declared as Object, so this interface gives the follow result no
     * typed shape, and callers must inspect or cast whatever the converter produces.
     */
    @POST("/api/relation/isFollow")
    Observable<BaseJson<Object>> isFollow(@Body IsFollowEntry entry);


    /*****************************************************配置相关**************************************************************/

    @GET("/api/system/getConfigure")
    Observable<BaseJson<ConfigureBean>> getConfigure(@Query("type") int type);


    /**
     * onlineAnswer onSubject onlineAnswer fragment
     */
    @GET("/api/question/getQuestionList")
    Observable<BaseJson<List<OnlineAnswerBean>>> getQuestionList(@Query("current") int currentPage,
                                                                 @Query("size") int numberPerPage,
                                                                 @Query("subject") int subjectId,
                                                                 @Query("type") int type);


    /**
     * friendAsk
     */
    @GET("/api/unionHandle/delUnion")
    Observable<BaseJson<Object>> delUnion(@Query("unionId") int unionId, @Query("customerId") String customerId);

    /**
     * 获取话题列表
     */
    @GET("/api/union/getTopics")
    Observable<BaseJson<List<TopicBean>>> getTopics();


    /**
     * 赠送课程
     */
    @POST("/api/courseGift/giveCourse")
    Observable<BaseJson<Object>> giveCourse(@Query("id") int id, @Query("mobile") String mobile, @Query("code") String code);


    /**
     * my discount coupon
     */
    @GET("/api/coupon/getCoupons")
    Observable<BaseJson<MyCouponBean>> getCoupons(@Query("type") int couponStatus, @Query("current") int currentPage, @Query("size") int numberPerPage);


    /**
     * 赠送课程列表(已使用或待使用)
     */
    @GET("/api/courseGift/getCourses")
    Observable<BaseJson<List<MyGiveCourseBean>>> getGiveCourses(@Query("current") int currentPage, @Query("size") int numberPerPage);

    /**
     * 编辑头像
     */
    @POST("/api/photo/editPhotoByCustomerId")
    Observable<BaseJson<Object>> editPhotoByCustomerId(@Body PicturesEntry entry);

    /**
     * 编辑背景图
     */
    @POST("/api/customer/editBackgPhotoByCustomerId")
    Observable<BaseJson<Object>> editBackgPhotoByCustomerId(@Body PicturesEntry entry);

    /**
     * edit student info
     */
    @POST("/api/customer/editStudentInfo")
    Observable<BaseJson<Object>> editStudentInfo(@Query("photo") String photo,
                                                 @Query("nickname") String nickname,
                                                 @Query("sex") int sex,
                                                 @Query("birthday") String birthday,
                                                 @Query("city") String city);

    /**
     * 我的PPT状态
     */
    @GET("/api/unionHandle/getUnionHandleStatus")
    Observable<BaseJson<List<PPTBean>>> getUnionHandleStatus(@Query("customerId") String customerId,
                                                             @Query("type") int type,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageItemCount") int pageItemCount);

    /**
     * 搜索差找他人
     */
    @GET("/api/customer/getUserById")
    Observable<BaseJson<UserDetailBean>> getUserById(@Query("customerId") String id, @Query("myCustomerId") String myCustomerId);


    /**
     * 获取首页 轮播图、名师、热门课程
     */
    @GET("/api/homePage/getIndexInfo")
    Observable<BaseJson<Home2Bean>> getIndexInfo();

    /**
     * save access
     */
    @POST("/api/access/saveAccess")
    Observable<BaseJson<Object>> saveAccess(@Body RequestBody body);


    /**
     * to edit the tags of marked customer
     */
    @POST("/api/customerHandle/addHandleByCustomerId")
    Observable<BaseJson<Object>> addHandleByCustomerId(@Body RequestBody body);

    /**
     * to add my pptdaka to the blacklist
     */
    @POST("/api/customerHandle/addCustomerToForum")
    Observable<BaseJson<Object>> addCustomerToForum(@Body RequestBody body);


    /**
     * 获取我的信息
     */
    @GET("/api/customer/getStudentInfo")
    Observable<BaseJson<UserDetailBean>> getStudentInfo();

    /**
     * 编辑提问
     */
    @POST("/api/union/editUnionByUnionId")
    Observable<BaseJson<Object>> editUnionByUnionId(@Body RequestBody body);

    /**
     * 获取提问
     */
    @GET("/api/union/getUnionByCustomerId")
    Observable<BaseJson<HomePagePPTBean>> getUnionByCustomerId(@Query("customerId") String customerId,
                                                               @Query("type") int type,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageItemCount") int pageItemCount);
}
