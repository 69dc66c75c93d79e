/*
 * Binds PPT rows in two layouts. listMode 0 shows a released-info block with a 20dp top margin.
 * Within that mode, viewRole 1 shows release time and length, and any other viewRole shows review
 * state with delete and edit/view actions. Any non-zero listMode uses a 10dp margin and enables
 * the free-tag title and the boutique badge. setListMode only stores the value, so rows that are
 * already bound keep their layout until they are rebound.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 分享列表
 */

public class MyPptAdapter extends BaseQuickAdapter<PPTBean, BaseViewHolder> {

    /**
     * Defaults to 0, which selects the released/review layout until setListMode changes it.
     */
    private int listMode;
    /**
     * Fixed at construction; it only matters when listMode is 0.
     */
    private int viewRole;

    public MyPptAdapter(@Nullable List<PPTBean> data, int viewRole) {
        super(R.layout.item_my_ppt, data);
        this.viewRole = viewRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTBean item) {
        ImageLoader2.loadImage(item.cover, (ImageView) helper.getView(R.id.iv_ppt_img));
        // The free-tag span is used only outside mode 0, and only for offerType 1 or 2.
        if (listMode == 0 || (item.offerType != 1 && item.offerType != 2)) {
            helper.setText(R.id.tv_ppt_title, item.title);
        } else {
            helper.setText(R.id.tv_ppt_title, AppUtils.createFreeTagSpan(mContext, item.title, item.offerType));
        }
        // The boutique badge is hidden in mode 0 regardless of isFine.
        helper.setVisible(R.id.tv_boutique, listMode != 0 && item.isFine == 1);

        helper.setText(R.id.tv_ppt_author, Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>", item.authorName, item.authorJob)));
        // Only mode 0 swaps the play count for the off-shelf icon on removed items; other modes
        // always show the count.
        if (item.isRemoved == 1 && listMode == 0) {
            helper.setVisible(R.id.tv_page_time, false);
            helper.setVisible(R.id.iv_off_shelf, true);
        } else {
            helper.setText(R.id.tv_page_time, FormatUtils.formatCount(item.playCnt));
            helper.setVisible(R.id.tv_page_time, true);
            helper.setVisible(R.id.iv_off_shelf, false);
        }

        // Margins are written into the row's existing layout params object.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll_my_ppt).getLayoutParams();
        if (listMode == 0) {
            helper.setVisible(R.id.ll_released, true);
            params.setMargins(0, AppUtils.dp2px(20), 0, 0);
            if (viewRole == 1) {
                ((TextView) helper.getView(R.id.tv_ppt_like)).setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.like_ccc), null, null, null);
                helper.setText(R.id.tv_released_time, DateUtils.formatSlashMinute(item.releaseTime) + " 发布");
                // For example, curriculumNum 12 with type 0 gives "12页  " followed by the
                // formatted duration; any other type uses 节 instead.
                helper.setText(R.id.tv_examine_time, item.curriculumNum + (item.type == 0 ? "页" : "节") + "  " + DateUtils.formatMinutes(item.durationCount));
                helper.setVisible(R.id.tv_examine_state, false);

                // Only type 0 routes tv_right to the adapter's child-click callback. Other types
                // clear its listener, make it non-clickable and grey out its text.
                if (item.type == 0) {
                    helper.addOnClickListener(R.id.tv_right);
                    helper.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.text_101010));
                } else {
                    helper.getView(R.id.tv_right).setOnClickListener(null);
                    helper.getView(R.id.tv_right).setClickable(false);
                    helper.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.text_999999));
                }
            } else {
                helper.setVisible(R.id.rl_page_time, false);
                helper.setVisible(R.id.tv_released_time, false);
                helper.setVisible(R.id.tv_delete, true);
                helper.setVisible(R.id.tv_examine_state, true);
                helper.setText(R.id.tv_examine_time, DateUtils.formatSlashMinute(item.handleTime));
                // Only review states 0 (pending) and 2 (rejected) set the state label and the
                // right-button text.
                if (item.reviewState == 0) {//0待审核
                    helper.setText(R.id.tv_examine_state, "提交审核");
                    helper.setTextColor(R.id.tv_examine_state, mContext.getResources().getColor(R.color.text_66));
                    helper.setText(R.id.tv_right, "查看");
                } else if (item.reviewState == 2) {//2不通过
                    helper.setText(R.id.tv_examine_state, "审核失败");
                    helper.setTextColor(R.id.tv_examine_state, mContext.getResources().getColor(R.color.color_E51C23));
                    helper.setText(R.id.tv_right, "修改");
                }
                // Both buttons go to the same child-click callback, so the handler tells them
                // apart by view id.
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_right);
            }
        } else {
            params.setMargins(0, AppUtils.dp2px(10), 0, 0);
            helper.setVisible(R.id.ll_released, false);
            helper.setVisible(R.id.tv_examine_state, false);
            // Other list modes label a non-zero type with 讲 rather than the 节 used in the viewRole
            // 1 branch.
            helper.setText(R.id.tv_examine_time, item.curriculumNum + (item.type == 0 ? "页" : "讲") + "  " + DateUtils.formatMinutes(item.durationCount));
        }
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }
}
