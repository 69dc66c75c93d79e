/*
 * Wrapper whose only content is a list of PPTBean items.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;

import java.util.List;

/**
 * 首页的总汇对象
 */
public class HomePagePPTBean {
    public List<PPTBean> list;
}
