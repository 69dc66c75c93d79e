package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

/**
 * Curriculum details. Album, author and purchase state come in one object.
 */
public class CurriculumDetailsBean extends Entry {

    /**
     * curriculumId : 29649
     * updateTime : 1539141073000
     * playingCurriculumId : 0
     * unionAmt : 0.06
     * testFlag : 0
     * curriculumName : （新增）虽千万人，吾往矣 如何成为产品经理
     * unionId : 0
     * unionType : 13
     * unionIntroduction : 为期2周的课程训练营，从零开始做一款产品
     * curriculumNum : 10
     * canComment : 1
     * learnNum : 0
     * relationType : 0
     * isStore : 1
     * storeNum : 6
     * isBought : 1
     * isAssessment : 0
     */
    //'专辑评论数量',
    public int assessmentNum;
    public String customerId;
    public String photo;
    public String nickname;
    public String job;
    public long updateTime;
    public String playingCurriculumId;
    public double unionAmt;
    public int testFlag;
    public String curriculumName;
    /**
     * int here, while AlbumDetailsBean keeps unionId as long.
     */
    public int unionId;
    public String unionType;
    public String unionIntroduction;
    public String unionPhoto;
    public int relationType;//'编辑者是否关注该用户1已关注0未关注',

    //专栏名称
    public String unionName;
    //视频id
    public String videoId;
    //动态评论数量 分析与建议提问评论数
    public int commentCount;
    //是否收藏了该专辑0未收藏1已收藏',
    public int isStore;
    //专辑的课程数量
    public int curriculumNum;
    //课程评分，2等等
    public int assessmentValue;
    //是否允许提问提问点评0不允许，1允许
    public int canComment;
    public int commentNum;
    public int learnNum;
    //该专辑的收藏数量
    public int storeNum;
    /**
     * long, unlike the int curriculumId in CurriculumCommentListBean.
     */
    public long curriculumId;
    public int isBought ;
    public int playNum;
    //是否评价了此课程0未评价',
    public int isAssessment;
    //粉丝数
    public int fansCnt;

    //'课程的时长（秒）',0
    public int realTime;//'课程的时长（秒）',
    public String curriculumPhoto;
    public int playRate;
    public int curriculumTime;

    public long renewalTime;
}
