/*
 * Binds a course's sections into a numbered list showing title, page count and duration. An
 * audition button appears only for sections with testFlag 1, and it is reported as a child click.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import java.util.List;

public class CourseSectionAdapter extends BaseQuickAdapter<SectionListBean, BaseViewHolder> {

    public CourseSectionAdapter(@Nullable List<SectionListBean> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListBean item) {
        // Numbering is the adapter position plus one, so the first row reads 1. Status 0 shows a
        // pending-update placeholder instead of the info, and an empty duration leaves only the
        // page count, e.g. 20页 followed by two spaces.
        helper.setText(R.id.tv_course_serial_number, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_course_title, item.sectionTitle)
                .setText(R.id.tv_course_info, item.sectionStatus == 0 ? "待更新"
                        : item.sectionPageNum + "页  " + (TextUtils.isEmpty(item.sectionDuration) ? "" : String.format("%s分钟", DateUtils.parseMinutes(item.sectionDuration))))
                .setGone(R.id.tv_audition, item.testFlag == 1)
                .addOnClickListener(R.id.tv_audition);
    }
}
