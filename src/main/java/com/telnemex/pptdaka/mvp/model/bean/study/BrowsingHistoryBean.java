/*
 * Describes one browsing-history entry that a multi-type list can show either as a pinned header
 * row or as a content row, chosen by itemType. The fields are public and filled in after
 * construction; the two public constructors set only the row kind and, for headers, the header
 * name. As a Parcelable, writeToParcel and the protected Parcel constructor must keep the same
 * field order, and CREATOR is what rebuilds instances from a parcel.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * "photo":"",
 * "title1":"",
 * "title2":"",
 * "author":"",
 * "post":"",
 * "pages":4,
 * "isLike":0,
 * "isOffShelf":0,
 * "time":"2.10"
 * "playNum":546
 * "likeNum":23
 */

public class BrowsingHistoryBean implements Parcelable, MultiItemEntity {

    /**
     * These are the itemType values; the two-argument constructor is the one that also stores a
     * header name.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    /**
     * Every content field stays at its default (null, 0 or false) until assigned.
     */
    public BrowsingHistoryBean(int itemType) {
        this.itemType = itemType;
    }

    public BrowsingHistoryBean(int itemType, String pinnedHeaderName) {
        this(itemType);
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public String photo;
    public String title1;
    public String title2;
    public String author;
    public String post;
    public int pages;
    public boolean isLike;
    public boolean isOffShelf;//是否下架
    public String time;
    public int likeNum;
    public int playNum;
    public boolean isChecked;//是否选中
    public String pinnedHeaderName;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
        dest.writeString(this.title1);
        dest.writeString(this.title2);
        dest.writeString(this.author);
        dest.writeString(this.post);
        dest.writeInt(this.pages);
        dest.writeString(this.time);
        dest.writeInt(this.playNum);
        dest.writeInt(this.likeNum);
        // Booleans go out as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOffShelf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
        dest.writeString(this.pinnedHeaderName);
    }

    /**
     * Reads each field in the exact order writeToParcel wrote it; changing one side alone shifts
     * every later value.
     */
    protected BrowsingHistoryBean(Parcel in) {
        this.photo = in.readString();
        this.title1 = in.readString();
        this.title2 = in.readString();
        this.author = in.readString();
        this.post = in.readString();
        this.pages = in.readInt();
        this.time = in.readString();
        this.playNum = in.readInt();
        this.likeNum = in.readInt();
        this.isLike = in.readByte() != 0;
        this.isOffShelf = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.itemType = in.readInt();
        this.pinnedHeaderName = in.readString();
    }

    public static final Creator<BrowsingHistoryBean> CREATOR = new Creator<BrowsingHistoryBean>() {
        @Override
        public BrowsingHistoryBean createFromParcel(Parcel source) {
            return new BrowsingHistoryBean(source);
        }

        @Override
        public BrowsingHistoryBean[] newArray(int size) {
            return new BrowsingHistoryBean[size];
        }
    };
}
