/*
 * Renders one row per media download, filling the title, progress bar, section label, downloaded
 * and total size and duration from each item. The status picks the look of the play button: a stop
 * button while a download runs or waits, red retry text on error, and a start button otherwise.
 * Taps on the play button and the remove label go to the adapter's item-child click listener, so
 * the screen holding the adapter handles start, stop, retry and removal.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;

import java.util.List;

/**
 *
 * 类说明：下载界面 正在下载 adapter
 */

public class AliyunDownloadAdapter extends BaseQuickAdapter<AliyunDownloadMediaBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Used only to resolve the red text colour in the error state.
     */
    private Context context;

    public AliyunDownloadAdapter(int layoutResId, @Nullable List<AliyunDownloadMediaBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AliyunDownloadMediaBean item) {

        // The thumbnail view is hidden on every row.
        helper.getView(R.id.ppt_img).setVisibility(View.GONE);
        if (item.courseBean != null && !TextUtils.isEmpty(item.courseBean.courseTitle)) {
            // The title is set only when courseBean and its title exist. Otherwise the view is
            // cleared.
            helper.setText(R.id.album_name_tv, FormatUtils.removeExtension(item.courseBean.courseTitle));
        } else {
            helper.setText(R.id.album_name_tv, "");
        }
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.download_pgb);
        if (!TextUtils.isEmpty(item.getProgress() + "")) {
            progressBar.setProgress(item.getProgress());
        }
        // The section label is written only when sectionPageNum is non-empty, although the label
        // itself shows sortNum and the section title; for sortNum 3 it reads 第3节 followed by two
        // spaces and the title.
        if (item.sectionBean != null && !TextUtils.isEmpty(item.sectionBean.sectionPageNum)) {
            helper.setText(R.id.album_job_tv, "第" + item.sectionBean.sortNum + "节  " + item.sectionBean.getSectionTitle());
        }
        if (item.sectionBean != null && item.sectionBean.sectionVideoSize != null) {
            // The downloaded amount is estimated from the percentage: a size of 2,000 at progress
            // 45 gives 2,000 × 45 / 100 = 900, which is then formatted like the total.
            String downloadSize = StorageUtils.formatSize(item.sectionBean.sectionVideoSize * item.getProgress() / 100);
            String totalSize = StorageUtils.formatSize(item.sectionBean.sectionVideoSize);
            helper.setText(R.id.size_tv, downloadSize + "/" + totalSize);
        }
        if (!TextUtils.isEmpty(item.getDuration() + "")) {
            helper.setText(R.id.video_time_tv, DateUtils.formatElapsed(item.getDuration()));
        }
        if (item.getStatus() == AliyunDownloadMediaBean.Status.Start || item.getStatus() == AliyunDownloadMediaBean.Status.Wait) {
            helper.setText(R.id.play_video_img, "");
            helper.setBackgroundRes(R.id.play_video_img, R.drawable.selector_download_stop_btn);
        } else if (item.getStatus() == AliyunDownloadMediaBean.Status.Error) {
            helper.setText(R.id.play_video_img, "下载出错，点击重试！");
            helper.setTextColor(R.id.play_video_img, context.getResources().getColor(R.color.red));
            TextView textView = (TextView) helper.getView(R.id.play_video_img);
            // The button background is removed so that the retry text is not drawn over a button
            // image.
            textView.setBackground(null);
        } else {
            helper.setText(R.id.play_video_img, "");
            helper.setBackgroundRes(R.id.play_video_img, R.drawable.selector_download_start_btn);
        }

        helper.addOnClickListener(R.id.play_video_img);
        helper.addOnClickListener(R.id.reomove_tv);

    }

}
