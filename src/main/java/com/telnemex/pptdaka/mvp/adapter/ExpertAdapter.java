/*
 * Renders expert cards with name, job, course and play counts shortened for large values, an
 * avatar, and a follow button whose label and colour follow isFollow. The follow button is
 * registered for child clicks, so the screen handles follow taps apart from row taps.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<HomeHeaderBean.ContentSourceBean.ListBean, BaseViewHolder> {
    /**
     * The pattern "#.0" keeps one decimal digit. Only formatCount uses it.
     */
    private DecimalFormat numberFormat;

    public ExpertAdapter(List<HomeHeaderBean.ContentSourceBean.ListBean> data) {
        super(R.layout.item_expert,data);
        numberFormat = new DecimalFormat("#.0");
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHeaderBean.ContentSourceBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_hint,item.getJob())
                .setText(R.id.tv_content_count,"课程  " + formatCount(item.getUnionNum()))
                .setText(R.id.tv_play_count,"播放  " + formatCount(item.getPlayNum()));
        // 加载头像
        ImageLoader2.loadImage(item.getPhoto(),(ImageView) helper.getView(R.id.civ_expert_avatar));
        // 关注
        TextView tvFollow = helper.getView(R.id.tv_follow);
        // isFollow 0 shows "+ 关注" in color_1DA1F2. Any other value shows "已关注" in text_999999.
        if (item.getIsFollow() == 0) { // 未关注
            tvFollow.setText("+ 关注");
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_1DA1F2));
        } else {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_999999));
        }

        // Lets the hosting screen act on follow taps through the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_follow);
    }

    private String formatCount(int count) {
        if (count > 9999) {
            // Counts above 9999 are divided by 10000 and suffixed with "w". For example, 12345
            // becomes "1.2w" and 10000 becomes "1.0w", while 9999 prints as "9999".
            return numberFormat.format(count / 10000.0) + "w";
        } else {
            return count + "";
        }
    }
}
