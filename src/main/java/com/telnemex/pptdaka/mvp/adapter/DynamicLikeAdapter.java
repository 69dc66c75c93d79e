/*
 * Lists the users who liked a post, showing each one's round avatar, nickname and relative like
 * time. The adapter registers itself as its own item click listener, so tapping a row opens that
 * user's home page. Taps on the avatar are also offered to the item-child click listener set by
 * the holder of the adapter.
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
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.DynamicLikeListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.List;

/**
 *
 * 类说明：动态页点赞界面
 */

public class DynamicLikeAdapter extends BaseQuickAdapter<DynamicLikeListBean, com.chad.library.adapter.base.BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Used as the starting point when opening the home page activity.
     */
    private Context context;

    public DynamicLikeAdapter(int layoutResId, @Nullable List<DynamicLikeListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicLikeListBean bean) {

        if (!TextUtils.isEmpty(bean.photo)) {
            ImageLoader2.loadCircle(bean.photo, (ImageView) helper.getView(R.id.header_img));
        }

        if (!TextUtils.isEmpty(bean.nickname)) {
            helper.setText(R.id.id_tv, bean.nickname);
        }

        if (!TextUtils.isEmpty(bean.createTime)) {
            // createTime is parsed as a long, so non-numeric text makes Long.valueOf throw. The
            // number is formatted as a date-time, and FormatUtils then turns that into friendly
            // relative text.
            helper.setText(R.id.time_tv, FormatUtils.friendlyTime(DateUtils.formatDateTime(Long.valueOf(bean.createTime))));
        }

        helper.addOnClickListener(R.id.header_img);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position in the clicked adapter's data, and its customerId is
        // passed to the home page.
        List<DynamicLikeListBean> list =  adapter.getData();
        MyHomePageActivity.start(context,list.get(position).customerId);

    }
}
