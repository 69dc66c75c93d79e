package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;

import java.util.List;

public class SingleChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The first item starts selected.
     */
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    public SingleChoiceAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Position captured at bind time for use in the click handler below.
        int myPosition = helper.getPosition();
        // A recycled row may still show an earlier row's check, so every row is set here.
        helper.setChecked(R.id.item_report_dynamic_rb, helper.getPosition() == selectedPosition);
        helper.setText(R.id.item_report_dynamic_rb, item);
        helper.setOnClickListener(R.id.item_report_dynamic_rb, v -> {
            // Clicking the already selected row does nothing.
            if (myPosition == selectedPosition) return;
            // The two buttons are toggled directly instead of rebinding, so the old row is looked
            // up through the layout manager; it has no view while scrolled out, and is set when
            // bound again.
            View oldRow = recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
            RadioButton curRb = helper.getView(R.id.item_report_dynamic_rb);
            if (oldRow != null) ((RadioButton) oldRow.findViewById(R.id.item_report_dynamic_rb)).setChecked(false);
            curRb.setChecked(true);
            selectedPosition = myPosition;
        });
    }
}
