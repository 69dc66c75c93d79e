/*
 * Each like of a discussion becomes one row showing the liker's avatar as a circle, the nickname
 * and the time of the like.
 */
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
import com.telnemex.pptdaka.mvp.model.bean.home.PptLikeListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 讨论的点赞列表: who liked one discussion, and when.
 */
public class PptDiscussionLikeAdapter extends BaseQuickAdapter<PptLikeListBean, BaseViewHolder> {
    private Context context;

    public PptDiscussionLikeAdapter(int layoutResId, @Nullable List<PptLikeListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PptLikeListBean item) {
        ImageLoader2.loadCircle(item.photo, (ImageView) helper.getView(R.id.header_img));
        helper.setText(R.id.id_tv, item.nickname);
        // createTime is the time in milliseconds, as text.
        if (!TextUtils.isEmpty(item.createTime)) {
            // Long.valueOf throws NumberFormatException for text that is not a whole number, and
            // convert does not catch it. With an empty createTime this bind does not touch
            // time_tv.
            helper.setText(R.id.time_tv, FormatUtils.friendlyTime(DateUtils.formatDateTime(Long.valueOf(item.createTime))));
        }
    }
}
