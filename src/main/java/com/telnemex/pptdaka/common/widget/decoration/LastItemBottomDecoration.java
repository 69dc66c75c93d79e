/*
 * Adds spacing below only the item at the last adapter position and gives every other item no
 * offset, so a list ends with extra room under its final row.
 */
package com.telnemex.pptdaka.common.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**最后一行底部间隙*/
public class LastItemBottomDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public LastItemBottomDecoration(int spacing) {
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        int lastItemPosition = itemCount - 1;
        int adapterPosition = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, lastItemPosition == adapterPosition ? spacing : 0);
    }
}
