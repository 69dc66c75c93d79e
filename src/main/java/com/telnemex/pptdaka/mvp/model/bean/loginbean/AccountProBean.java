package com.telnemex.pptdaka.mvp.model.bean.loginbean;

public class AccountProBean{
    public String customerId;
    public String deviceToken;
    public int id;
    public int isDeleted;//是否删除（0.未删除 1.已删除）
    /**
     * Inverted flag: 0 means enabled and 1 means disabled.
     */
    public int isUse;//是否启用（0.是 1.否）
    public String phoneImei; //手机唯一IMEI码
    public long createdDate;
    public String phoneModel; //手机型号
    public int phoneType;//手机类型（1.iOS 2.安卓）
    public String phoneVersion;//手机版本号


}
