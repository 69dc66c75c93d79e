/*
 * Holds one section material's file name, size, time and url, and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order, string, long, long, string, because a Parcel is read back by position with no
 * field names. CREATOR is what the platform uses to rebuild instances and arrays from that stream.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionMaterialsBean implements Parcelable{

    public String fileName;
    public long size;
    public long time;
    public String url;
    public static final Creator<SectionMaterialsBean> CREATOR = new Creator<SectionMaterialsBean>() {
        @Override
        public SectionMaterialsBean createFromParcel(Parcel in) {
            return new SectionMaterialsBean(in);
        }

        @Override
        public SectionMaterialsBean[] newArray(int size) {
            return new SectionMaterialsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeLong(this.size);
        dest.writeLong(this.time);
        dest.writeString(this.url);
    }

    public SectionMaterialsBean() {
    }

    /**
     * Reading in any other order than writeToParcel would shift every following value into the
     * wrong field.
     */
    protected SectionMaterialsBean(Parcel in) {
        this.fileName = in.readString();
        this.size = in.readLong();
        this.time = in.readLong();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }


}
