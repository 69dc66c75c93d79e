/*
 * Loads course pack details by a String id through the model as an Observable of BaseJson. The
 * view's showCoursePack receives the resulting CoursePackDetailBean.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CoursePackContract {
    //对于经常使用的关于UI的方法可以定义到CoursePackView中,在显示对话框,, 在show|hideLoading,
    interface CoursePackView extends IView{
        /**
         * 显示课程包信息
         *
         * @param bean 课程包信息
         */
        void showCoursePack(CoursePackDetailBean bean);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface CoursePackModel extends IModel {
        /**
         * 获取课程包信息
         *
         * @param objId 课程包id
         * @return 课程包信息
         */
        Observable<BaseJson<CoursePackDetailBean>> getCoursePack(String objId);
    }
}
