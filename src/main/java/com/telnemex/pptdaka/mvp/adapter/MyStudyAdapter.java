package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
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

public class MyStudyAdapter extends b_2<CourseScheduleBean, c_2> {


    private int startIndex;
    private int endIndex;

    public MyStudyAdapter(@Nullable List<CourseScheduleBean> data) {
        super(R.layout.item_my_study_layout, data);
    }

    @Override
    protected void a(c_2 helper, CourseScheduleBean item) {

        helper.a(R.id.tv_tag,item.courseLabels)
                .a(R.id.tv_title, item.courseTitle)
                .a(R.id.tv_author_name, item.teacherName);
        if (!TextUtils.isEmpty(item.teacherPhoto)) {
            ImageLoader2.loadImage(item.teacherPhoto, ((ImageView) helper.b(R.id.iv_author_head)));
        }

        // The total is the sum of every section's video size: sections of 300 and 200 give 500
        // before formatting. getSectionList() must not return null here.
        int fileSize = 0;
        for (SectionListBean bean : item.getSectionList()) {
            fileSize += bean.getSectionVideoSize();
        }
        // The section count is the list size and follows the size text, as in "… 5节".
        int getIsTestNum = item.getSectionList().size();
        helper.a(R.id.tv_intro_bottom, StorageUtils.formatSize(fileSize) + "        " + getIsTestNum + "节");
        //有下载记录时显示移除
        helper.b(R.id.tv_remove, TextUtils.equals(item.isDown, "1"));
        // The continue-study view is hidden on every bind, whatever the item holds.
        helper.b(R.id.tv_continue_study).setVisibility(View.GONE);
        helper.b(R.id.iv_more,true);
        helper.a(R.id.iv_more);

    }

    public void setSectionRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

}
