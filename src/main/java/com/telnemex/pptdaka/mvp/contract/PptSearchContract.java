/*
 * Couples a view that shows a search keyword and its PPTBean results with a model that searches by
 * keyword.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PptSearchContract {
    //定义View接口
    interface View2 extends IView {
        void showSearchResult(List<PPTBean> object);

        void showSearchKeyword(String keyword);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Takes only the keyword and emits the whole result list at once.
         */
        Observable<BaseJson<List<PPTBean>>> searchPpt(String keyword);
    }
}
