/*
 * Shows the sections offered for download, each with its number, video size, title and a check
 * icon. Only the CHECKED state shows the selected icon; any other checkedState shows the
 * unselected one.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import java.util.List;

/**
 *
 * 类说明：下载界面
 */

public class DownloadCourseAdapter extends BaseQuickAdapter<SectionListBean, BaseViewHolder> {
    public DownloadCourseAdapter(@Nullable List<SectionListBean> data) {
        super(R.layout.item_del_download_course, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SectionListBean item) {
        // For sortNum 4 the label reads 第 4 节, with a space on each side of the number.
        helper.setText(R.id.tv_number,"第 " + item.sortNum + " 节");
        // A null size leaves the size text blank instead of formatting it.
        helper.setText(R.id.tv_rate,item.sectionVideoSize!=null ? "" + StorageUtils.formatSize(item.sectionVideoSize) : "");
        helper.setText(R.id.tv_ppt_title,item.sectionTitle);

        if (item.checkedState==SectionListBean.CheckedState.CHECKED){
            helper.setImageDrawable(R.id.iv_check,mContext.getResources().getDrawable(R.drawable.select_y));
        }else {
            helper.setImageDrawable(R.id.iv_check,mContext.getResources().getDrawable(R.drawable.select_n));
        }
    }
}
