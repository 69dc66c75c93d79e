/*
 * Loads a StudyAchievementBean with no arguments and passes it to the view's single show method.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.StudyAchievementBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyAchievementContract {

    interface View2 extends IView {

        void showStudyAchievement(StudyAchievementBean studyAchievementBean);
    }

    interface Model extends IModel {
        /**
         * The bean comes inside a BaseJson envelope.
         */
        Observable<BaseJson<StudyAchievementBean>> loadStudyAchievement();
    }
}
