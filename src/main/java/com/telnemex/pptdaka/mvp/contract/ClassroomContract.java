/*
 * Pairs a view with two display calls, one for classrooms and one for champions, with a model that
 * fetches each list and follows a classroom by id. Every call returns an Observable wrapping
 * BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.model.bean.home.ClassroomBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ClassroomContract {
    interface ClassroomView extends IView {
        void showClassrooms(List<ClassroomBean> classrooms);
        void showChampions(List<ChampionBean> champions);
    }
    interface ClassroomModel extends IModel {
        Observable<BaseJson<List<ClassroomBean>>> getClassrooms();
        Observable<BaseJson<Object>> followClassroom(String classroomId);
        /**
         * Same signature as ChampionModel.getChampions.
         */
        Observable<BaseJson<List<ChampionBean>>> getChampions();
    }
}
