/*
 * List item for a multi-type adapter, where the type field chooses the layout.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExperienceBean implements MultiItemEntity {

    public static final int TEXT = 0;
    public static final int VIDEO = 1;

    public String img;
    public int type;
    public int like;
    public String name;
    public String url;
    public String title;

    /**
     * Returns the raw type field, so values other than TEXT or VIDEO pass through unchecked.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
