/*
 * Binds each available coupon to a selectable card showing the discount amount, the minimum spend,
 * the validity range and a usage note. The check box and the card border both follow the coupon's
 * isSelected flag. Selection state lives in the beans, so whoever flips isSelected must refresh
 * the adapter before the card redraws.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;

import java.util.List;

public class CouponSelectAdapter extends BaseQuickAdapter<AvailableCouponsBean, BaseViewHolder> {

    public CouponSelectAdapter(@Nullable List<AvailableCouponsBean> data) {
        super(R.layout.item_select_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvailableCouponsBean item) {
        helper.setText(R.id.tv_preferential_price, "¥" + FormatUtils.formatDecimal(item.amount))
                .setText(R.id.tv_required_price, "满" + item.threshold + "可用")
                .setVisible(R.id.tv_required_price, item.threshold != 0)
                .setText(R.id.tv_term_of_validity, "有效期：" + DateUtils.formatDotDate(item.startDate) + "-" + DateUtils.formatDotDate(item.endDate))
                .setChecked(R.id.cb_select, item.isSelected)
                .setText(R.id.tv_use_condition, item.resourceType == 1 ? "仅限购买指定科目课程/联报课时使用" : "仅限购买指定课程/联报课时使用")
                .setBackgroundRes(R.id.ll_content, item.isSelected ? R.drawable.bg_colortransparent_strokeff9800_corner10 : R.drawable.bg_colortransparent_strokeeeeeee_corner10);
    }
}
