package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import java.util.List;

/**
 * 课程大纲列表
 */
public class SectionListAdapter extends b_2<SectionListBean, c_2> {
    public SectionListAdapter(@Nullable List<SectionListBean> data) {
        super(R.layout.item_course_schedule_layout, data);
    }

    @Override
    protected void a(c_2 helper, SectionListBean item) {
        helper.a(R.id.tv_id, item.sortNum);
        helper.a(R.id.tv_title, item.sectionTitle);
        helper.b(R.id.iv_download_sign, item.checkedState == SectionListBean.CheckedState.DOWNLOADED);

        // Any sectionStatus other than 1 falls to the 待更新 branch with no progress.
        if (item.sectionStatus == 1) {
            String durationStr = TextUtils.isEmpty(item.sectionDuration) ? "" : String.format("%s分钟", DateUtils.parseMinutes(item.sectionDuration));
            helper.a(R.id.tv_study_time, item.sectionPageNum + "页 " + durationStr);
            // Durations must be whole-number strings; any other text throws NumberFormatException.
            // Null or empty counts as 0.
            int playDuration = TextUtils.isEmpty(item.playDuration) ? 0 : Integer.parseInt(item.playDuration);

            int sectionDuration = TextUtils.isEmpty(item.sectionDuration) ? 0 : Integer.parseInt(item.sectionDuration);
            // The guard below also keeps the percentage from dividing by zero.
            helper.b(R.id.tv_study_progress, sectionDuration != 0);
            // Played time at or past the full duration counts as finished.
            if (sectionDuration != 0) {
                helper.b(R.id.tv_study_progress, true);
                //已学完
                if (sectionDuration <= playDuration) {
                    helper.a(R.id.tv_study_progress, "已学完")
                            .d(R.id.tv_study_progress, b.getResources().getColor(R.color.text_999999));
                } else {  //显示进度
                    // Integer percent, rounded down: 90 played of 600 gives 15. Less than 1% gives
                    // 0, which is treated as no progress.
                    int progress = playDuration * 100 / sectionDuration;
                    if (progress == 0) {
                        helper.b(R.id.tv_study_progress, false);
                    } else {
                        helper.a(R.id.tv_study_progress, "已学" + (progress > 100 ? 0 : progress) + "%")
                                .d(R.id.tv_study_progress, b.getResources().getColor(R.color.color_FF9800));
                    }
                }
            }
        } else { //待更新
            helper.a(R.id.tv_study_time, "待更新");
            helper.b(R.id.tv_study_progress, false);
        }

        // The play control gets true only for sectionStatus 1.
        helper.a(R.id.tv_play_video, item.sectionStatus == 1).a(R.id.tv_play_video);
    }

}
