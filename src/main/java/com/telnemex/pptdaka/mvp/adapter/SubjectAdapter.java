package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.telnemex.pptdaka.R;

import java.util.List;

/**
 * Single-choice list of subject names.
 */
public class SubjectAdapter extends b_2<String, c_2> {
    /**
     * This starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SubjectAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_subject, data);
    }

    @Override
    protected void a(c_2 helper, String item) {
        helper.a(R.id.tv_subject, item).d(R.id.tv_subject, helper.getLayoutPosition() == selectedPosition ? b.getResources().getColor(R.color.color_2AAEFF) : b.getResources().getColor(R.color.text_66));
    }

    /**
     * This does not refresh the list; the caller must notify the adapter for the new color to
     * show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
