/*
 * Plain public-field record of one followed user's profile and follow state.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

/**
 * 关注
 */
public class AttentionRyBean {
    public String nickname;
    public int isCertified;
    public int customerId;
    public String photo;
    public String job;
    public int isFollowed;
}
