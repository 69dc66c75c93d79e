// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, only the members this app calls.
package com.umeng.socialize.bean;

/** The platforms the app names for sign-in and sharing. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
