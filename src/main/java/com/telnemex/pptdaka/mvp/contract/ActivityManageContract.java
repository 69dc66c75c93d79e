/*
 * Pairs a view that receives a ready-built ActivityManageAdapter with a model whose calls return
 * Observables of BaseJson. The model fetches a paged activity list by user id and index, and joins
 * or quits an activity by category and activity ids.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.ActivityManageAdapter;
import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ActivityManageContract {
    interface ActivityManageView extends IView {
        void setActivityAdapter(ActivityManageAdapter activityManageAdapter);
    }

    interface ActivityManageModel2 extends IModel {
        Observable<BaseJson<List<ActivityManageBean>>> getActivities(String userId, int index);

        /**
         * Join and quit take the same pair of ids, and both need the category id as well as the
         * activity id.
         */
        Observable<BaseJson<Object>> joinActivity(String categoryId, String activityId);
        Observable<BaseJson<Object>> quitActivity(String categoryId, String activityId);
    }
}
