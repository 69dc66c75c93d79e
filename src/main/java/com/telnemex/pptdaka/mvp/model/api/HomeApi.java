/*
 * Declares the Retrofit endpoints for the home screen: PPT resource and curriculum lists and
 * details, video and bullet comments, personal Q&A lists, likes, search, explanatory content
 * pages, message reading and union purchase. Most methods return an Observable.
 * searchAlbumOrCustomers and both bullet-comment reads return a Flowable, which for one HTTP call
 * still emits a single BaseJson and completes. Some URLs are declared twice with different result
 * types: getUnionInfo and getUnionDetails send the same path and keys, and
 * getCurriculumListByUnion is getCurriculumList without customerId. payUnionByUnionId and
 * isStoreByUnionId send a UnionStoreEntry that the registered converter serializes, not a prebuilt
 * RequestBody.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.ContentSourceDetailsBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.UnionStoreEntry;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.model.bean.home.ClassroomBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.model.bean.net.HotSearchBean;
import com.telnemex.pptdaka.mvp.model.bean.net.SearchBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AQUserBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyQuestionBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @describe 首页
 */

public interface HomeApi {

    //获取PPT资源列表
    @GET("/api/union/getUnionList")
    Observable<BaseJson<List<PPTBean>>> getUnionList(@Query("unionType") int unionTypeId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount, @Query("isSale") int isSale, @Query("sortType") int sortType, @Query("unionKind") int unionKind);

    //获取PPT详情信息
    @GET("/api/union/getUnionDetails")
    Observable<BaseJson<PPTBean>> getUnionInfo(@Query("unionId") String unionId, @Query("customerId") String customerId);

    /**
     * 获取视频弹幕列表
     *
     * @param sort 列表类型
     */
    @GET("/api/barrage/getVideoBarrage")
    Observable<BaseJson<AllDiscussBean>> getVideoBarrage(@Query("curriculumId") String curriculumId, @Query("listType") int sort, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount, @Query("customerId")String customerId);

    //获取联盟详情
    @GET("/api/union/getUnionDetails")
    Observable<BaseJson<PptMessgeDatileBean>> getUnionDetails(@Query("unionId") String unionId, @Query("customerId") String customerId);

    //PPT资源推荐列表
    @GET("/api/union/getRecommendList")
    Observable<BaseJson<List<PPTBean>>> getRecommendList(@Query("unionId") String unionId);

    /**
     * @param unionId    联盟ID
     * @return
     */
    @GET("/api/curriculum/getCurriculumList")
    Observable<BaseJson<ChooseItemContainerBean>> getCurriculumListByUnion(@Query("unionId") String unionId);

    //获取课程列表
    @GET("/api/curriculum/getCurriculumList")
    Observable<BaseJson<ChooseItemContainerBean>> getCurriculumList(@Query("unionId") String unionId, @Query("customerId") String customerId);


    /**
     * 获取首页顶部菜单列表
     *
     * @return
     */
    @GET("/api/homePage/getScholarClassroomIcon")
    Observable<BaseJson<List<ClassroomBean>>> getScholarClassroomIcon();

    /**
     * 学霸秀列表
     *
     * @return
     */
    @GET("/api/homePage/getScholarShowList")
    Observable<BaseJson<List<ChampionBean>>> getScholarShowList();

    /**
     * 播放学霸秀
     *
     * @return
     */
    @POST("/api/homePage/playShow")
    Observable<BaseJson<Object>> playShow(@Query("showId") String id);

    /**
     * 点赞 -答案
     *
     * @param objectId 对象ID
     * @param type     类型
     */
    @POST("/api/answer/likeAnswer")
    Observable<BaseJson<Object>> likeAnswer(@Query("answerId") int objectId, @Query("type") int type);

    /**
     * 点赞 -问题
     *
     * @param objectId 对象ID
     * @param type     类型
     */
    @POST("/api/question/askQuestion")
    Observable<BaseJson<Object>> askQuestion(@Query("questionId") int objectId, @Query("type") int type);

    /**
     * gets which question the user has praised
     *
     * @param page     目前显示页
     * @param pageSize 一页显示条数
     */
    @GET("/api/answer/getMyLikeAnswerList")
    Observable<BaseJson<List<MyAnswerBean>>> getMyLikeAnswerList(@Query("current") int page, @Query("size") int pageSize, @Query("subject") String cateId);

    /**
     * gets answer的提问者信息
     */
    @GET("/api/customer/getAnswerCustomerInfo")
    Observable<BaseJson<AQUserBean>> getAnswerCustomerInfo(@Query("targetCustomerId") int targetCustomerId);

    /**
     * gets which question the user has answered
     *
     * @param page     目前显示页
     * @param pageSize 一页显示条数
     */
    @GET("/api/answer/getMyAnswerList")
    Observable<BaseJson<List<MyAnswerBean>>> getMyAnswerList(@Query("current") int page, @Query("size") int pageSize, @Query("subject") String cateId);

    /**
     * gets the answers of the given customer
     *
     * @param page             目前显示页
     * @param pageSize         一页显示条数
     * @param answerCustomerId 回答者ID
     */
    @GET("/api/answer/getCustomerAnswerList")
    Observable<BaseJson<List<MyAnswerBean>>> getCustomerAnswerList(@Query("current") int page, @Query("size") int pageSize, @Query("subject") String cateId, @Query("answerCustomerId") String answerCustomerId);

    /**
     * gets the user's question and answer info
     */
    @GET("/api/customerExtend/getMyAnswer")
    Observable<BaseJson<MyAnswerQuestionBean>> getMyAnswer();

    /**
     * gets which question the user has asked
     *
     * @param page     目前显示页
     * @param pageSize 一页显示条数
     */
    @GET("/api/question/getMyQuestionList")
    Observable<BaseJson<List<MyQuestionBean>>> getMyQuestionList(@Query("current") int page, @Query("size") int pageSize, @Query("subject") String cateId);

    /**
     * del which question the user has
     * @param questionId 删除某个提问
     */
    @POST("/api/question/delQuestion")
    Observable<BaseJson<Object>>delQuestion(@Query("questionId")int questionId);

    /**
     * del which answer the user has
     * @param answerId 删除某个回答
     */
    @POST("/api/answer/delAnswer")
    Observable<BaseJson<Object>>delAnswer(@Query("answerId")int answerId);




    /**
     * get home page's custom info
     *
     * @param customerId customer's id
     * @return
     */
    @GET("/api/union/getPKaInfo")
    Observable<BaseJson<HomeHeaderBean>> getUnionHomeInfo(@Query("customerId") String customerId);

    //ppt论坛说明
    @GET("/api/source/getForumInfo")
    Observable<BaseJson<ContentSourceDetailsBean>> getForumInfo();

    //搜索专辑或用户
    @GET("/api/search/findAlbumOrCustomerList")
    Flowable<BaseJson<SearchBean>> searchAlbumOrCustomers(@Query("searchName") String searchName, @Query("type") int type, @Query("pageIndex") int page, @Query("pageItemCount") int pageItemCount);

    /**
     * 热门搜索
     * @return
     */
    @GET("/api/search/findSearchList")
    Observable<BaseJson<List<HotSearchBean>>> getHotSearchList();

    /**
     * 获取PPT咖说明
     *
     */
    @GET("/api/source/getPPTKaInfo")
    Observable<BaseJson<ContentSourceDetailsBean>> getPPTKaInfo();

    //获取培训说明
    @GET("/api/source/getTrainInfo")
    Observable<BaseJson<ContentSourceDetailsBean>> getTrainInfo();

    /**
     * 根据课程名称查找对应集合
     * @param keyword
     * @param tag
     * @return
     */
    @GET("/api/subject/getCourseListBySubject")
    Observable<BaseJson<List<CourseListBean>>> getCourseListBySubject(@Query("subject") String keyword, @Query("module") String tag, @Query("type")int type, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);


    /**
     * Fetches the bullet comments of a section, passing objectId as sectionId. getBulletDanmu
     * sends the very same GET with the same key. The two differ only in the type the data is
     * converted into: AllDiscussBean here, a List of DanmuBean there. The method a caller picks
     * therefore decides what shape the response JSON must have to parse. A null objectId drops
     * sectionId from the URL. The Flowable emits one converted response and completes, or errors
     * on a network or conversion failure.
     */
    @GET("/api/bullet/getBulletComment")
    Flowable<BaseJson<AllDiscussBean>> getBulletComment(@Query("sectionId")String objectId);

    /**
     * 读消息
     *
     * @param type 消息类型
     * @return
     */
    @POST("/api/customerExtend/readMessage")
    Observable<BaseJson<Object>> readMessage(@Query("type")int type);

    /**
     * Publishes a bullet comment at a point in the video. sectionId, videoTime and content all
     * travel in the query string of a POST with an empty body. Retrofit URL-encodes content, so
     * text with spaces or non-ASCII characters reaches the server encoded rather than breaking the
     * URL. The int videoTime cannot be null, so it is always sent, while a null content or
     * objectId is omitted. The reply's data is converted into a PublishBarragBean, unlike
     * readMessage just above, whose data is untyped.
     */
    @POST("/api/bullet/putBulletComment")
    Observable<BaseJson<PublishBarragBean>> putBulletComment(@Query("sectionId") String objectId, @Query("videoTime")int videoTime, @Query("content")String content);

    /**
     * Same request as getBulletComment, but the data is converted straight into a list of
     * DanmuBean. Because it is a separate declaration, Retrofit picks a converter for each
     * method's own result type, so changing the shape of one bean does not touch the other. Each
     * subscription to the returned Flowable makes its own HTTP call, and the two methods share no
     * cached response through this interface.
     */
    @GET("/api/bullet/getBulletComment")
    Flowable<BaseJson<List<DanmuBean>>> getBulletDanmu(@Query("sectionId")String objectId);

    //购买
    @POST("/api/union/payUnionByUnionId")
    Observable<BaseJson<Object>> payUnionByUnionId(@Body UnionStoreEntry unionStoreEntry);

    //判断是否购买
    @POST("/api/unionStore/isStoreByUnionId")
    Observable<BaseJson<Object>> isStoreByUnionId(@Body UnionStoreEntry unionStoreEntry);

}
