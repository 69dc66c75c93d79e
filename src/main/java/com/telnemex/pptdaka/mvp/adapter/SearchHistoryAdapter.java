/*
 * Shows each saved search keyword and registers the close icon as a child-click target so the host
 * can delete that entry. The constructor takes a raw List whose elements are bound as
 * SearchHistory.
 */
package com.telnemex.pptdaka.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.db.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.item_home_search_history_text, item.getSearchKeyWords());
        helper.addOnClickListener(R.id.iv_close);
    }

}
