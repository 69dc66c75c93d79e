/*
 * Groups a list of AlbumBean entries with a separate course count; this class does not derive the
 * count from the list.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

import java.util.List;

public class TelnemexAlbumBean extends Entry {

    public int countCurriculum;//课程的数量
    public List<AlbumBean> unionList;
}
