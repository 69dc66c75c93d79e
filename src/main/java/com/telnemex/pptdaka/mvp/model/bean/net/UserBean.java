package com.telnemex.pptdaka.mvp.model.bean.net;

import java.io.Serializable;

/**
 * Serializable, so token and access_token are carried in any serialized copy of this object.
 */
public class UserBean implements Serializable {
    public String customerId;//用户id
    public String nickname;//用户名
    public String mobile;//手机
    public String photo;//头像
    public int password;//密码， 为1表示有密码，为0表示没有密码
    public String qq;//QQ号
    public String email;//邮箱
    public String weibo;//微博号
    public String weixin;//微信号
    public String sex;

    public String token;
    public String access_token;
    public double rechargeBal=0;//充值余额 单位分
    public double gainsBal=0;//提现余额 单位分
    //是否设置过密码
    public int hasPassword;

    //消息设置
    public int sysInform;
    public int accountInform;
    public int commentInform;
    public int flowDownload;

    //是否是第一次登陆
    public int isNewAccount;


    //0是关闭 1是开启
    public int replyFlag;

    /**
     * Uses the same 0 off, 1 on convention as replyFlag above.
     */
    public int commentFlag;

    public int subscriptionFlag;

    public int disturbFlag;

    //账号保护 0关闭 1开启
    public int acctProtectFlag;

}
