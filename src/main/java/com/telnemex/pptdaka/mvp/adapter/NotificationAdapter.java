/*
 * Renders system notices, each with optional text, an optional cover image and a release time. The
 * adapter also acts as its own item click listener, which the constructor registers. Tapping a row
 * with a non-empty url opens the in-app web page titled 通知 using the Context passed in; rows
 * without a url do nothing when tapped.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<SystemNotificationRyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Used only to start the web page on click, and held for as long as the adapter lives.
     */
    private Context context;

    public NotificationAdapter(int layoutResId, @Nullable List<SystemNotificationRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNotificationRyBean item) {
        // Text and cover use GONE when empty, so a text-only or image-only notice collapses the
        // missing part.
        helper.getView(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.notice) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_content, item.notice);
        helper.getView(R.id.iv_cover).setVisibility(TextUtils.isEmpty(item.image) ? View.GONE : View.VISIBLE);
        // The loader runs only when there is an image; rows without one just hide the view.
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader2.loadImage(item.image, (ImageView) helper.getView(R.id.iv_cover));
        }
        // A releaseTime of 0 shows an empty time.
        helper.setText(R.id.notification_tv, item.releaseTime != 0 ? DateUtils.formatMinute(item.releaseTime) : "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter's current data, so the position must match what is on
        // screen.
        final SystemNotificationRyBean item = (SystemNotificationRyBean) adapter.getData().get(position);
        if (item != null && !TextUtils.isEmpty(item.url)) {
            WebActivity.start(context, item.url, "通知");
        }
    }
}
