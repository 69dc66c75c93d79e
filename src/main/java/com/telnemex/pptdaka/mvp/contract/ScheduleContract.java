/*
 * The view takes a MyStudyAdapter, and it takes a list of CourseScheduleBean with a count. The
 * model declares no calls.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ScheduleContract {
    //对于经常使用的关于UI的方法可以定义到ScheduleView中,在显示对话框,, 在show|hideLoading,
    interface ScheduleView2 extends IView{
        void setScheduleAdapter(MyStudyAdapter myStudyAdapter);

        void showSchedules(List<CourseScheduleBean> bean, int number);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface ScheduleModel extends IModel {
    }
}
