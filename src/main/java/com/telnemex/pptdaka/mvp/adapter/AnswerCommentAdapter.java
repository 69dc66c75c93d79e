/*
 * Binds each comment on an answer into the item_answer_comment row, showing the avatar, nickname,
 * a slash-formatted time and the body text. When the comment replies to another user, the body
 * gets a two-character reply prefix and the replied-to nickname. That nickname is coloured blue
 * and made clickable, and tapping it opens that user's home page. Clicks on the avatar and the
 * "more" view are only registered here, and they reach the host through the base adapter's
 * child-click listener.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.span.ClickableNameSpan;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerCommentBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.AQUserHomePageActivity;

import java.util.List;

public class AnswerCommentAdapter extends BaseQuickAdapter<AnswerCommentBean.ListBean, BaseViewHolder> {

    public AnswerCommentAdapter(@Nullable List<AnswerCommentBean.ListBean> data) {
        super(R.layout.item_answer_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerCommentBean.ListBean bean) {
        ImageLoader2.loadImage(bean.commentCustomerPhoto, (ImageView) helper.getView(R.id.civ_commenter_avatar));
        helper.setText(R.id.tv_commenter_nickname, bean.commentCustomerNickname)
                .setText(R.id.tv_comment_time, DateUtils.formatSlashMinute(bean.commentTime))
                .addOnClickListener(R.id.civ_commenter_avatar)
                .addOnClickListener(R.id.tv_more);
        //评论是回复某人
        if (TextUtils.isEmpty(bean.replyCustomerNickname)) {
            // An empty or null reply nickname marks a top-level comment, so the plain content is
            // shown with no spans.
            helper.setText(R.id.tv_comment_content, bean.content);
        } else {
            // For example, nickname "Ann" and content "hi" give the two-character prefix, then
            // "Ann", a full-width colon, then "hi". The span offsets below depend on the prefix
            // being exactly two characters.
            String content = "回复" + bean.replyCustomerNickname + "：" + bean.content;
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999999)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Covers the nickname from index 2 to its length plus 2, which is 2 to 5 for "Ann", so
            // the colon stays uncoloured.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1DA1F2)), 2, bean.replyCustomerNickname.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The clickable span uses the same range as the blue colour, and its handler opens
            // replyCustomerId's home page.
            spannableString.setSpan(new ClickableNameSpan(mContext, view -> AQUserHomePageActivity.start(mContext, bean.replyCustomerId)), 2, bean.replyCustomerNickname.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_comment_content, spannableString);
        }
    }

}
