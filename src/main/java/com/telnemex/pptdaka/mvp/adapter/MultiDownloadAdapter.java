/*
 * Lists course sections for batch download. Each row shows the section's ordinal, video size,
 * title and a check icon chosen by checkedState. To change a row's icon, update the item's
 * checkedState and refresh that row.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import java.util.List;

/**
 * Multi download adapter
 *
 */

public class MultiDownloadAdapter extends BaseQuickAdapter<SectionListBean, BaseViewHolder> {
   public MultiDownloadAdapter(@Nullable List<SectionListBean> data) {
      super(R.layout.item_multi_download_layout, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, SectionListBean item) {
      // An empty or null sortNum leaves the title blank; sortNum "3" shows "第 3 节". A null
      // sectionVideoSize leaves the size text empty instead of formatting it.
      helper.setText(R.id.tv_title, TextUtils.isEmpty(item.sortNum) ? "" : "第 " + item.sortNum + " 节")
              .setText(R.id.tv_rate, item.sectionVideoSize != null ? StorageUtils.formatSize(item.sectionVideoSize.longValue()) : "")
              .setText(R.id.tv_intro,item.sectionTitle)
              .setImageDrawable(R.id.iv_check,getCheckedDrawable(item.checkedState));

   }

    /**
     * CHECKED maps to select_y_blue and DOWNLOADED to select_nagtive. Every other state, null
     * included, maps to select_n.
     */
    private Drawable getCheckedDrawable(SectionListBean.CheckedState checkedState){
        Resources resources = mContext.getResources();

        return checkedState == SectionListBean.CheckedState.CHECKED ? resources.getDrawable(R.drawable.select_y_blue) :
                resources.getDrawable(checkedState == SectionListBean.CheckedState.DOWNLOADED ? R.drawable.select_nagtive : R.drawable.select_n);
    }


}
