/*
 * A recently studied item that a multi-type list shows as a pinned header row or a data row,
 * chosen by itemType, the value getItemType returns. The constructors set only the row kind and,
 * for headers, the header name; the other public fields are assigned afterwards.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecentStudyBean implements MultiItemEntity {

    /**
     * unionPhoto : http://unionPhoto
     * unionName : 测试数据
     * playId : 30
     * updateTime : 1528431640000
     * playRate : 1
     * unionId : 16
     * curriculumId : 52
     * curriculumName : 有味 (9)1
     * curriculumPhoto :
     * curriculumTime : 1528874567000
     */

    public String unionPhoto;
    public String unionName;
    public String curriculumName;
    public String curriculumPhoto;
    public long curriculumTime;

    public int playId;
    public int unionId;
    public int curriculumId;
    public int playRate;
    public boolean isChecked;
    public long updateTime;


    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public String pinnedHeaderName;
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RecentStudyBean(int itemType) {
        this.itemType = itemType;
    }


    public RecentStudyBean(int itemType, String pinnedHeaderName) {
        this(itemType);
        this.pinnedHeaderName = pinnedHeaderName;
    }

    /**
     * check is separate from isChecked; nothing here keeps the two in step.
     */
    public boolean check;

}
