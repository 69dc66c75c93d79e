/*
 * Binds notification rows, each with sender avatar, name and relative time. noticeType decides the
 * body: 1 shows the reply text with a card for the related PPT, 3 shows a fixed "liked you" line,
 * and any other value shows the content. Both of the last two show the quoted comment, with a
 * coloured, clickable nickname. Avatar, reply button and PPT card clicks are reported through the
 * adapter's child-click callback.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.span.ClickableNameSpan;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 分享消息列表
 */

public class PptNoticeAdapter extends BaseQuickAdapter<PPTNotificationBean, BaseViewHolder> {

    public PptNoticeAdapter(@Nullable List<PPTNotificationBean> data) {
        super(R.layout.item_ppt_noticafition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTNotificationBean item) {
        ImageLoader2.loadImage(item.photo, (ImageView) helper.getView(R.id.iv_ppt_msg_avatar));
        // The avatar is registered for child clicks on every row.
        helper.addOnClickListener(R.id.iv_ppt_msg_avatar);
        helper.setText(R.id.tv_ppt_msg_name, item.nickname);
        // The createTime is first formatted as a date-time string, and FormatUtils.friendlyTime
        // then turns that string into the displayed relative time.
        helper.setText(R.id.tv_ppt_msg_time, FormatUtils.friendlyTime(DateUtils.formatDateTime(item.createTime)));
        // The reply button is only for replies from someone else. customerId is turned into a
        // string to compare with TelnemexApp.customerId, and TextUtils.equals treats two nulls as
        // equal.
        if (item.noticeType == 1 && !TextUtils.equals("" + item.customerId, TelnemexApp.customerId)) {
            helper.setVisible(R.id.tv_ppt_msg_replay, true);
            helper.addOnClickListener(R.id.tv_ppt_msg_replay);
        } else {
            helper.setVisible(R.id.tv_ppt_msg_replay, false);
        }

        // Visibility of the comment line and the PPT card is set in every branch, so recycled rows
        // do not keep the previous row's layout.
        if (item.noticeType == 1) {//回复
            helper.setText(R.id.tv_ppt_msg_content, item.content);
            helper.setVisible(R.id.tv_ppt_msg_comment, false);

            helper.setVisible(R.id.ll_ppt, true);
            ImageLoader2.loadImage(item.pptCover, (ImageView) helper.getView(R.id.iv_ppt_img));
            // offerType 1 or 2 gets the free-tag span. Any other offerType sets the plain title
            // only when it is non-empty; otherwise the view keeps whatever text it had before.
            if (item.pptOfferType == 1 || item.pptOfferType == 2) {
                helper.setText(R.id.tv_ppt_title, AppUtils.createFreeTagSpan(mContext, item.pptTitle, item.pptOfferType));
            } else {
                if (!TextUtils.isEmpty(item.pptTitle)) {
                    helper.setText(R.id.tv_ppt_title, item.pptTitle);
                }
            }
            helper.setVisible(R.id.tv_boutique, item.pptIsFine == 1);
            helper.setText(R.id.tv_ppt_author, item.pptAuthorName + " " + item.pptAuthorJob);
            helper.setText(R.id.tv_play_number, FormatUtils.formatCount(item.pptPlayCnt));
            helper.setText(R.id.tv_ppt_like, FormatUtils.formatCount(item.pptLikeCnt));
            // A removed PPT hides the page/duration line, shows the off-shelf icon, and does not
            // register the card for clicks. Because addOnClickListener is only called in the else
            // branch, only live PPTs report card taps.
            if (item.pptIsRemoved == 1) {
                helper.setVisible(R.id.tv_study_rate, false);
                helper.setVisible(R.id.iv_off_shelf, true);
            } else {
                // For example, pptPageCnt 20 with pptType 0 gives "20页  " followed by the
                // formatted duration; any other type uses 讲.
                helper.setText(R.id.tv_study_rate, item.pptPageCnt + (item.pptType == 0 ? "页" : "讲") + "  " + DateUtils.formatMinutes(item.pptDuration));
                helper.setVisible(R.id.tv_study_rate, true);
                helper.setVisible(R.id.iv_off_shelf, false);
                helper.addOnClickListener(R.id.ll_ppt);
            }
        } else if (item.noticeType == 3) {//点赞
            helper.setVisible(R.id.tv_ppt_msg_comment, true);
            helper.setVisible(R.id.ll_ppt, false);
            helper.setText(R.id.tv_ppt_msg_content, "赞了你");

            if (!TextUtils.isEmpty(item.commentNickname)) {
                // Text is the nickname, a full-width colon, then the comment. For example,
                // nickname "ab" with comment "hi" gives "ab：hi". The colour span and the click
                // span both cover indices 0 to 2, so only the nickname is styled and clickable.
                SpannableString spannableString = new SpannableString(item.commentNickname + "：" + item.commentContent);
                //设置文字颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1DA1F2")), 0,
                        item.commentNickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //点击事件
                ClickableNameSpan clickableSpan = new ClickableNameSpan(mContext, item.commentCustomerId);
                spannableString.setSpan(clickableSpan, 0, item.commentNickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_ppt_msg_comment, spannableString);
            } else {
                // Clears the line so a recycled row does not show an older comment.
                helper.setText(R.id.tv_ppt_msg_comment, "");
            }

        } else {
            helper.setVisible(R.id.tv_ppt_msg_comment, true);
            helper.setVisible(R.id.ll_ppt, false);
            helper.setText(R.id.tv_ppt_msg_content, item.content);

            if (!TextUtils.isEmpty(item.commentNickname)) {
                SpannableString spannableString = new SpannableString(item.commentNickname + "：" + item.commentContent);
                //设置文字颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1DA1F2")), 0,
                        item.commentNickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //点击事件
                ClickableNameSpan clickableSpan = new ClickableNameSpan(mContext, item.commentCustomerId);
                spannableString.setSpan(clickableSpan, 0, item.commentNickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_ppt_msg_comment, spannableString);
            } else {
                helper.setText(R.id.tv_ppt_msg_comment, "");
            }
        }
    }
}
