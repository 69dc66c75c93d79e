/*
 * Shows each hot-search entry's valueName as a tag in a layout chosen by the caller.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.net.HotSearchBean;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {

    /**
     * Because the layout id is passed in, differently styled tag lists can share this adapter,
     * provided each layout contains item_home_search_tag_content.
     */
    public HotSearchAdapter(@LayoutRes int layoutResId, @Nullable List<HotSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean item) {
        helper.setText(R.id.item_home_search_tag_content,item.valueName);
    }
}
