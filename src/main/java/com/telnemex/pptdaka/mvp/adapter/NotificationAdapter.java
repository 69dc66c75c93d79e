package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;

import java.util.List;

/**
 * System notifications; a tap opens the item's url in a web page titled "通知".
 */
public class NotificationAdapter extends b_2<SystemNotificationRyBean, c_2> implements b_2.b_3 {

    private Context context;

    public NotificationAdapter(int layoutResId, @Nullable List<SystemNotificationRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        a(this);
    }

    @Override
    protected void a(c_2 helper, SystemNotificationRyBean item) {
        // Text and cover are each hidden when their field is empty, so a notice can show only
        // text, only an image, or both.
        helper.b(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.notice) ? View.GONE : View.VISIBLE);
        helper.a(R.id.tv_content, item.notice);
        helper.b(R.id.iv_cover).setVisibility(TextUtils.isEmpty(item.image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader2.loadImage(item.image, (ImageView) helper.b(R.id.iv_cover));
        }
        // A releaseTime of 0 skips the time binding, so that view is left as it was.
        if (item.releaseTime != 0) helper.a(R.id.notification_tv, DateUtils.formatMinute(item.releaseTime));
    }

    @Override
    public void b(b_2 adapter, View view, int position) {
        final SystemNotificationRyBean item = (SystemNotificationRyBean) adapter.i().get(position);
        // Items without a url do nothing on tap.
        if (item != null && !TextUtils.isEmpty(item.url)) {
            WebActivity.start(context, item.url, "通知");
        }
    }
}
