/*
 * Shows one city name per row in a province's city list. The name view is registered for child
 * clicks, so the host handles selection through the base adapter's child-click listener.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.ProvinceCityBean;

import java.util.List;

public class CityAdapter  extends BaseQuickAdapter<ProvinceCityBean.ProvinceBean.CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<ProvinceCityBean.ProvinceBean.CityBean> data) {
        // The caller's layout must contain a view with the id city, because convert binds and
        // registers it.
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityBean.ProvinceBean.CityBean item) {
        helper.setText(R.id.city,item.citysName);
        helper.addOnClickListener(R.id.city);
    }
}
