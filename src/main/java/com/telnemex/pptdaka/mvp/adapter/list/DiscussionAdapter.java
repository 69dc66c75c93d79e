/*
 * Each discussion of a PPT becomes one row of the layout the caller passes in. The row shows the
 * avatar, nickname, formatted post time, text, reply count, like count and like state, and the
 * author's reply only when there is one. BaseQuickAdapter calls convert for every row it binds, so
 * a recycled row gets all its fields written again from the new item.
 */
package com.telnemex.pptdaka.mvp.adapter.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 讨论列表: one discussion of a PPT per row, for the discussion page and the PPT detail page (each
 * gives its own row layout). Avatar and like taps go to the item child click listener.
 */
public class DiscussionAdapter extends BaseQuickAdapter<PptDiscussionListBean, BaseViewHolder> {
    /**
     * Read only to look up the colour of the like count in convert.
     */
    private Context context;

    public DiscussionAdapter(int layoutResId, @Nullable List<PptDiscussionListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PptDiscussionListBean item) {
        ImageLoader2.loadUserPhoto(item.photo, (ImageView) helper.getView(R.id.iv_dynamic_list_avatar));
        helper.setText(R.id.tv_dynamic_list_name, item.nickname);
        // createTime goes through DateUtils.formatDateTime and then FormatUtils.friendlyTime
        // before it is shown.
        helper.setText(R.id.tv_dynamic_list_time, FormatUtils.friendlyTime(DateUtils.formatDateTime(item.createTime)));
        helper.setText(R.id.tv_dynamic_list_content, item.content);
        // A null replyCnt is shown as 0, not as the text "null".
        helper.setText(R.id.tv_dynamic_list_comments, String.valueOf(item.replyCnt == null ? 0 : item.replyCnt));

        // 点赞数与点赞状态
        boolean liked = item.isLiked != null && item.isLiked == 1;
        helper.setText(R.id.tv_dynamic_list_like, String.valueOf(item.likeCnt == null ? 0 : item.likeCnt));
        // A discussion counts as liked only when isLiked is exactly 1; null or any other value
        // gives the grey colour and the plain drawable. The count, colour and icon are set on
        // every bind, so a reused row never keeps another item's like state.
        helper.setTextColor(R.id.tv_dynamic_list_like, context.getResources().getColor(liked ? R.color.album_gradle_color : R.color.text_999999));
        ((TextView) helper.getView(R.id.tv_dynamic_list_like))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(liked ? R.drawable.good_a : R.drawable.good, 0, 0, 0);

        // 作者回复
        helper.setGone(R.id.tv_author_reply, !TextUtils.isEmpty(item.authorReplyContent));
        // The text is set even when the view is gone, so a reused row's hidden view also holds
        // this item's content.
        helper.setText(R.id.tv_author_reply, "作者回复：" + item.authorReplyContent);

        // Both views are registered again on every bind; the listener then gets the tapped view
        // and the row position, and the screen maps the position back to its item.
        helper.addOnClickListener(R.id.iv_dynamic_list_avatar);
        helper.addOnClickListener(R.id.tv_dynamic_list_like);
    }
}
