/*
 * Adds a single int videoType to Entry for AlbumDetailsBean to inherit.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class AlbumDetailsBeanExt  extends Entry {
    public int videoType;
}
