/*
 * Binds each section material to its file name and a single line joining DateUtils.formatDate of
 * its time and StorageUtils.formatSize of its size with one space.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;

import java.util.List;

public class SectionMaterialsAdapter extends BaseQuickAdapter<SectionMaterialsBean, BaseViewHolder> {

    public SectionMaterialsAdapter(@Nullable List<SectionMaterialsBean> data) {
        super(R.layout.item_section_materials, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMaterialsBean item) {
        // Both texts are set on every bind, so a recycled row never shows a previous file's name,
        // date or size.
        helper.setText(R.id.tv_data_title, item.fileName)
                .setText(R.id.tv_data_time_size, DateUtils.formatDate(item.time)+ " " + StorageUtils.formatSize(item.size));
    }
}
