/*
 * Couples a view that shows a MyLikePPTBean, holds a PurchasedPptAdapter and shows per-tab counts
 * with a model that pages the list and collects PPTs.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.PurchasedPptAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyLikePPTBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PptStoreListContract {
    //定义View接口
    interface View2 extends IView {
        void showPptStoreList(MyLikePPTBean object);

        void setPresenter(PurchasedPptAdapter adapter);

        /**
         * Takes a count and the tab position it belongs to.
         */
        void showTabCount(int count, int position);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<MyLikePPTBean>> getPptStoreList(int lastBuy, int pageNum, int pageSize);

        /**
         * openid identifies the user, pptId the PPT, and the isCollection int is passed through as
         * given.
         */
        Observable<BaseJson<Object>> collectPpt(String openid, int pptId, int isCollection);
    }
}
