/*
 * Serializable module descriptor pairing a display name and int value with either a page name or a
 * resource id.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.io.Serializable;

//模块实体对象
public class ModuleEntity implements Serializable{

    public String valueName;
    public int value;
    public int resId;
    public String pageName;

    /**
     * Leaves resId at 0, so callers can tell this variant apart by pageName being set.
     */
    public ModuleEntity(String name, String page, int value) {
        this.valueName = name;
        this.pageName = page;
        this.value = value;
    }

    /**
     * Leaves pageName null; only the resource id variant fills resId.
     */
    public ModuleEntity(String name, int resId, int value) {
        this.valueName = name;
        this.resId = resId;
        this.value = value;
    }

}
