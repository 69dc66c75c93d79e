/*
 * Carries an album type string and its selection flag as a Parcelable, so it can be passed through
 * Android Intents or Bundles.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumTypebean implements Parcelable {
    public String type;
    public boolean isselected;

    public AlbumTypebean() {
    }

    public AlbumTypebean(Parcel in) {
        type = in.readString();
        // Reads the fields in the order writeToParcel writes them; any byte but 0 restores true,
        // matching the 1 or 0 written there.
        isselected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (isselected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumTypebean> CREATOR = new Creator<AlbumTypebean>() {
        @Override
        public AlbumTypebean createFromParcel(Parcel in) {
            return new AlbumTypebean(in);
        }

        @Override
        public AlbumTypebean[] newArray(int size) {
            return new AlbumTypebean[size];
        }
    };
}
