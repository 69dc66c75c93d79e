/*
 * Search result extending Entry, with user and PPT counts and a list of PPTBean items.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;

import java.util.List;

public class SearchBean  extends Entry{
    public int userCnt;

    public int pptCnt;

    public List<PPTBean> list;
}
