/*
 * Binds bullet comments into the discussion item layout. Each row shows a relative time, the
 * content with its page number, an avatar, a nickname, and a like count with a filled or empty
 * thumb. Visibility of the more button depends on the item's author, on the viewer id given to the
 * constructor and on the item's isReport flag. Taps on more, like and avatar are reported through
 * the base adapter's child-click callback, so the host handles them.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 弹幕
 */
public class DanmuAdapter extends BaseQuickAdapter<DanmuBean, BaseViewHolder> {
    /**
     * Compared with TelnemexApp.customerId to decide whether the more button is shown.
     */
    private String currentUserId;

    public DanmuAdapter(@Nullable List<DanmuBean> data, String currentUserId) {
        super(R.layout.item_all_discuss, data);
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DanmuBean item) {
        helper.setText(R.id.tv_discuss_time, formatTime(item.barrageTime));
        // Content is rendered black and the page number grey right after it. For example, content
        // "hi" with pptNum 3 reads "hi(第3页)".
        helper.setText(R.id.tv_discuss_content, Html.fromHtml("<font color='#000000'>" + item.content + "</font><font color='#999999'>(第" + item.pptNum + "页)</font>"));
        ImageLoader2.loadUserPhoto(item.photo, (ImageView) helper.getView(R.id.iv_discuss_avatar));
        helper.setText(R.id.tv_discuss_nickname, item.nickname);
        helper.setText(R.id.tv_discuss_like_num, String.valueOf(item.likeNum));
        TextView tvLike = helper.getView(R.id.tv_discuss_like_num);
        tvLike.setCompoundDrawablesWithIntrinsicBounds(item.isLike == 1? R.drawable.good_a : R.drawable.good, 0, 0, 0);

        //举报鉴权
        if (TextUtils.equals(item.customerId, TelnemexApp.customerId) ||
                TextUtils.equals(currentUserId, TelnemexApp.customerId) || !item.isReport) {
            // The more button shows when the item's customerId matches the global customer id,
            // when currentUserId matches it, or when the item is not reported. It hides only for a
            // reported item by someone else while currentUserId differs.
            helper.setVisible(R.id.tv_discuss_more, true);
        } else {
            helper.setVisible(R.id.tv_discuss_more, false);
        }
        // These registrations deliver taps to the listener set with setOnItemChildClickListener,
        // keyed by view id.
        helper.addOnClickListener(R.id.tv_discuss_more);
        helper.addOnClickListener(R.id.tv_discuss_like_num);
        helper.addOnClickListener(R.id.iv_discuss_avatar);
    }

    //将时间戳转换格式
    private String formatTime(long time) {
        // Stays empty if any DateUtils call throws, so the time view is then blank.
        String show = "";
        // The same minute-formatted string drives the today and this-year tests. For older
        // entries, the text before its first "-" is shown.
        String date = DateUtils.formatMinute(time);
        try {
        // Uses three tiers: hour and minute for today, month and day within this year, otherwise
        // the leading year part.
        if (DateUtils.isToday(date)) {
            show = DateUtils.formatHourMinute(time);
        } else if (DateUtils.isThisYear(date)) {
            show = DateUtils.formatMonthDay(time);
        } else {
            date = date.split("-")[0];
            show = date;
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }
}
