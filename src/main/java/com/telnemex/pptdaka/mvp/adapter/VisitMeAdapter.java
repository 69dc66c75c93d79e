package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.List;

/**
 * Visitors list. In select mode a tap toggles the row's check mark; otherwise it opens that
 * visitor's home page.
 */
public class VisitMeAdapter extends b_2<VisiteMeFrgRyBean, c_2> implements b_2.b_3 {

    private Context context;
    private boolean selectMode = false;

    /**
     * This constructor leaves selectMode false.
     */
    public VisitMeAdapter(int layoutResId, @Nullable List<VisiteMeFrgRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        a(this);
    }

    /**
     * selectMode is fixed at construction; there is no setter.
     */
    public VisitMeAdapter(int layoutResId, @Nullable List<VisiteMeFrgRyBean> data, Context context, boolean selectMode) {
        super(layoutResId, data);
        this.selectMode = selectMode;
        this.context = context;
        a(this);

    }

    @Override
    protected void a(c_2 helper, VisiteMeFrgRyBean item) {

        // This runs on every bind, so recycled rows follow the adapter's mode.
        if (selectMode) {
            helper.a(R.id.select_img, true);
        } else {
            helper.a(R.id.select_img, false);
        }

        // The check icon is assigned even when select mode is off, so it is already correct if the
        // mode is shown.
        if (item.isSeleted) {
            ((ImageView) helper.b(R.id.select_img)).setImageDrawable(context.getResources().getDrawable(R.drawable.common_icon_selected));
        } else {
            ((ImageView) helper.b(R.id.select_img)).setImageDrawable(context.getResources().getDrawable(R.drawable.common_icon_unselect));
        }

        ImageView headerImg = (ImageView) helper.b(R.id.header_img);
        ImageLoader2.loadCircle(item.photo, headerImg);

        String friendlyTime = FormatUtils.friendlyTime(DateUtils.formatDateTime(item.createTime));
        helper.a(R.id.time_tv, friendlyTime);

        if (!TextUtils.isEmpty(item.nickname)) {
            helper.a(R.id.id_tv, item.nickname);
        }

        if (!TextUtils.isEmpty(item.job)) {
            helper.a(R.id.telnemex_tv, true);
            helper.a(R.id.telnemex_tv, item.job);
        } else {
            helper.a(R.id.telnemex_tv, false);
        }

        // Only isCertified == 1 gets the orange name color. Every other value resets it to the
        // default, so recycled rows do not keep the highlight.
        if (item.isCertified == 1) {
            helper.d(R.id.id_tv, context.getResources().getColor(R.color.color_FF9800));
        } else {
            helper.d(R.id.id_tv, context.getResources().getColor(R.color.text_101010));
        }
    }

    @Override
    public void b(b_2 adapter, View view, int position) {
        // Toggling mutates the bean in the adapter's own list, so the selection survives
        // rebinding.
        if (selectMode) {
            List<VisiteMeFrgRyBean> datas = adapter.i();
            if (datas.get(position).isSeleted) {
                datas.get(position).isSeleted = false;
            }else {
                datas.get(position).isSeleted = true;
            }
            // The whole list is refreshed, not just the tapped row.
            adapter.notifyDataSetChanged();
        } else {
            // customerId is passed as a string, so the id reaches the page as text.
            List<VisiteMeFrgRyBean> datas = adapter.i();
            MyHomePageActivity.start(context, String.valueOf(datas.get(position).customerId));
        }
    }

}
