/*
 * Couples a view that shows a recommend title and holds a PrizeRankAdapter with a model that loads
 * a paged RecommendBean.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.PrizeRankAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.RecommendBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RecommendContract {
    //定义View接口
    interface View2 extends IView {
        void showRecommendTitle(String title);

        void setPresenter(PrizeRankAdapter adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * A String type, int courseId and int pptId select the data, and pageNum and pageSize page
         * it.
         */
        Observable<BaseJson<RecommendBean>> getRecommend(String type, int courseId, int pptId, int pageNum, int pageSize);
    }
}
