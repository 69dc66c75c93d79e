/*
 * Binds the courses bundled in a course pack into a numbered list with title, lesson count,
 * teacher and single-course price.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;

import java.util.List;

public class JointCourseAdapter2 extends BaseQuickAdapter<CoursePackDetailBean.CourseListBean, BaseViewHolder> {

    public JointCourseAdapter2(@Nullable List<CoursePackDetailBean.CourseListBean> data) {
        super(R.layout.item_sign_up_joint_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackDetailBean.CourseListBean item) {
        // The number comes from the layout position and is zero-padded only at 9 or below:
        // position 3 gives 03. and position 12 gives 12.; position 10 takes the unpadded branch
        // and gives 10.
        helper.setText(R.id.tv_course_serial_number, (helper.getLayoutPosition() > 9 ? helper.getLayoutPosition() + "" : "0" + helper.getLayoutPosition()) + ".");
        helper.setText(R.id.tv_buy_course_title, item.courseTitle);
        helper.setText(R.id.tv_course_num, item.courseNum + "节课");
        helper.setText(R.id.tv_course_teacher, "老师：" + item.teacherName);
        helper.setText(R.id.tv_single_course_price, "¥" + item.courseAmt);
    }
}
