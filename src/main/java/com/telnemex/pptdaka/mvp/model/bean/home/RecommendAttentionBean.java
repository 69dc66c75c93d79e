/*
 * Holds a user's photo, nickname, id, job and introduction; isFocus starts true rather than false.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

public class RecommendAttentionBean {
    public String photo;
    public String nickname;
    public boolean isFocus=true;

    public String customerId;
    public String job;
    public String selfIntroduction;

}
