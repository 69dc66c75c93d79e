/*
 * Gathers the detail fields of one PPT: author, prices, counts, flags, timing, screenshots and
 * union data, plus the discussion chosen on a list. Primitive fields default to zero. The boxed
 * Integers are likeCnt, playCnt, isFollowed, customerId, pageCnt and offerType; they stay null
 * when unset, so readers must check them before unboxing.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionListBean;

public class PptMessgeDatileBean extends Entry {

    public int pptId;
    public String cover;
    public String title;
    public String job;
    public String authorName;
    public String authorJob;
    public String nickname;
    public String introduction;
    public String photo;
    public double originalPrice;
    public double price;
    public Integer likeCnt;
    public int commentCnt;
    public int durationCount;
    public Integer playCnt;
    public int type;
    public int isLiked;
    public int isStore;
    public int isFine;
    public String subtitle;
    public Integer isFollowed;
    public Integer customerId;
    /**
     * Kept as raw Strings; nothing here parses them.
     */
    public String timeNodes;
    public String topics;
    public Integer pageCnt;
    public int curriculumNum;
    public int saleType;
    public String screenshots;
    public int storeNum;
    public Integer offerType;
    public int isPay;
    public int duration;
    public double unionAmt;
    public String unionId;
    public String unionTitle;
    public int isRemoved;
    public String videoId;
    public int isFree;
    public long uploadTime;
    public long createTime;
    public int playNum;
    public long offerLimitTime;
    public int isBought;
    public String name;
    public String playRate;
    /**
     * The discussion chosen on a list, carried to the discussion detail screen with its PPT.
     */
    public PptDiscussionListBean pptdiscussionlistbean;
}
