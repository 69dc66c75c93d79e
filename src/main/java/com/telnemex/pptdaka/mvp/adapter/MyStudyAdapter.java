/*
 * Shows each of the user's courses with its label, title, teacher name and avatar, plus a summary
 * line of total video size and section count. The remove label appears only when the course has a
 * download record. The continue-study button is always hidden, and the more icon is shown with its
 * taps sent to the item-child click listener.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 *
 * 类说明：我的课程
 */

public class MyStudyAdapter extends BaseQuickAdapter<CourseScheduleBean, BaseViewHolder> {


    private int startIndex;
    private int endIndex;

    public MyStudyAdapter(@Nullable List<CourseScheduleBean> data) {
        super(R.layout.item_my_study_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseScheduleBean item) {

        helper.setText(R.id.tv_tag,item.courseLabels)
                .setText(R.id.tv_title, item.courseTitle)
                .setText(R.id.tv_author_name, item.teacherName);
        if (!TextUtils.isEmpty(item.teacherPhoto)) {
            ImageLoader2.loadImage(item.teacherPhoto, ((ImageView) helper.getView(R.id.iv_author_head)));
        }

        // The size shown is the sum of getSectionVideoSize over all sections, held in an int;
        // sections of 1,000 and 2,500 give 3,500 before formatting.
        int fileSize = 0;
        for (SectionListBean bean : item.getSectionList()) {
            fileSize += bean.getSectionVideoSize();
        }
        int getIsTestNum = item.getSectionList().size();
        // The formatted size is followed by a run of spaces and then the section count, so five
        // sections end the line with 5节.
        helper.setText(R.id.tv_intro_bottom, StorageUtils.formatSize(fileSize) + "        " + getIsTestNum + "节");
        //有下载记录时显示移除
        helper.setGone(R.id.tv_remove, TextUtils.equals(item.isDown, "1"));
        helper.getView(R.id.tv_continue_study).setVisibility(View.GONE);
        // In this view holder, setGone with true makes the view visible, so the more icon is
        // always shown.
        helper.setGone(R.id.iv_more,true);
        helper.addOnClickListener(R.id.iv_more);

    }

    public void setSectionRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

}
