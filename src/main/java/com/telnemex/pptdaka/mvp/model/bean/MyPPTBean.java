/*
 * Holds one slide-deck record as plain public fields with no behaviour of its own, extending
 * Entry. Callers read and write the values directly. Numeric fields that are never set stay 0, and
 * string fields that are never set stay null.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class MyPPTBean extends Entry {

    /**
     * pptId : 1
     * userType : 1
     * title : 1
     * subtitle : 1
     * cover : 1
     * authorName : 1
     * authorJob : 1
     * relatedProducts : 1
     * relatedTopics : 1
     * relatedMeeting : 1
     * fileName : 1
     * pageCnt : 1
     * playCnt : 1
     * likeCnt : 1
     * reviewState : 1
     * createTime : 1538542171524
     * updateTime : 1538542171524
     * fileTime : 1538542171524
     * fileSize : 1538542171524
     * isRemoved : 1
     * offerType : 1
     * unionAmt : 1
     * nickname : 1
     * job : 1
     * duration : 1
     * unionIntroduction : 1
     * isFine : 1
     */

    public int pptId;
    /**
     * Flag-like fields such as userType, reviewState, isRemoved and isFine are plain ints, so a
     * missing value reads as 0, the same as an explicit 0.
     */
    public int userType;
    public String title;
    public String subtitle;
    public String cover;
    public String authorName;
    public String authorJob;
    public String relatedProducts;
    public String relatedTopics;
    public String relatedMeeting;
    public String fileName;
    public int pageCnt;
    public int playCnt;
    public int likeCnt;
    public int reviewState;
    /**
     * The four time and size fields are long because sample values like the ones in the block
     * above exceed the int range.
     */
    public long createTime;
    public long updateTime;
    public long fileTime;
    public long fileSize;
    public int isRemoved;
    public int offerType;
    /**
     * A double, so fractional amounts keep their decimals; AlbumBean stores a field of the same
     * name as a float.
     */
    public double unionAmt;
    public String nickname;
    public String job;
    public int duration;
    public String unionIntroduction;
    public int isFine;
}
