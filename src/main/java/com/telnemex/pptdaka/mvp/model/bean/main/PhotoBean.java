/*
 * Photo entry with an id and a string isUse value, plus upload progress and selection state kept
 * beside them.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class PhotoBean extends Entry{
    public String photo;
    public String isUse;
    public int percentage;//获取并设置当前状态的百分比
    public boolean isUpdate;//是否正在上传
    public String photoId;
    public boolean isSelect;//是否是不用的头像
}
