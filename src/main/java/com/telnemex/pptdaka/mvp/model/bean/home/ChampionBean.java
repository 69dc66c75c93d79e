/*
 * Describes one entry for a multi-type list. getItemType returns the type field, which starts at
 * VIDEO (1) and can be set to TEXT (0).
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 评论区优秀学员
 */

public class ChampionBean implements MultiItemEntity {
    public static final int TEXT = 0;
    public static final int VIDEO = 1;
    public String photo;
    public String videoPath;
    public long videoTime;
    public String videoCover;
    public int playCount;

    public String name; //老师名字
    public String intro;  //描述
    public int teacherId; //教师Id

    public String showId; //声视频id
    public int type = VIDEO; //类型
    //显示图类型
    @Override
    public int getItemType() {
        return type;
    }

}
