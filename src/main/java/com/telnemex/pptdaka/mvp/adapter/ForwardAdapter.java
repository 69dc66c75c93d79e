/*
 * Lists forward records for a layout chosen by the caller: avatar, nickname, the forwarded text in
 * a RichTextView, and the formatted creation date. The delete view is hidden on every row. Only
 * the avatar is registered for child clicks, so the screen can react to avatar taps on their own.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.richText.RichTextView;
import com.telnemex.pptdaka.mvp.model.bean.home.ForwardListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class ForwardAdapter extends BaseQuickAdapter<ForwardListBean, BaseViewHolder> {


    public ForwardAdapter(int layoutResId, @Nullable List<ForwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardListBean item) {

        // Avatar is set only when non-empty; otherwise it is left untouched. Name and text
        // are cleared when empty.
        if (!TextUtils.isEmpty(item.photo)) {
            ImageLoader2.loadCircle(item.photo, (ImageView) helper.getView(R.id.header_img));
        }
        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.course_title, item.nickname);
        } else {
            helper.setText(R.id.course_title, "");
        }
        // Fetched as a RichTextView, so the widget's own setText is called instead of the helper's
        // generic text setter.
        RichTextView richTextView = helper.getView(R.id.forward_text);
        if (!TextUtils.isEmpty(item.actionTitle)) {
            richTextView.setText(item.actionTitle);
        } else {
            richTextView.setText("");
        }
        // reply_tv shows the creation date formatted by DateUtils.formatDate.
        helper.setText(R.id.reply_tv, DateUtils.formatDate(item.createTime))
                .setVisible(R.id.delete_tv, false);
        // Avatar taps reach the adapter's child click listener instead of the row click.
        helper.addOnClickListener(R.id.header_img);

    }
}
