/*
 * Binds lecture rows in a download-selection list. Each row shows an icon picked from
 * isDownloadOrSelect, the sequence number, the name and the video size. Selection state lives only
 * in the beans, so the host changes isDownloadOrSelect and refreshes the row to change the icon.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;

import java.util.List;

public class DownloadSelectAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {
    public DownloadSelectAdapter(int layoutResId, @Nullable List<ChooseItemBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseItemBean item) {
        ImageView iv_downloaded= helper.getView(R.id.iv_downloaded);
                //isDownloadOrSelect： 0：正常普通资源  1：选中状态  2：已下载
        switch (item.isDownloadOrSelect){
            case 0:
                iv_downloaded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_n));
                break;
            case 1:
                iv_downloaded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_on_blue));
                break;
            case 2:
                iv_downloaded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_nagtive));
                break;
            default:
        }
        // A null or empty name skips the set, leaving the text view's current content in place.
        if (!TextUtils.isEmpty(item.getCurriculumName())) helper.setText(R.id.tv_content, item.getCurriculumName());
        helper.setText(R.id.tv_sort_name, "第 " + item.getSeqNum() + " 节");
        // videoSize is passed as is to StorageUtils.formatSize for the size column.
        helper.setText(R.id.tv_content_page_time, StorageUtils.formatSize(item.videoSize));
    }
}
