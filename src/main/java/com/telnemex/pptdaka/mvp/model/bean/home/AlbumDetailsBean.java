/*
 * Carries the details of one album as public fields, inheriting videoType from AlbumDetailsBeanExt
 * and, through it, extending Entry.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

public class AlbumDetailsBean extends AlbumDetailsBeanExt {

    /**
     * assessmentNum : 77
     * updateTime : 1538542171524
     * playingCurriculumId : 28454
     * unionAmt : 0.02
     * assessmentValue : 4.3
     * unionId : 5315081513
     * unionType : 7
     * curriculumNum : 34
     * unionModule : 1
     * learnNum : 0
     * relationType : 0
     * isStore : 1
     * storeNum : 14
     * isAssessment : 0
     */

    public int assessmentNum;
    public String customerId;
    public String photo;
    public String nickname;
    public String job;
    public long updateTime;
    /**
     * Stored as a String even though the sample value in the block above is numeric.
     */
    public String playingCurriculumId;
    public double unionAmt;

    /**
     * A double, so a fractional rating such as the sample 4.3 keeps its decimal.
     */
    public double assessmentValue;
    public String unionName;
    /**
     * A long because the sample id in the block above is larger than an int can hold.
     */
    public long unionId;
    public String unionType;
    public String unionIntroduction;
    public String unionPhoto;
    public int curriculumNum;
    public int unionModule;//'编辑状态类型1可编辑2不可编辑'
    public int learnNum;
    public int relationType;//'编辑者是否关注该用户1已关注0未关注',
    public int isStore;//'专辑是否收藏0未收藏1已收藏',
    public int storeNum;//'专辑收藏数量',
    public int isAssessment;//'用户是否评论该专辑0未评论1已评论',
    public int commentCount;
    public int fansCnt;
    public int isBought;
}
