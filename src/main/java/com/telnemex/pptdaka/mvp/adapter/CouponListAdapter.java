/*
 * Binds each coupon bean to one row of a quick-adapter list, with a colour scheme fixed per
 * adapter instance by the status given at construction. The status value 1 gives the highlighted
 * background and orange amount and threshold text; any other value gives grey. The amount, minimum
 * spend, count, usage scope and validity range are filled from the bean on every bind.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponListBean;

import java.util.List;

/**
 * 我的优惠券列表
 */
public class CouponListAdapter extends BaseQuickAdapter<MyCouponListBean, BaseViewHolder> {
    /**
     * Set once in the constructor and never changed, so every row of this adapter shares one
     * colour scheme.
     */
    private int status;

    public CouponListAdapter(@Nullable List<MyCouponListBean> data,int status) {
        super(R.layout.item_my_coupon_list_layout, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean item) {
        helper.setBackgroundColor(R.id.ll_container, Color.parseColor(status==1 ? "#19FF9800" : "#EEEEEE"));
        helper.setTextColor(R.id.tv_amount, Color.parseColor(status==1 ? "#FF9800" : "#666666"));
        helper.setTextColor(R.id.tv_threshold, Color.parseColor(status==1 ? "#FF9800" : "#666666"));
        helper.setText(R.id.tv_amount, "¥" + FormatUtils.formatDecimal(item.amount));
        helper.setText(R.id.tv_threshold, "（订单金额满¥"+FormatUtils.formatDecimal(item.threshold)+"时使用）");
        // A threshold of 0 means there is no minimum spend, so the line is hidden even though its
        // text was set above.
        helper.setVisible(R.id.tv_threshold, item.threshold != 0);
        helper.setText(R.id.tv_coupon_num, "共"+item.number+"张");
        // resourceType 1 limits use to courses of a given subject and 2 to given courses; any
        // other value clears the line so a recycled row shows nothing.
        helper.setText(R.id.tv_directions, item.resourceType==1 ? "仅限购买指定科目下的课程时使用" : item.resourceType==2 ? "仅限购买指定的课程时使用" : "");
        // Both ends go through the same dot-date formatter, giving "有效期：<start>至<end>".
        helper.setText(R.id.tv_valid_time,"有效期："+ DateUtils.formatDotDate(item.startDate)+"至"
        +DateUtils.formatDotDate(item.endDate));
    }

}
