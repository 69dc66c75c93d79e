/*
 * Renders comment notifications on an answer. The top shows the commenter, whose name is orange
 * when messageCustomerType is 1. Depending on messageType, the row may quote the parent comment on
 * a grey background, and the comment body goes into an expandable text view. The bottom shows the
 * answer, which opens its detail screen unless flagged as missing. Avatars open user home pages,
 * and the reply button is forwarded to the host as a child click.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.widget.span.ClickableNameSpan;
import com.telnemex.pptdaka.mvp.model.bean.question.CommentNoticeBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.AQUserHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerDetailActivity;

import java.util.List;

public class CommentNoticeAdapter extends BaseQuickAdapter<CommentNoticeBean, BaseViewHolder> {
    public CommentNoticeAdapter(@Nullable List<CommentNoticeBean> data) {
        super(R.layout.item_comment_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentNoticeBean bean) {
        ImageLoader2.loadImage(bean.messageCustomerPhoto, (ImageView) helper.getView(R.id.civ_commenter_avatar));
        helper.setText(R.id.tv_commenter_nickname, bean.messageCustomerNickname)
                .setTextColor(R.id.tv_commenter_nickname, (bean.messageCustomerType == 1 ? mContext.getResources().getColor(R.color.color_FF9800) : mContext.getResources().getColor(R.color.text_66)))
                .setVisible(R.id.tv_reply, bean.messageType != 4);// messageType = 4 时不显示回复

        // This is the default body; type 3 replaces it with a reply-prefixed version further down.
        String commentContent = bean.messageContent;
        // messageType 1 is a plain comment: no quoted parent and a white background.
        if (bean.messageType == 1) {
            helper.setVisible(R.id.tv_reply_comment, false)
                    .setBackgroundRes(R.id.ll_parent, R.color.white);
        } else if (bean.messageType == 2) {
            // messageType 2 quotes the parent comment after "me" and a colon, and only index 0,
            // the single character for "me", is coloured blue.
            String content = "我：" + bean.parentCommentContent;
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1DA1F2)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_reply_comment, spannableString)
                    .setVisible(R.id.tv_reply_comment, true)
                    .setBackgroundRes(R.id.ll_parent, R.color.color_EEEEEE);
        } else if (bean.messageType == 3) {
            //评论内容前增加回复某人
            commentContent = String.format("回复[我](%s)：%s", TelnemexApp.customerId, bean.messageContent);

            // Quotes the parent as "me replied to <nickname>: <content>". That prefix is three
            // characters, so the nickname starts at index 3.
            String content = "我回复" + bean.parentCustomerNickname + "：" + bean.parentCommentContent;
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1DA1F2)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The end is the nickname length + 3 + 1, so the range also takes in the full-width
            // colon. For example, nickname "Bo" spans indices 3 to 6, which colours "Bo" and the
            // colon.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1DA1F2)), 3, bean.parentCustomerNickname.length() + 3 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The same range is made clickable and opens parentCustomerId's home page.
            spannableString.setSpan(new ClickableNameSpan(mContext, view -> AQUserHomePageActivity.start(mContext, bean.parentCustomerId)), 3, bean.parentCustomerNickname.length() + 3 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) helper.getView(R.id.tv_reply_comment)).setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.tv_reply_comment, spannableString)
                    .setVisible(R.id.tv_reply_comment, true)
                    .setBackgroundRes(R.id.ll_parent, R.color.color_EEEEEE);
        } else if (bean.messageType == 3) {
            helper.setVisible(R.id.tv_reply_comment, false)
                    .setBackgroundRes(R.id.ll_parent, R.color.white);
        } else {
            // Every other messageType, 4 included, hides the quote and uses a white background.
            helper.setVisible(R.id.tv_reply_comment, false)
                    .setBackgroundRes(R.id.ll_parent, R.color.white);
        }

        ExpandableTextView etvComment = helper.getView(R.id.etv_comment);
        etvComment.bind(bean);

        etvComment.setContent(commentContent);

        // The listener returns on SELF links and takes no action for other link types either, so
        // link taps in the body cause no navigation here.
        etvComment.setLinkClickListener((type, content, selfContent) -> {
            if (type.equals(LinkType.SELF)) {
                return;
            }
        });

        ImageLoader2.loadImage(bean.answerCustomerPhoto, (ImageView) helper.getView(R.id.civ_answerer_avatar));
        helper.setText(R.id.tv_answerer_nickname, bean.answerCustomerNickname)
                .setTextColor(R.id.tv_answerer_nickname, (bean.answerCustomerType == 1 ? mContext.getResources().getColor(R.color.color_FF9800) : mContext.getResources().getColor(R.color.text_66)))
                .setText(R.id.tv_answerer, bean.answerContent);

        helper.getView(R.id.ll_answer).setOnClickListener(v -> {
            // answerType 1 shows a toast saying the answer does not exist, in place of opening the
            // detail screen.
            if (bean.answerType == 1) {
                ToastUtils.showToast(mContext, "回答不存在");
                return;
            }
            AnswerDetailActivity.start(mContext, bean.answerId);
        });

        helper.getView(R.id.civ_commenter_avatar).setOnClickListener(v -> AQUserHomePageActivity.start(mContext, bean.messageCustomerId));
        // answerCustomerId is a String and is parsed to int when tapped; a non-numeric value
        // throws NumberFormatException at that point.
        helper.getView(R.id.civ_answerer_avatar).setOnClickListener(v -> AQUserHomePageActivity.start(mContext, Integer.parseInt(bean.answerCustomerId)));
        // The reply view is hidden when messageType is 4, so this child click can only fire for
        // other types.
        helper.addOnClickListener(R.id.tv_reply);

    }
}
