package com.telnemex.pptdaka.mvp.adapter.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 讨论的回复列表. The delete button shows only while the list is deletable (the viewer wrote the
 * discussion or the PPT); avatar and delete taps go to the item child click listener.
 */
public class ForwardRyAdapter extends BaseQuickAdapter<PptReplyListBean, BaseViewHolder> {
    private Context context;
    private boolean deletable;

    public ForwardRyAdapter(int layoutResId, @Nullable List<PptReplyListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /** Back to the start state: not deletable until setDeletable says so. */
    public void init() {
        deletable = false;
        notifyDataSetChanged();
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PptReplyListBean item) {
        ImageLoader2.loadCircle(item.photo, (ImageView) helper.getView(R.id.header_img));
        helper.setText(R.id.course_title, item.nickname);
        helper.setText(R.id.comment_text, item.content);
        // createTime is the time in milliseconds, as text.
        if (!TextUtils.isEmpty(item.createTime)) {
            helper.setText(R.id.comment_time_tv, FormatUtils.friendlyTime(DateUtils.formatDateTime(Long.valueOf(item.createTime))));
        }
        helper.setGone(R.id.delete_or_reply_tv, deletable);
        helper.setText(R.id.delete_or_reply_tv, "删除");

        helper.addOnClickListener(R.id.header_img);
        helper.addOnClickListener(R.id.delete_or_reply_tv);
    }
}
