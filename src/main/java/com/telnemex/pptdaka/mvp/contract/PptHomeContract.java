/*
 * Loads a paged PPT list filtered by lesson id, type, and answer and up counts, plus a header
 * keyed by a String. The view can replace its list or append to it, and takes the PptListAdapter.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PptHomeContract {
    interface PptHomeView extends IView {
        void appendPptList(List<PPTBean> data);

        void showPptList(List<PPTBean> data);

        void showHeader(HomeHeaderBean data);

        void setPptAdapter(PptListAdapter pptListAdapter);
    }

    interface PptHomeModel extends IModel {
        /**
         * Six ints in a fixed order, so swapping two of them still compiles but sends different
         * filters.
         */
        Observable<BaseJson<List<PPTBean>>> getPptList(int startIndex, int pageCount, int lessonid, int pptType,int answercnt,int upcnt);

        Observable<BaseJson<HomeHeaderBean>> getHeader(String s);
    }
}
