/*
 * Lists subject names as plain text rows, painting the row at selectedPosition in an accent colour
 * and the rest in grey.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until this is changed.
     */
    private int selectedPosition;

    public SubjectAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_subject, item).setTextColor(R.id.tv_subject, helper.getLayoutPosition() == selectedPosition ? mContext.getResources().getColor(R.color.color_2AAEFF) : mContext.getResources().getColor(R.color.text_66));
    }

    /**
     * Only stores the index; the caller must notify the adapter afterwards for the colours to
     * update.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
