package com.telnemex.pptdaka.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class DynamicListBean extends Entry implements MultiItemEntity {


    @Override
    public int getItemType() {
        if (this.flowAction == null) {
            // isFlow 为 1 时使用 0 号布局
            return this.isFlow == 1 ? DYNAMIC_TEXT : actionType;
        } else {
            return this.flowAction.actionType;
        }
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public static final int DYNAMIC_TEXT = 0;//文字
    public static final int DYNAMIC_PICTURE = 1;//图片
    public static final int DYNAMIC_PPT = 2; //PPT
    public static final int DYNAMIC_VIDEO = 3;//视频
    public static final int DYNAMIC_VOICE = 4;//音频

    public int isFollow;// 是否关注
    public int customerId;//	动态发布人
    public String nickname;//昵称
    public String photo;//头像图片
    public String pptCover;//	封面
    public int width;//图片宽度
    public int height;//图片高度
    public String actionPictures;//	动态的图片
    public String audioId;
    public String videoId;
    public int type;//类型
    public int canComment;//	是否可以评论
    public long actionId;//	动态id
    public String actionTitle;//	动态标题
    public long createTime;//	动态创建时间
    public int isDeleted;//	动态是否被删除
    public int curriculumNum;//	系列课课时
    public String pptId;//	系列课id
    public String pptTitle;//	系列课标题
    public String pptAuthorName;//	系列课作者
    public int pptUserType;//	系列课讲师类型
    public String pptAuthorJob;//	系列课作者职业
    public String pptSubtitle;//	系列课标签
    public int pptIsFine;//		系列课是否是精品
    public int pptDuration;//	系列课时长
    public String pptPageCnt;//	系列课页数
    public int pptIsRemoved ; //系列课是否删除
    public int pptType;//系列课类型
    public String pptNickname;//系列课达人昵称
    public int pptLikeCnt;//系列课收藏数
    public int pptPlayCnt;//系列课播放次数
    public int pptOfferType;//收费类型



    public long duration; //视频语音时长
    public int actionType;//	动态类型
    public DynamicListBean flowAction;//被转发的动态
    public int isFlow;
    private int itemType; //内容类型
    public int likeCnt;//	点赞数量
    public int isLiked;//	是否已点赞
    public int commentCnt;//	评论数量

    public int flowCnt;//	转发数量
    public int isCertified;//是否认证老师
}
