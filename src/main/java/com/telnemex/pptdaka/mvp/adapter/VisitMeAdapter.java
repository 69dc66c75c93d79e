/*
 * Lists visitors with avatar, relative visit time, nickname and job, and can run in a selection
 * mode where each row shows a tick box. Both constructors register the adapter as its own item
 * click listener. In selection mode a tap flips the bean's isSeleted flag and redraws the list;
 * otherwise it opens that visitor's home page. Selection state lives in the beans, so reading the
 * chosen visitors means scanning getData() for isSeleted.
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
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.List;

public class VisitMeAdapter extends BaseQuickAdapter<VisiteMeFrgRyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    /**
     * Fixed at construction; only the four-argument constructor can turn it on.
     */
    private boolean selectMode = false;

    public VisitMeAdapter(int layoutResId, @Nullable List<VisiteMeFrgRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    public VisitMeAdapter(int layoutResId, @Nullable List<VisiteMeFrgRyBean> data, Context context, boolean selectMode) {
        super(layoutResId, data);
        this.selectMode = selectMode;
        this.context = context;
        setOnItemClickListener(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, VisiteMeFrgRyBean item) {

        // The box is made invisible rather than gone, so rows keep the same layout in both modes.
        if (selectMode) {
            helper.setVisible(R.id.select_img, true);
        } else {
            helper.setVisible(R.id.select_img, false);
        }

        // The tick icon is set on every bind, whether or not the box is visible, so a recycled row
        // never shows another visitor's state.
        if (item.isSeleted) {
            ((ImageView) helper.getView(R.id.select_img)).setImageDrawable(context.getResources().getDrawable(R.drawable.common_icon_selected));
        } else {
            ((ImageView) helper.getView(R.id.select_img)).setImageDrawable(context.getResources().getDrawable(R.drawable.common_icon_unselect));
        }

        ImageView headerImg = (ImageView) helper.getView(R.id.header_img);
        ImageLoader2.loadCircle(item.photo, headerImg);

        // createTime is first formatted as a date-time string and then turned into a relative
        // phrase by friendlyTime.
        String friendlyTime = FormatUtils.friendlyTime(DateUtils.formatDateTime(item.createTime));
        helper.setText(R.id.time_tv, friendlyTime);

        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.id_tv, item.nickname);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous visitor's name.
            helper.setText(R.id.id_tv, "");
        }

        if (!TextUtils.isEmpty(item.job)) {
            helper.setVisible(R.id.telnemex_tv, true);
            helper.setText(R.id.telnemex_tv, item.job);
        } else {
            // Invisible, not gone, so an empty job leaves a blank space in the row.
            helper.setVisible(R.id.telnemex_tv, false);
        }

        // Visitors with isCertified 1 get an orange name; every other value uses the normal text
        // colour.
        if (item.isCertified == 1) {
            helper.setTextColor(R.id.id_tv, context.getResources().getColor(R.color.color_FF9800));
        } else {
            helper.setTextColor(R.id.id_tv, context.getResources().getColor(R.color.text_101010));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectMode) {
            List<VisiteMeFrgRyBean> datas = adapter.getData();
            // Toggles the flag on the shared bean, which makes the adapter's data the record of
            // which visitors are chosen.
            if (datas.get(position).isSeleted) {
                datas.get(position).isSeleted = false;
            }else {
                datas.get(position).isSeleted = true;
            }
            // Refreshes every row rather than only the tapped one, so all visible items are
            // rebound.
            adapter.notifyDataSetChanged();
        } else {
            List<VisiteMeFrgRyBean> datas = adapter.getData();
            // customerId is passed to the home page as its string form.
            MyHomePageActivity.start(context, String.valueOf(datas.get(position).customerId));
        }
    }

}
