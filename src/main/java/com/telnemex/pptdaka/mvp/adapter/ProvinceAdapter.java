/*
 * Shows each province name and registers the row container province_rl as a child-click target, so
 * choosing a province is handled by the host's item-child-click listener.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.ProvinceCityBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceCityBean.ProvinceBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceCityBean.ProvinceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityBean.ProvinceBean item) {
        helper.setText(R.id.province, item.provinceName);
        helper.addOnClickListener(R.id.province_rl);
    }
}
