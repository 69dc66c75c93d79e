/*
 * Gives grid cells spacing between columns and above each row, with the same total horizontal
 * inset per cell, so every column keeps the same width.
 */
package com.telnemex.pptdaka.common.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为RecyclerView设置Grid布局时的Item之间的间隔
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration{

    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with spacing 10 and 3 spans: the total is 40/3 = 13, giving left/right insets of
        // 10/3, 7/6 and 4/9 for columns 0 to 2, each summing to 13.
        int totalSpacing = (spanCount + 1) * spacing / spanCount;
        outRect.left = spacing * (column + 1) - column * totalSpacing;
        outRect.right = totalSpacing * (column + 1) - spacing * (column + 1);
        outRect.top = spacing;
    }
}
