/*
 * Lists popup-menu options, binding each entry's item text into the caller's row layout.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.main.ImgPopwindowRyBean;

import java.util.List;

/**
 * 图片popwindow adapter
 *
 */

public class ImgPopwindowAdapter extends BaseQuickAdapter<ImgPopwindowRyBean, BaseViewHolder> {

    private Context context;

    public ImgPopwindowAdapter(int layoutResId, @Nullable List<ImgPopwindowRyBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPopwindowRyBean item) {
        // Only the text is bound here, so any row layout passed in must contain pop_text.
        helper.setText(R.id.pop_text,item.item);
    }
}
