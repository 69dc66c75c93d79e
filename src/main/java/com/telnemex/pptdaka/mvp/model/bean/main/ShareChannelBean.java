/*
 * One share target: title, an int icon and the Umeng SHARE_MEDIA platform value.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareChannelBean {
    public String title;
    public int icon;
    public SHARE_MEDIA shareMedia;
}
