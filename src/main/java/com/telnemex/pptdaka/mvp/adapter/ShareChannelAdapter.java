/*
 * Renders share targets as text labels with their icon drawn above the text. Unless compact mode
 * is turned on, each item's layout params are widened to wrap content, with 30-pixel side margins.
 * In compact mode the layout's own params are left untouched.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.main.ShareChannelBean;

import java.util.List;

public class ShareChannelAdapter extends BaseQuickAdapter<ShareChannelBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    //是否是紧凑型
    private boolean compactMode = false;

    public ShareChannelAdapter(int layoutResId, @Nullable List<ShareChannelBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareChannelBean item) {
        // item.icon is a drawable resource id loaded through the application context. Bounds must
        // be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws nothing without them.
        Drawable drawable = TelnemexApp.getAppContext().getResources().getDrawable(item.icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (!compactMode) {
            // The params object is edited in place rather than reassigned, and the margins are raw
            // pixels, not dp.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.rightMargin = 30;
            layoutParams.leftMargin = 30;
        }

        ((TextView) helper.getView(R.id.share_item_tv)).setCompoundDrawables(null, drawable, null, null);
        helper.setText(R.id.share_item_tv, item.title);
    }

    /**
     * 设置紧凑型
     */
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }
}
