/*
 * Pairs a view that receives an EvaluationAdapter with a model offering two paged evaluation
 * queries for a user.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.EvaluationAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EvaluationContract {
    //定义View接口
    interface View2 extends IView {
        void setPresenter(EvaluationAdapter adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Both queries take the same userId, pageNum and pageSize and emit the same EvaluationBean
         * type, so a caller can switch between them without changing its result handling.
         */
        Observable<BaseJson<EvaluationBean>> getEvaluation(String userId, int pageNum, int pageSize);
        Observable<BaseJson<EvaluationBean>> getEvaluationSummary(String userId, int pageNum, int pageSize);
    }
}
