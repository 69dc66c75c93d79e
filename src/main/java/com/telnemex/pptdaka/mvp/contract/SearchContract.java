/*
 * Runs search: the model queries courses by text and type with paging, saves history entries and
 * loads hot searches, while the view shows history, course and teacher results through adapters,
 * paging info and hot terms.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.adapter.SpecialAdapter;
import com.telnemex.pptdaka.mvp.adapter.PptAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.SearchHistory;
import com.telnemex.pptdaka.mvp.model.bean.net.HotSearchBean;
import com.telnemex.pptdaka.mvp.model.bean.net.SearchBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showSearchHistory(List<SearchHistory> historyList);

        void clearSearchHistory();

        void showCourseSearchResult(SpecialAdapter adapter);

        void showTeacherSearchResult(PptAdapter adapter);

        /**
         * resultCount, pageIndex and pageSize let the view render paging for the current result.
         */
        void showSearchPaging(int resultCount, int pageIndex, int pageSize);

        void showHotSearches(List<HotSearchBean> result);


        Activity getActivity();

    }

    interface Model extends IModel {

        /**
         * Unlike the other calls, this returns a Flowable, not an Observable.
         */
        Flowable<BaseJson<SearchBean>> searchCourses(String query, int type, int page, int pageSize);

        Observable<BaseJson<Object>> saveSearchHistory(String query, int type);

        Observable<BaseJson<List<HotSearchBean>>> loadHotSearches();
    }
}
