package com.telnemex.pptdaka.mvp.model.bean.loginbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing fields breaks reading copies serialized
 * earlier.
 */
public class AppVersionBean implements Serializable {

    /**
     * JSON 数据
     * {"code":"00", "message":"系统响应成功", "data":{"appUrl":"xxx","content":"版本内容"，"downloadCnt":10, "downloadLimit":100,
     * "isForced":0，"isOpen":1,"issueTime":1478658588581,
     * "phoneType":1,"size":5,"version":"2.0","versionName":"版本名称"}}
     */
    public int upgradeWay = 0;//0 自动下载，1 浏览器下载

    public String version; //版本号
    public String versionName; //版本名称
    public int size; //版本大小
    public long issueTime; //发版日期
    public String content; //版本内容
    public int phoneType; //手机类型（1.iOS 2.安卓）
    public int isForced; //是否强制更新 0.否 1.是
    public int isOpen; //是否上线 0.否 1.是
    public String appUrl; //下载地址
    public int downloadCnt; //下载次数
    public int downloadLimit; //每个用户下载次数限制
    /**
     * Not in the sample JSON above; stays null unless set.
     */
    public String gotoUrl; //升级地址

}
