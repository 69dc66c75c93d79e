package com.telnemex.pptdaka.mvp.model.bean.main;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping fields breaks reading copies
 * serialized earlier.
 */
public class CustomerspecialistBean implements Serializable{


    public int userId;//用户ID
    public String customerId;
    /**
     * Fields typed Object, here and below, have no fixed type; check the runtime type before
     * casting.
     */
    public Object code;
    public String nickname;//昵称
    public String selfIntroduction;//个人介绍
    public String company;//公司名称
    public String job;//目前工作//当前职位/职称
    public String industryExperience;//相关科, 年限 industry_experience
    public String industry;//从事科技领域
    public String speId;
    public String speName;//我的身份
    public String spePhoto;
    public String speStatus;//当前的身份认证状态
    public String usualCity;//常居地
    public String experience;//个人经历
    public String report;//我的报告///研究报告
    public int tollFlag;
    public int specialistFlag;
    public int vedioFlag;//视频
    public int audioFlag;//语音
    public Object txtFlag;//面谈，不能设置
    public int receptionFlag;//是否可以接待（观众, 0.否 1.是）
    public double vedioPrice;
    public int vedioStartPrice;//视频起付价(分钟数)
    public int vedioStartTime;//视频起付时间(分钟数)
    public double audioPrice;//语音价格(不可设置)
    public int audioStartPrice;//语音起付价(分钟数)
    public int audioStartTime;//语音起付时间(分钟数)
    public double txtPrice;//文字面谈价格
    public String antistopDt;//反阻止申请时间
    public int serveCnt;//服务次数
    public int serveVCnt;//视频次数
    public double serveVTime;//视频时长
    public int serveACnt;//语音次数
    public double serveATime;//语音时长
    public String identityNum;//身份证号(专家的)
    public String identityPhoto;//身份证信息(专家的)
    public int folkcamProve;//专家身份认证状态
    public Object sesameProve;//芝麻分（不用）
    public Object frozenTime;//冻结时间（不用）
    public Object customerCode;//推广码
    public Object weixinBound;//微信绑定 true: 已绑定；false：未绑定；null：无申请绑定记录（不用）
    public Object token;
    public int oneSt;//专家当前呼吁1星点赞数
    public int twoSt;//专家当前呼吁2星点赞数
    public int threeSt;//专家当前呼吁3星点赞数
    public int fourSt;//专家当前呼吁4星点赞数
    public int fiveSt;//专家当前呼吁5星点赞数
    public int autoFiveSt;//专家自动呼吁5星点赞数
    public Object mobile;//手机号
    public Object weixin;//微信号
    public String weibo;//微博昵称
    public Object unionid;//微信账号（不用）
    public Object qq;//qq账号（不用）
    public int judgeCnt;//被鉴定次数
    public Object lastLoginTime;//最后登陆时间（不用）
    public int fansCnt;//粉丝数
    public int attentionCnt;//关注数
    public float st;//专家平均星级 （不用）
    public String examples;//经典案例
    public String awardInfo;//所获奖项
    public int nowSt;//当前呼吁星级
    public int beJudgeCnt;//被鉴定次数 （不用）
    /**
     * Only 1 and 3 are listed values, and 3 marks pinned entries.
     */
    public int listSortFlag;//专家列表排序标识 1.普通 3置顶
    public Object isOnline;//直播状态 (不用)0.否 1是 (当前静态字段参考 获取课程和专家信息时使用)
    public long updateTime;//更新时间
    public Object isDeleted;//删除状态（0：否，1：是）
    public long lastSendTime;//最后发信时间
    public long registerDate;//注册日期
    /**
     * A String holding 0 or 1 here, so compare it as text, not as an int.
     */
    public String isCertified;//是否加V 0.否 1.是
    /**
     * Starts as an empty string rather than null, unless a later assignment replaces it.
     */
    public String speCode = "";//专家标签+推广码
    public int type;
    public int auditResult;
    public int customerStatus;
    public String otherAlbum;
    public String qualificationAlbum;
    public String testifyAlbum;
    public String homepagePhoto;

}
