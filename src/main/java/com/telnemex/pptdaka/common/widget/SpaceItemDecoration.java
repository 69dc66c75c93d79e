/*
 * Used as a RecyclerView item decoration: getItemOffsets writes the one stored value into every
 * side of outRect, so two neighbouring items end up separated by twice that value.
 */
package com.telnemex.pptdaka.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为每个item的四周设置相同的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.left = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
