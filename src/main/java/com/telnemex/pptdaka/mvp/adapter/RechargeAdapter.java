/*
 * Binds recharge options. Each row shows the checked state from the bean, an optional giveaway
 * line, the coin amount and the price. setGiveawayVisible sets isShowGiveaway on every bean and
 * redraws the whole list, and convert reads that flag per row.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public RechargeAdapter(@LayoutRes int layoutResId, @Nullable List<RechargeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        ((CheckBox)helper.getView(R.id.item_recharge_list_checkbox)).setChecked(item.isChecked);

        // Needs both the flag and a non-empty giveawayMoney. For example, "10" with giveawayPer 5
        // shows "+10学币（赠5%）". Otherwise the line is hidden and its text cleared.
        if (item.isShowGiveaway && !TextUtils.isEmpty(item.giveawayMoney)){
            helper.setGone(R.id.item_recharge_giveaway, true);
            helper.setText(R.id.item_recharge_giveaway,"+" + item.giveawayMoney + "学币（赠" + item.giveawayPer + "%）");
        } else {
            helper.setGone(R.id.item_recharge_giveaway, false);
            helper.setText(R.id.item_recharge_giveaway, "");
        }

        // The same money value fills both the coin and yuan columns, so 50 shows "50学币" and "50元".
        helper.setText(R.id.item_recharge_list_zibi, item.money  + "学币");
        helper.setText(R.id.item_recharge_list_renminbi, item.money + "元");
    }

    /**
     * 设置所有充值项是否显示赠送信息
     */
    public void setGiveawayVisible(boolean flag){
        List<RechargeBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (flag){
                list.get(i).isShowGiveaway = true;
            }else {
                list.get(i).isShowGiveaway = false;
            }
        }
        // Every row's flag changed, so a full refresh is used rather than per-item notifies.
        notifyDataSetChanged();
    }
}
