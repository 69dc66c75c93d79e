package com.telnemex.pptdaka.mvp.model.bean;

/**
 * 显示弹幕实体
 */
public class DanmuBean {
    public int barrageId;// int	评论id
    public int likeNum;// int	点赞数
    public String nickname;// string	评论用户昵称
    public int isLike;// int	是否已点赞
    public String content;// string	内容
    public long barrageTime;// long	评论时间
    public String photo;// string	评论用户头像
    public String customerId;// string	评论用户ID
    public boolean isReport; // 是否已经被举报
    public int pptNum; //PPT索引号
    public int videoTime; //视频时间轴时间
}
