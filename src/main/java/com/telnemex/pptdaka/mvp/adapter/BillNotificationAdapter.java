/*
 * Lists wallet transactions, each with a title from its trade type, a formatted time and a signed
 * amount in study coins. The adapter registers itself as its own item click listener, so tapping a
 * row opens the bill detail screen with that row's bean.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilActivity;

import java.util.List;

public class BillNotificationAdapter extends BaseQuickAdapter<BillNotificationRyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;

    public BillNotificationAdapter(int layoutResId, @Nullable List<BillNotificationRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillNotificationRyBean item) {

        // tradeType 0 clears the title view.
        if (item.tradeType != 0) {
            helper.setText(R.id.bill_title_tv, getTradeTypeText(item.tradeType));
        } else {
            helper.setText(R.id.bill_title_tv, "");
        }
        helper.setText(R.id.bill_time_tv, DateUtils.formatDateTime(item.tradeTime));
        // Only tradeType 1 gets a plus sign, and every other type, 0 included, reads as a
        // deduction. For example, type 2 with amount 30 shows a minus sign, then the formatted 30,
        // then the coin unit.
        helper.setText(R.id.bill_money_tv, String.format("%s%s学币", item.tradeType == 1 ? "+" : "-", FormatUtils.formatDecimal(item.tradeAmt)));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<BillNotificationRyBean> data = adapter.getData();
        // The whole bean is handed to the detail screen, not only an id.
        BillDateilActivity.start(context, data.get(position));
    }

    /**
     * Maps 1 to the top-up label and every other value to the course-purchase label; convert never
     * calls it with 0.
     */
    private String getTradeTypeText(int tradeType) {
        String tradeText = "";
        if (tradeType == 1) {
            tradeText = "充值";
        } else {
            tradeText = "购买课程";
        }
        return tradeText;
    }
}
