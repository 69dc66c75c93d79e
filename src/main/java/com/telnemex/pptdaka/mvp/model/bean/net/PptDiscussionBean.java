/*
 * Pairs a count with a list of discussion entries. Unlike the other beans, it does not extend
 * Entry.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import java.util.List;

public class PptDiscussionBean {

    public Integer assessmentNum;

    public List<PptDiscussionListBean> assessmentList;
}
