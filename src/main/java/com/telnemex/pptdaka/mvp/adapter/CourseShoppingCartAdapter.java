/*
 * Lists the courses in a shopping cart as rounded cards, each with the title, lesson and sign-up
 * counts, teacher name, a cached round avatar, the price and a check box. The box is set from
 * isChecked on every bind, and its taps go to the adapter's item-child click listener. A change
 * therefore survives rebinding only if that flag is updated.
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
 * 购物车课程列表
 */

public class CourseShoppingCartAdapter extends BaseQuickAdapter<CoursePackDetailBean.CourseListBean, com.chad.library.adapter.base.BaseViewHolder> {
    public CourseShoppingCartAdapter(@Nullable List<CoursePackDetailBean.CourseListBean> data) {
        super(R.layout.item_course_shopping_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackDetailBean.CourseListBean item) {
        // For 12 lessons and 300 sign-ups the subtitle reads 12节课 | 300人已报名. The price is ¥
        // followed by courseAmt as formatted by FormatUtils.formatDecimal.
        helper.setText(R.id.tv_course_title,item.courseTitle)
                .setText(R.id.tv_course_sub_title,item.courseNum+"节课 | "+item.entryNum+"人已报名")
                .setText(R.id.tv_teacher_name,item.teacherName)
                .setText(R.id.tv_course_price, String.format("¥%s", FormatUtils.formatDecimal(item.courseAmt.doubleValue())))
                .setVisible(R.id.tv_course_price,true)
                .setChecked(R.id.all_selected_tv,item.isChecked)
                .addOnClickListener(R.id.all_selected_tv);

        // The rounded background is applied on every bind, so every reused row view gets it.
        helper.itemView.setBackgroundResource(R.drawable.bg_colorf7f7f7_corners10);

        ImageView imageView = (ImageView) helper.getView(R.id.civ_teacher_avatar);
        ImageLoader2.loadCircleCached(item.teacherPhoto,imageView);
    }
}
