/*
 * Binds ranking rows, showing the rank, a nickname or a masked placeholder, and an avatar. A third
 * column is chosen by the rankType given to the constructor: share earnings, the number of
 * promoted people, or the registration date.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.RecommendBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 排行榜适配器
 */
public class PrizeRankAdapter extends BaseQuickAdapter<RecommendBean.TopInfoBean, BaseViewHolder> {

    /**
     * 0 means shares, 1 means promotions and 2 means registrations. Any other value leaves the
     * gain text untouched.
     */
    private int rankType;

    public PrizeRankAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendBean.TopInfoBean> data, int rankType) {
        super(layoutResId, data);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.TopInfoBean item) {
        // The rank is the raw layout position, which also counts header views. Without a header,
        // the first row reads 0.
        helper.setText(R.id.item_prize_rank_num,
                String.valueOf(helper.getLayoutPosition()));
        //昵称
        if (!FormatUtils.isBlank(item.nickname)) {
            helper.setText(R.id.item_prize_rank_nickname, item.nickname);
        } else {
            // A blank nickname shows FormatUtils.maskName applied to a fixed dash string.
            helper.setText(R.id.item_prize_rank_nickname, FormatUtils.maskName("-----"));
        }
        ImageView imageView = helper.getView(R.id.item_prize_rank_icon);
        ImageLoader2.loadUserPhoto(item.photo,imageView);
        //曾收益/推广
        TextView moneyGain = helper.getView(R.id.item_prize_rank_gain_money);
        switch (rankType) {
            case 0: //分享用户列表
                moneyGain.setText("共收益"+item.shareAmt+"学币");
                break;
            case 1: //推广用户列表
                moneyGain.setText("共推广"+item.personNum+"人");
                break;
            case 2: //注册用户列表
                if (!FormatUtils.isBlank(item.registerDate)) {
                    // registerDate is parsed as a long and passed to formatDate, so a non-numeric
                    // string throws NumberFormatException. A blank date leaves the text unchanged.
                    moneyGain.setText(DateUtils.formatDate(Long.parseLong(item.registerDate)));
                }
                break;
        }
    }
}
