/*
 * A PPT item shared by several lists, as in the sample blocks below, each of which fills a
 * different subset of the public fields. It can act as a pinned header row or a data row through
 * itemType, the value returned to a multi-type adapter. The Parcelable part writes fields in a
 * fixed sequence in writeToParcel and reads them back in the same sequence in the protected Parcel
 * constructor, which CREATOR calls. Those two lists must be edited together.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * "pptId": 18,//ppt_id
 * "title": "designsprint实操sample",//标题
 * "subTitle": "小标题小标题",//小标题
 * "cover": "",//封面
 * "name": "标签",//标签
 * "nickname": "",//昵称
 * "job": "AI内容策划专家",//职业
 * "playCnt": 242,//播放数
 * "likeCnt": 2,//点赞数
 * "assessmentCnt": 2,//评价数
 * "pageCnt": 10,//页数
 * "duration": 50,//时长
 * "createTime": 1525949314000,//创建时间
 * "updateTime": 1525949314000,//更新时间
 * "isRemoved": 0,//删除
 * "playId": 999,//ppt-play id
 * "totalCnt": 2,//总页数
 * "playRate": "0.82",//播放率
 * "unionAmt": "0.12",//价格
 * "saleAmt": "0.12",//价格
 * "videoId": "",//视频id
 * "photo": "",//员工头像
 * "authorName": "",//员工名字
 * "authorJob": "",//员工职业
 * "isChecked": true//ppt是否选中
 * <p>
 * 我收藏的ppt
 * "pptId": 18,//ppt_id
 * "title": "designsprint实操sample",//标题
 * "subTitle": "小标题小标题",//小标题
 * "cover": "",//封面
 * "name": "标签",//标签
 * "nickname": "",//昵称
 * "job": "AI内容策划专家",//职业
 * "playCnt": 242,//播放数
 * "likeCnt": 2,//点赞数
 * "assessmentCnt": 2,//评价数
 * "pageCnt": 10,//页数
 * "duration": 50,//时长
 * "createTime": 1525949314000,//创建时间
 * "updateTime": 1525949314000,//更新时间
 * "isRemoved": 0,//删除
 * "totalCnt": 2,//总页数
 * <p>
 * 专辑-ppt学习
 * "pptId": 96,//ppt_id
 * "title": "一份好的行业分析，要有几把刷子？",//标题
 * "subTitle":"演讲题目:如果把内容比作一团乱麻，该如何找出线头理顺呢？",//小标题
 * "cover": "",//封面
 * "name": "产品",//标签
 * "nickname": "",//昵称
 * "job": "",//职业
 * "playCnt": 191,//播放数
 * "likeCnt": 3,//点赞数
 * "assessmentCnt": 3,//评价数
 * "pageCnt": 45,//页数
 * "duration": 50,//时长
 * "createTime": 1524740876000,//创建时间
 * "updateTime": 1524740876000,//更新时间
 * "isRemoved": 0,//删除
 * "playId": 6,//ppt-play id
 * "totalCnt": 3,//总页数
 * "playRate": "",//播放率
 * "unionAmt": 20,//价格
 * "saleAmt": "30",//价格
 * "videoId": "",//视频id
 * "photo": "",//员工头像
 * "authorName": "运营部",//员工名字
 * "authorJob": "课程教务",//员工职业
 * "isChecked": true//ppt是否选中
 * <p>
 * PPT搜索列表
 * "pptId": 3,
 * "title": "",//标题
 * "videoId": 119,
 * "cover": "",//封面
 * "nickname": "",//昵称
 * "job": "",
 * "playCnt": 25,//播放数
 * "likeCnt": 1,//点赞数
 * "assessmentCnt": 12,//评价数
 * "pageCnt": 5,//页数
 * "photo": "http://",//作者头像
 * "unionAmt": "5.00",//价格
 * "saleAmt": 3,//价格
 * "type": 1,//付费类型1-精品2-免费3-爆款
 */

public class PPTBean implements Parcelable, MultiItemEntity {


    public String cover;
    public String status;
    public String pinnedHeaderName;
    public String videoId;
    public String photo;
    public String authorName;
    public String authorJob;
    /**
     * subTitle and subtitle are two separate fields with their own parcel slots, so setting one
     * never changes the other.
     */
    public String subTitle;
    public String title;
    public String nickname;
    public String job;
    public String subtitle;
    public String relatedTopics;
    public String relatedMeeting;
    public String relatedProducts;
    public String unionIntroduction;
    public String fileName;
    public String customerId;
    public String curriculumTitle;
    public String unionTitle;
    /**
     * Introduction and Meeting keep these capitalized names; each is parceled as a string, right
     * after customerType.
     */
    public String Introduction;

    public String Meeting;



    /**
     * isPay is a string, not a flag, and is parceled with writeString.
     */
    public String isPay;

    public String name;
    public String products;
    public String saleEndTime;
    public String saleType;
    public String topics;
    public String uploadTime;

    /**
     * unionAmt is a double while saleAmt below is a string, so they use writeDouble/readDouble and
     * writeString/readString; changing either type means changing both parcel calls.
     */
    public double unionAmt;
    /**
     * playRate is an int and is parceled with writeInt/readInt.
     */
    public int playRate;

    public String saleAmt;
    public int playNum;
    public int unionId;
    public int pptId;
    /**
     * The count fields playCnt, likeCnt, assessmentCnt and pageCnt are ints, read back with
     * readInt at the same positions they are written.
     */
    public int playCnt;
    public int playId;
    public int likeCnt;
    public int isFine;
    public int totalCnt;
    public int assessmentCnt;
    public int pageCnt;
    public int duration;
    public int isRemoved;
    public int offerType;
    public int pptCnt;
    public int reviewState;
    public int type;
    public int curriculumNum;
    public int durationCount;
    public int curriculumId;
    public int customerType;
    public int isFollow;
    public int isStore;
    public int storeNum;
    public int curriculumSort;
    /**
     * All timestamps and fileSize are longs and go through writeLong/readLong.
     */
    public long createTime;
    public long updateTime;
    public long fileSize;
    public long releaseTime;
    public long handleTime;
    public long time;
    public boolean isChecked;

    /**
     * These are the two itemType values; TYPE_HEADER rows are made with the constructor that also
     * takes pinnedHeaderName.
     */
    public static final int TYPE_DATA = 2;
    public static final int TYPE_HEADER = 1;

    /**
     * Private, so it changes only through the constructors, setItemType or the parcel reader.
     */
    private int itemType;

    /**
     * Creates a bean of the given row kind with every other field at its default.
     */
    public PPTBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0, which is neither TYPE_HEADER (1) nor TYPE_DATA (2), so the bean
     * reports type 0 until setItemType is called.
     */
    public PPTBean() {
    }

    /**
     * Builds a header row: it sets the kind through the one-argument constructor, then the header
     * label.
     */
    public PPTBean(int itemType, String pinnedHeaderName) {
        this(itemType);
        this.pinnedHeaderName = pinnedHeaderName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Lets a bean change its row kind after construction, for example one made with the
     * no-argument constructor.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Returns 0 because nothing written here is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The write order is the parcel layout: the Nth value written is the Nth value read in the
     * protected constructor. For example, pptId is first, playRate seventeenth and unionAmt
     * eighteenth on both sides; a change on one side alone shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pptId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.cover);
        dest.writeString(this.nickname);
        dest.writeString(this.job);
        dest.writeInt(this.playCnt);
        dest.writeInt(this.likeCnt);
        dest.writeInt(this.assessmentCnt);
        dest.writeInt(this.pageCnt);
        dest.writeInt(this.duration);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.isRemoved);
        dest.writeInt(this.playId);
        dest.writeInt(this.totalCnt);
        dest.writeInt(this.playRate);
        dest.writeDouble(this.unionAmt);
        dest.writeString(this.saleAmt);
        dest.writeString(this.videoId);
        dest.writeString(this.photo);
        dest.writeString(this.authorName);
        dest.writeString(this.authorJob);
        // isChecked goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.offerType);
        dest.writeInt(this.isFine);
        dest.writeInt(this.pptCnt);
        dest.writeString(this.subtitle);
        dest.writeInt(this.reviewState);
        dest.writeLong(this.fileSize);
        dest.writeString(this.relatedTopics);
        dest.writeString(this.relatedMeeting);
        dest.writeString(this.relatedProducts);
        dest.writeString(this.unionIntroduction);
        dest.writeString(this.fileName);
        dest.writeString(this.customerId);
        dest.writeInt(this.type);
        dest.writeInt(this.curriculumNum);
        dest.writeInt(this.durationCount);
        dest.writeInt(this.curriculumId);
        dest.writeString(this.curriculumTitle);
        dest.writeString(this.unionTitle);
        dest.writeLong(this.releaseTime);
        dest.writeLong(this.time);
        dest.writeLong(this.handleTime);
        dest.writeInt(this.unionId);
        dest.writeInt(this.customerType);
        dest.writeString(this.Introduction);
        dest.writeString(this.Meeting);
        dest.writeInt(this.isFollow);
        dest.writeString(this.isPay);
        dest.writeInt(this.isStore);
        dest.writeString(this.name);
        dest.writeInt(this.playNum);
        dest.writeString(this.products);
        dest.writeString(this.saleEndTime);
        dest.writeString(this.saleType);
        dest.writeInt(this.storeNum);
        dest.writeString(this.topics);
        dest.writeString(this.uploadTime);
        // itemType and pinnedHeaderName are parceled too, so a header row comes back as a header;
        // curriculumSort is last, and a new field appended here must also be read last.
        dest.writeInt(this.itemType);
        dest.writeString(this.pinnedHeaderName);
        dest.writeInt(this.curriculumSort);
    }

    /**
     * Rebuilds a bean by reading values in the writeToParcel order. The types must match too:
     * readInt for writeInt, readLong for writeLong and so on.
     */
    protected PPTBean(Parcel in) {
        this.pptId = in.readInt();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.cover = in.readString();
        this.nickname = in.readString();
        this.job = in.readString();
        this.playCnt = in.readInt();
        this.likeCnt = in.readInt();
        this.assessmentCnt = in.readInt();
        this.pageCnt = in.readInt();
        this.duration = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.isRemoved = in.readInt();
        this.playId = in.readInt();
        this.totalCnt = in.readInt();
        this.playRate = in.readInt();
        this.unionAmt = in.readDouble();
        this.saleAmt = in.readString();
        this.videoId = in.readString();
        this.photo = in.readString();
        this.authorName = in.readString();
        this.authorJob = in.readString();
        // Any non-zero byte reads back as true.
        this.isChecked = in.readByte() != 0;
        this.offerType = in.readInt();
        this.isFine = in.readInt();
        this.pptCnt = in.readInt();
        this.subtitle = in.readString();
        this.reviewState = in.readInt();
        this.fileSize = in.readLong();
        this.relatedTopics = in.readString();
        this.relatedMeeting = in.readString();
        this.relatedProducts = in.readString();
        this.unionIntroduction = in.readString();
        this.fileName = in.readString();
        this.customerId = in.readString();
        this.type = in.readInt();
        this.curriculumNum = in.readInt();
        this.durationCount = in.readInt();
        this.curriculumId = in.readInt();
        this.curriculumTitle = in.readString();
        this.unionTitle = in.readString();
        this.releaseTime = in.readLong();
        // same order as writeToParcel: time before handleTime
        this.time = in.readLong();
        this.handleTime = in.readLong();
        this.unionId = in.readInt();
        this.customerType = in.readInt();
        this.Introduction = in.readString();
        this.Meeting = in.readString();
        this.isFollow = in.readInt();
        this.isPay = in.readString();
        this.isStore = in.readInt();
        this.name = in.readString();
        this.playNum = in.readInt();
        this.products = in.readString();
        this.saleEndTime = in.readString();
        this.saleType = in.readString();
        this.storeNum = in.readInt();
        this.topics = in.readString();
        this.uploadTime = in.readString();
        this.itemType = in.readInt();
        this.pinnedHeaderName = in.readString();
        this.curriculumSort = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling; createFromParcel
     * delegates to the protected constructor, and newArray sizes arrays of beans.
     */
    public static final Creator<PPTBean> CREATOR = new Creator<PPTBean>() {
        @Override
        public PPTBean createFromParcel(Parcel source) {
            return new PPTBean(source);
        }

        @Override
        public PPTBean[] newArray(int size) {
            return new PPTBean[size];
        }
    };
}
