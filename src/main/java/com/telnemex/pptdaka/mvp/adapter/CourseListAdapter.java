/*
 * Binds course cards for a list: tags, title, an audition marker, up to two teacher avatars, and a
 * price block whose parts switch on courseType. A courseType of 0 shows a free-apply button
 * labelled by isPay, while other types show the sale price. Type 1 also shows a struck-through
 * original price, a sale tag and a joint-enrolment summary. The free-apply button is registered as
 * a child click, so the hosting screen handles it through the adapter's child-click listener.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {

    public CourseListAdapter(@Nullable List<CourseListBean> data) {
        super(R.layout.item_course_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        helper.setText(R.id.tv_tag, item.courseLabels);
        helper.setText(R.id.tv_title, item.courseTitle);
        helper.setVisible(R.id.tv_audition, item.testFlag == 1);
        List<CourseListBean.TeacherList> teacherLists = item.teacherList;
        // With no teachers the whole author row is hidden; with one teacher the name shows beside
        // a single avatar; with two or more only the first two avatars appear and the name is
        // hidden.
        if (teacherLists != null && teacherLists.size() > 0) {
            helper.setVisible(R.id.ll_author_container, true);
            ImageLoader2.loadCircleCached(teacherLists.get(0).teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head_1));
            // Both branches set the name and second-avatar visibility explicitly, because a
            // recycled row may still carry the state of a course with a different teacher count.
            if (teacherLists.size() == 1) {
                helper.getView(R.id.tv_author_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_author_head_2).setVisibility(View.GONE);
                helper.setText(R.id.tv_author_name, teacherLists.get(0).teacherName);
            } else {
                helper.getView(R.id.tv_author_name).setVisibility(View.GONE);
                helper.getView(R.id.iv_author_head_2).setVisibility(View.VISIBLE);
                ImageLoader2.loadCircleCached(teacherLists.get(1).teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head_2));
            }
        } else {
            helper.setVisible(R.id.ll_author_container, false);
        }
        // Example: sectionNum 12 and enrollNum 300 on a course whose type is not 1 give 12节课 |
        // 300人已报名; on courseType 1 the same 12 is shown as 12门课程联报.
        helper.setText(R.id.tv_intro, item.courseType != 1 ? item.sectionNum + "节课 | " + item.enrollNum + "人已报名" : item.sectionNum + "门课程联报");
        helper.getView(R.id.tv_original_price).setVisibility(item.courseType == 1 ? View.VISIBLE : View.GONE);
        // The original-price text is filled for every non-zero courseType, but the line above
        // keeps it visible only for type 1.
        helper.setText(R.id.tv_original_price, item.courseType != 0 ? "¥" + item.courseAmt : "");
        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.tv_free_apply).setVisibility(item.courseType == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_free_apply, item.isPay == 0 ? "免费报名" : "去学习");
        helper.getView(R.id.tv_sale_tag).setVisibility(item.courseType == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_real_price).setVisibility(item.courseType == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_real_price, "¥" + item.saleAmt);
        helper.addOnClickListener(R.id.tv_free_apply);
    }
}
