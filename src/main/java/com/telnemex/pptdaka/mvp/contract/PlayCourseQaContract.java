/*
 * Pairs a view that receives a PlayCourseQaAdapter with a model that loads a paged
 * PlayCourseQABean list.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.PlayCourseQaAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.PlayCourseQABean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PlayCourseQaContract {
    //定义View接口
    interface View2 extends IView {
        void setPresenter(PlayCourseQaAdapter adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Six arguments: int filters plus pageNum, pageSize and a String order, all passed through
         * as given.
         */
        Observable<BaseJson<List<PlayCourseQABean>>> getPlayCourseQa(int followUser, int pageNum, int pageSize, int answered, String order, int isOne);
    }
}
