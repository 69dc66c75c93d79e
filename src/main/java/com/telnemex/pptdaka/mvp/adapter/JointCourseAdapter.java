/*
 * Binds each course of a joint-enrolment pack: its title, a subtitle with lesson and enrolment
 * counts, the teacher name and a circular avatar. The mode fixed at construction chooses the look.
 * Mode 0 gives a priced rounded card, and any other value gives a plain white row with no price.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 联报课程 Adapter
 *
 */

public class JointCourseAdapter extends BaseQuickAdapter<CoursePackDetailBean.CourseListBean, BaseViewHolder> {

    private int mode;

    public JointCourseAdapter(@Nullable List<CoursePackDetailBean.CourseListBean> data, int mode) {
        super(R.layout.item_joint_course, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackDetailBean.CourseListBean item) {
        helper.setText(R.id.tv_course_title, item.courseTitle);
        // For example, courseNum 12 and entryNum 340 give "12节课 | 340人已报名".
        helper.setText(R.id.tv_course_sub_title, item.courseNum + "节课 | " + item.entryNum + "人已报名");
        helper.setText(R.id.tv_teacher_name, item.teacherName);

        if (mode == 0) {
            // doubleValue is called on courseAmt directly, so courseAmt must be non-null in mode
            // 0. The price text is "¥" followed by FormatUtils' formatting of the amount.
            helper.setText(R.id.tv_course_price, String.format("¥%s", FormatUtils.formatDecimal(item.courseAmt.doubleValue()))).setVisible(R.id.tv_course_price, true);//价格是否可见
            helper.itemView.setBackgroundResource(R.drawable.bg_colorf7f7f7_corners10);
        } else {
            helper.setVisible(R.id.tv_course_price,false);
            helper.itemView.setBackgroundResource(R.color.white);
            // The padding is in raw pixels. Since mode never changes for an adapter, a holder
            // never moves between the two looks.
            helper.itemView.setPadding(10,10,10,10);
        }

        ImageLoader2.loadCircleCached(item.teacherPhoto, (ImageView) helper.getView(R.id.civ_teacher_avatar));
    }
}
