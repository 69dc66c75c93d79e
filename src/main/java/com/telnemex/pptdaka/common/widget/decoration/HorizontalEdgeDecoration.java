/*
 * Gives each item of a horizontal list a left gap of spacing. The last adapter position also gets
 * a matching right gap, so the row ends with the same margin it starts with.
 */
package com.telnemex.pptdaka.common.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalEdgeDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public HorizontalEdgeDecoration(int space) {
        spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        int left = spacing;
        int right = (itemCount - 1 == itemPosition) ? spacing : 0;
        outRect.set(left, 0, right, 0);
    }

}
