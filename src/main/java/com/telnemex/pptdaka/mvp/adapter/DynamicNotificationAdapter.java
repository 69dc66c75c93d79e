/*
 * Binds activity notifications into one row layout whose look is chosen by noticeType. Type 2
 * shows the reply and the comment it answers, type 3 shows a like with no quote, type 4 shows a
 * like over the quoted comment, and any other type shows plain content. Name spans in replies are
 * colored and made clickable by counting string offsets. The reply button, optional cover and
 * quoted post come after the type branch.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.span.ClickableNameSpan;
import com.telnemex.pptdaka.mvp.model.bean.DynamicNotificationBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class DynamicNotificationAdapter extends BaseQuickAdapter<DynamicNotificationBean, BaseViewHolder> {

    /**
     * One layout serves every notification type.
     */
    public DynamicNotificationAdapter(@Nullable List<DynamicNotificationBean> data) {
        super(R.layout.item_dynamic_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicNotificationBean item) {
        // 头像
        ImageLoader2.loadImage(item.photo,
                (ImageView) holder.getView(R.id.iv_dynamic_msg_avatar));
        holder.addOnClickListener(R.id.iv_dynamic_msg_avatar);

        // 昵称
        holder.setText(R.id.tv_dynamic_msg_name, item.nickname);

        // 时间
        holder.setText(R.id.tv_dynamic_msg_time,
                FormatUtils.friendlyTime(DateUtils.formatDateTime(item.createTime)));

        // 回复按钮
        if (item.noticeType == 3 || item.noticeType == 4 ||
                TextUtils.equals(item.customerId + "", TelnemexApp.customerId)) {
            // Hidden for like notices (types 3 and 4) and when the item's customerId string equals
            // the logged-in customer id.
            holder.setVisible(R.id.tv_dynamic_msg_replay, false);
        } else {
            holder.setVisible(R.id.tv_dynamic_msg_replay, true);
            // Only rows with a visible reply button register its click.
            holder.addOnClickListener(R.id.tv_dynamic_msg_replay);
        }

        // Padding and background are set in every branch because recycled rows keep the last
        // values.
        LinearLayout ll_original = (LinearLayout) holder.getView(R.id.ll_dynamic_msg_original);
        if (item.noticeType == 2) {
            ll_original.setPadding(AppUtils.dp2px(5), AppUtils.dp2px(10), AppUtils.dp2px(5), AppUtils.dp2px(10));
            holder.setVisible(R.id.tv_dynamic_msg_original_comment, true);
            // Without a second-level name the comment is plain and the quote reads
            // "opNickname：opContent".
            if (TextUtils.isEmpty(item.opOpNickname)) {
                holder.setText(R.id.tv_dynamic_msg_comment, item.content);
                holder.setText(R.id.tv_dynamic_msg_original_comment, item.opNickname + "：" + item.opContent);
            } else {
                // "回复" is two characters, so the name span starts at 2: opNickname "Bo" gives
                // spans over 2..4.
                SpannableString ssReply = new SpannableString("回复" + item.opNickname + "：" + item.content);
                ssReply.setSpan(new ForegroundColorSpan(Color.parseColor("#1DA1F2")), 2, item.opNickname.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssReply.setSpan(new ClickableNameSpan(mContext, item.opCustomerId), 2, item.opNickname.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_dynamic_msg_comment, ssReply);
                // The first name spans 0 to its length; " 回复 " adds four characters, so with
                // opNickname "Bo" the second name starts at 6.
                SpannableString ssMsg = new SpannableString(item.opNickname + " 回复 " + item.opOpNickname + "：" + item.opContent);
                ssMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#1DA1F2")), 0, item.opNickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssMsg.setSpan(new ClickableNameSpan(mContext, item.opCustomerId), 0, item.opNickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#1DA1F2")), item.opNickname.length() + 4, item.opNickname.length() + 4 + item.opOpNickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssMsg.setSpan(new ClickableNameSpan(mContext, item.opOpCustomerId), item.opNickname.length() + 4, item.opNickname.length() + 4 + item.opOpNickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_dynamic_msg_original_comment, ssMsg);
            }
            // White background when a quoted comment is shown; the other cases use gray.
            holder.getView(R.id.ll_dynamic_content).setBackgroundResource(R.color.white);
        } else if (item.noticeType == 3) {
            // Type 3 is a like with the quote hidden and no padding.
            holder.setText(R.id.tv_dynamic_msg_comment, "赞了你");
            ll_original.setPadding(0, 0, 0, 0);
            holder.setVisible(R.id.tv_dynamic_msg_original_comment, false);
            holder.getView(R.id.ll_dynamic_content).setBackgroundResource(R.color.color_EEEEEE);
        } else if (item.noticeType == 4) {
            // Type 4 quotes the liked comment as plain text, without colored or clickable names.
            holder.setText(R.id.tv_dynamic_msg_comment, "赞了你");
            ll_original.setPadding(AppUtils.dp2px(5), AppUtils.dp2px(10), AppUtils.dp2px(5), AppUtils.dp2px(10));
            holder.setVisible(R.id.tv_dynamic_msg_original_comment, true);
            if (TextUtils.isEmpty(item.opOpNickname)) {
                holder.setText(R.id.tv_dynamic_msg_original_comment, item.opNickname + "：" + item.opContent);
            } else {
                holder.setText(R.id.tv_dynamic_msg_original_comment, item.opNickname + " 回复 " + item.opOpNickname + "：" + item.opContent);
            }
            holder.getView(R.id.ll_dynamic_content).setBackgroundResource(R.color.white);
        } else {
            // Any other type shows the notification content alone.
            holder.setText(R.id.tv_dynamic_msg_comment, item.content);
            ll_original.setPadding(0, 0, 0, 0);
            holder.setVisible(R.id.tv_dynamic_msg_original_comment, false);
            holder.getView(R.id.ll_dynamic_content).setBackgroundResource(R.color.color_EEEEEE);
        }

        // 封面
        if (!TextUtils.isEmpty(item.actionPicture)) {
            ImageLoader2.loadImage(item.actionPicture,
                    (ImageView) holder.getView(R.id.iv_dynamic_photo));
            holder.setVisible(R.id.iv_dynamic_photo, true);
        } else {
            holder.setVisible(R.id.iv_dynamic_photo, false);
        }

        // 原动态
        holder.setText(R.id.tv_dynamic_content, "@" + item.actionNickname + "\n" + item.actionTitle);
    }
}
