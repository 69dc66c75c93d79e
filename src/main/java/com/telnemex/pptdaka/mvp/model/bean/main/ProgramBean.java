/*
 * Course-video record passed between Android components as a Parcelable. writeToParcel writes
 * twelve fields in a fixed order, and the protected constructor reads them back in that same
 * order. CREATOR is the static hook Android uses to rebuild single instances and arrays from a
 * Parcel. Besides course data, the record carries play progress, download state and video size.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {
    /**
     * curriculumId : 5
     * curriculumName : 忍耐-固定时间2--关联5
     * curriculumPhoto : 5.jpg
     * curriculumTime : 2
     */

    public String curriculumName;//课程名称
    public String curriculumPhoto;//课程封面
    public int curriculumTime;//课程时长
    public int testFlag;//是否可以试听 0否 1是
    public long renewalTime;//视频结束时间 值 为-1不需要续费
    public int unionId;//唯一id
    public int playNum;//试听次数
    public String videoId;
    public int curriculumId;//课程id
    public int playRate;//播放进度（分钟）
    public int state = 0;//state 0:等待  1：开始   2：暂停中   3：完成  4：错误
    public long videoSize;//下载视频的大小

    public ProgramBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both methods, or every later value shifts into the wrong field, such as videoSize being read
     * as state.
     */
    protected ProgramBean(Parcel in) {
        curriculumName = in.readString();
        curriculumPhoto = in.readString();
        curriculumTime = in.readInt();
        testFlag = in.readInt();
        renewalTime = in.readLong();
        unionId = in.readInt();
        playNum = in.readInt();
        videoId = in.readString();
        curriculumId = in.readInt();
        playRate = in.readInt();
        state = in.readInt();
        videoSize = in.readLong();
    }

    /**
     * Android looks up this exact static field name; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(curriculumName);
        dest.writeString(curriculumPhoto);
        dest.writeInt(curriculumTime);
        dest.writeInt(testFlag);
        dest.writeLong(renewalTime);
        dest.writeInt(unionId);
        dest.writeInt(playNum);
        dest.writeString(videoId);
        dest.writeInt(curriculumId);
        dest.writeInt(playRate);
        dest.writeInt(state);
        dest.writeLong(videoSize);
    }
}
