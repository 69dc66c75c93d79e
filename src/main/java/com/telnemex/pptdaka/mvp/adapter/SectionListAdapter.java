/*
 * Lists the sections of a course outline and shows how far the user has watched each one.
 * Durations arrive as strings of whole numbers and are parsed on every bind. A published section
 * (status 1) shows its page count, its length in minutes and a progress label, and has its play
 * button shown with a click listener. Any other status shows "待更新" and hides both.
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

/**
 * 课程大纲列表
 */
public class SectionListAdapter extends BaseQuickAdapter<SectionListBean, BaseViewHolder> {
    public SectionListAdapter(@Nullable List<SectionListBean> data) {
        super(R.layout.item_course_schedule_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListBean item) {
        helper.setText(R.id.tv_id, item.sortNum);
        helper.setText(R.id.tv_title, item.sectionTitle);
        // The download mark appears only for sections whose checked state is DOWNLOADED.
        helper.setGone(R.id.iv_download_sign, item.checkedState == SectionListBean.CheckedState.DOWNLOADED);

        if (item.sectionStatus == 1) {
            // An empty duration leaves out the minutes part, giving for example "20页 " with
            // nothing after the space.
            String durationStr = TextUtils.isEmpty(item.sectionDuration) ? "" : String.format("%s分钟", DateUtils.parseMinutes(item.sectionDuration));
            helper.setText(R.id.tv_study_time, item.sectionPageNum + "页 " + durationStr);
            // An empty string counts as 0. A non-numeric string makes Integer.parseInt throw
            // NumberFormatException while binding.
            int playDuration = TextUtils.isEmpty(item.playDuration) ? 0 : Integer.parseInt(item.playDuration);

            int sectionDuration = TextUtils.isEmpty(item.sectionDuration) ? 0 : Integer.parseInt(item.sectionDuration);
            // Without a known total length there is no basis for a percentage, so the progress
            // label is hidden.
            helper.setGone(R.id.tv_study_progress, sectionDuration != 0);
            if (sectionDuration != 0) {
                helper.setGone(R.id.tv_study_progress, true);
                //已学完
                if (sectionDuration <= playDuration) {
                    helper.setText(R.id.tv_study_progress, "已学完")
                            .setTextColor(R.id.tv_study_progress, mContext.getResources().getColor(R.color.text_999999));
                } else {  //显示进度
                    // Integer division truncates. For example, 45 of 600 gives 4500 / 600 = 7,
                    // shown as "已学7%"; 5 of 600 gives 0.
                    int progress = playDuration * 100 / sectionDuration;
                    // A truncated 0% hides the label instead of showing "已学0%".
                    if (progress == 0) {
                        helper.setGone(R.id.tv_study_progress, false);
                    } else {
                        helper.setText(R.id.tv_study_progress, "已学" + (progress > 100 ? 0 : progress) + "%")
                                .setTextColor(R.id.tv_study_progress, mContext.getResources().getColor(R.color.color_FF9800));
                    }
                }
            }
        } else { //待更新
            helper.setText(R.id.tv_study_time, "待更新");
            helper.setGone(R.id.tv_study_progress, false);
        }

        // Visibility depends on status, but the click listener is registered for every row; for
        // hidden buttons it only matters once the view is shown.
        helper.setVisible(R.id.tv_play_video, item.sectionStatus == 1).addOnClickListener(R.id.tv_play_video);
    }

}
