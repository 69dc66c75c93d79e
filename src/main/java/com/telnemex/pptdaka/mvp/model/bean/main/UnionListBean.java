package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

/**
 * Album or course list item. It mixes int and boxed Integer counters.
 */
public class UnionListBean extends Entry {

    //收益率
    public String playRate;

    /**
     * pptId : 1
     * unionAmt : 0.01
     * userType : 1
     * title : 1
     * subtitle : 1
     * cover : 1
     * job : 1
     * pptCount : 1
     * playCnt : 1
     * duration : 1
     * createTime : 1538542171524
     * pageCnt : 1
     * playId : 1
     * likeCnt : 1
     * offerType  0免费，1付费
     * nickname : 1
     * authorName : 1
     * authorJob : 1
     * isRemoved : 1
     * isFine : 1
     */
    //专辑，课程id
    public String pptId;

    public double unionAmt;

    //用户类型 0-普通用户，1-vip用户，2-vip股东用户
    public int userType;

    //专辑题目
    public String title;

    //专辑副标题
    public String subtitle;

    //封面
    public String cover;

    //简介（专辑和课程时，取职业，vip，vip股东用户取简介）
    public String job;

    // 单个专辑，课程下挂数量
    public int  pptCount;

    //播放量
    public Integer playCnt;

    //时长
    public Integer duration;

    //创建时间
    public long createTime;

    //页数
    public Integer pageCnt;

    //对应的音频id
    public String playId;

    //点赞数
    public Integer likeCnt;

    //用户昵称
    public String nickname;

    //作者名，老师或者付费用户名
    public String authorName;

    //作者职业
    public String authorJob;

    //被删除 0未删除 1已删除
    public Integer isRemoved;

    //0:默认 1:推荐 2:精品 3:置顶 4:推荐置顶 5:精品置顶
    public int isFine;

    //0:default
    //1:免费
    //2:付费
    // 3:敬请购买
    // 4:认证用户
    public int offerType;
}
