/*
 * Shows a grouped course list in which each bean renders either as a section header or as a course
 * card. The base multi-item adapter picks each row's layout from the item's own type, using the
 * pairs registered in the constructor. `convert` then branches on the holder's view type. Header
 * rows only set their title. Course rows fill in the teachers, the intro line, the price views and
 * the free or study button, and register that button for child clicks.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 课程列表，包含分组header和课程item两种类型
 */
public class CourseListAdapter2 extends BaseMultiItemQuickAdapter<CourseListBean, BaseViewHolder> {
    public CourseListAdapter2(@Nullable List<CourseListBean> data) {
        super(data);
        // The type-to-layout mapping must exist before any row is created, because the base
        // adapter inflates each row from it.
        addItemTypes();
    }

    private void addItemTypes() {
        //1: 分组header  2: 课程item
        addItemType(CourseListBean.TYPE_HEADER, R.layout.item_course_list_header_layout);
        addItemType(CourseListBean.TYPE_DATA, R.layout.item_course_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        // The holder's view type came from the bean's type when the row was inflated, so the
        // branch and the layout always agree.
        switch (helper.getItemViewType()) {
            case CourseListBean.TYPE_HEADER:
                helper.setText(R.id.tv_header, item.pinnedHeaderName);
                break;
            case CourseListBean.TYPE_DATA:
                helper.setText(R.id.tv_tag, item.courseLabels);
                helper.setText(R.id.tv_title, item.courseTitle);
                helper.setVisible(R.id.tv_audition, item.testFlag == 1);
                List<CourseListBean.TeacherList> teacherList = item.teacherList;
                // With no teachers the whole author block is hidden. With one teacher, the first
                // avatar and the name are shown. With two or more, two avatars are shown and no
                // name. Teachers past the second are never shown.
                if (teacherList != null && teacherList.size() > 0) {
                    helper.setVisible(R.id.ll_author_container, true);
                    ImageLoader2.loadCircleCached(teacherList.get(0).teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head_1));
                    // Both views are set explicitly in each branch because rows are recycled and
                    // may still hold the other case's visibility.
                    if(teacherList.size() == 1){
                        helper.getView(R.id.tv_author_name).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_author_head_2).setVisibility(View.GONE);
                        helper.setText(R.id.tv_author_name, teacherList.get(0).teacherName);
                    }else {
                        helper.getView(R.id.tv_author_name).setVisibility(View.GONE);
                        helper.getView(R.id.iv_author_head_2).setVisibility(View.VISIBLE);
                        ImageLoader2.loadCircleCached(teacherList.get(1).teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head_2));

                    }
                } else {
                    helper.setVisible(R.id.ll_author_container, false);
                }
                // courseType 1 shows a bundle line, for example sectionNum 3 gives "3门课程联报". Every
                // other type shows sections and sign-ups, for example 12 and 300 give "12节课 |
                // 300人已报名".
                helper.setText(R.id.tv_intro, item.courseType!=1 ? item.sectionNum + "节课 | " + item.enrollNum + "人已报名" :
                        item.sectionNum + "门课程联报");
                //特价标签
                helper.setVisible(R.id.tv_sale_tag, item.courseType==1);
                //原价
                helper.setVisible(R.id.tv_original_price, item.courseType==1);
                // For type 0 the price text is cleared. For type 1 it is the struck-through
                // courseAmt shown beside the sale tag. For other types it is set but hidden by the
                // line above.
                helper.setText(R.id.tv_original_price, item.courseType!=0 ? "¥" + FormatUtils.formatDecimal(item.courseAmt) : "");
                //中划线
                ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //免费
                helper.setVisible(R.id.tv_free_apply, item.courseType==0);
                // Only shown for free courses. isPay 0 means not yet signed up, so it invites
                // sign-up; any other value offers "去学习".
                helper.setText(R.id.tv_free_apply, item.isPay==0 ? "免费报名" :"去学习");
                //真实价格
                helper.setVisible(R.id.tv_real_price, item.courseType!=0);
                // Type 1 shows saleAmt and other paid types show courseAmt. For example, type 1
                // with courseAmt 199 and saleAmt 99 shows the formatted 99 here and the struck 199
                // beside it.
                helper.setText(R.id.tv_real_price , item.courseType==0 ? "" : "¥" + FormatUtils.formatDecimal(item.courseType == 1 ? item.saleAmt : item.courseAmt));

                // Taps on this button go to the adapter's child-click listener with the row
                // position, separate from the whole-row click.
                helper.addOnClickListener(R.id.tv_free_apply);
                break;
        }
    }
}
