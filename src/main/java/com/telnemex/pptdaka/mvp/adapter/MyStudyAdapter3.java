/*
 * Shows study records as two view types: header rows with a title and a delete action, and course
 * rows with labels, title, teacher and latest section. The constructor maps each bean item type to
 * a layout, and convert switches on the holder's view type to bind the matching fields. Delete and
 * continue-study taps are forwarded as child clicks.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class MyStudyAdapter3 extends BaseMultiItemQuickAdapter<MyStudyBean, BaseViewHolder> {

    public MyStudyAdapter3(@Nullable List<MyStudyBean> data) {
        super(data);
        // Every item type must be registered here, because the base adapter picks the layout from
        // each bean's item type.
        addItemType(MyStudyBean.TYPE_HEADER, R.layout.item_my_like_head);
        addItemType(MyStudyBean.TYPE_DATA, R.layout.item_my_study_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStudyBean item) {
        switch (helper.getItemViewType()) {
            case MyStudyBean.TYPE_HEADER:
                helper.setText(R.id.tv_header, item.headerTitle);
                // Header text is grey at 16 sp, set on each bind.
                helper.setTextColor(R.id.tv_header, mContext.getResources().getColor(R.color.text_66));
                ((TextView) helper.getView(R.id.tv_header)).setTextSize(16);
                int adapterPosition = helper.getAdapterPosition();
                helper.getView(R.id.tv_delete).setVisibility(adapterPosition != RecyclerView.NO_POSITION ? View.GONE : View.VISIBLE);
                helper.addOnClickListener(R.id.tv_delete);
                break;

            case MyStudyBean.TYPE_DATA:
                helper.setText(R.id.tv_tag, item.courseLabels);
                helper.setText(R.id.tv_title, item.courseTitle);
                helper.setText(R.id.tv_author_name, item.teacherName);
                ImageLoader2.loadImage(item.teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head));
                // orderId 0 shows only the section title; otherwise the title gets an ordinal
                // prefix, so orderId 3 reads as section 3 followed by its title.
                helper.setText(R.id.tv_intro_bottom, item.orderId != 0 ? "第" + item.orderId + "节 " + item.sectionTitle : item.sectionTitle);
                // setGone takes a visibility flag, so tv_remove shows only when courseStatus is 2,
                // and the continue button is always shown.
                helper.setGone(R.id.tv_remove, item.courseStatus == 2 ? true : false);
                helper.setGone(R.id.tv_continue_study, true);
                helper.addOnClickListener(R.id.tv_continue_study);
                break;
        }
    }
}
