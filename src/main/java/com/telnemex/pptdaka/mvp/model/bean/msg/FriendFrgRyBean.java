package com.telnemex.pptdaka.mvp.model.bean.msg;

/**
 * 好友、粉丝、黑名单列表项
 */
public class FriendFrgRyBean {
    public String customerId;
    public String nickname;
    public String photo;
    public String job;
    public int isCertified;
    public int customerType;
    /**
     * 3 marks a blacklisted user; the friend and fans presenters overwrite it per request.
     */
    public int relationType;
    /**
     * 拼音首字母, filled by the contact adapters for sorting and section headers.
     */
    public String sortLetters;
}
