/*
 * Binds each ChampionBean to one row of item_home_champion_show_layout. The video cover goes into
 * iv_photo through ImageLoader2, and the name and intro fill two text views.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class ChampionAdapter2 extends BaseQuickAdapter<ChampionBean,BaseViewHolder> {

    public ChampionAdapter2(@Nullable List<ChampionBean> data) {
        super(R.layout.item_home_champion_show_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChampionBean item) {
        // The cover URL, the iv_photo view and the value 8 are passed to
        // ImageLoader2.loadTransformedDefault. What the 8 controls is decided inside ImageLoader2.
        ImageLoader2.loadTransformedDefault(item.videoCover, ((ImageView)(helper.getView(R.id.iv_photo))),8);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_intro, item.intro);
    }
}
