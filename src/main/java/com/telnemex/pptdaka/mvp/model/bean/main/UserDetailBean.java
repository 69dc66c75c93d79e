/*
 * User profile data extending Entry: identity, profile text, website and activity links, counters,
 * and follow and blacklist flags.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class UserDetailBean extends Entry {

    /**
     * The Integer fields can be null when unset, and unboxing a null one into an int throws.
     * userType, birthday and the two booleans are primitives that default to 0 or false.
     */
    public Integer customerId;
    public String customerCode;
    public String nickname;
    public Integer sex;
    public long birthday;
    public String photo;
    public String backgroundPhoto;
    public String city;
    public String introduction;
    public String job;
    public String websiteURL;
    public Integer isCertified;
    public int userType;//1：普通会员，2：专家，3：法人，4：商家
    public Integer pptCnt;
    public Integer likeCnt;
    public Integer actionCnt;
    public Integer followCnt;
    public Integer fansCnt;
    public boolean isFollowed;
    public boolean isBlacklisted;
    public String latestActivityTitle;
    public String latestActivityURL;
    public String pictures;
}
