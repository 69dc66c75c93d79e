/*
 * Spaces grid items and paints the gaps with one solid color. getItemOffsets leaves edgeInset to
 * the right of every cell except the last column and below every cell except the last row. onDraw
 * then paints, for each visible child, a horizontal strip under it and a vertical strip to its
 * right, each edgeInset thick, with ends pulled in by halfSpacing at the grid's outer edges. Row
 * and column are worked out from the adapter position and the span count, treating each position
 * as one cell.
 */
package com.telnemex.pptdaka.common.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridMarginDecoration extends RecyclerView.ItemDecoration{

    private Drawable dividerDrawable;
    private int edgeInset;
    private int halfSpacing;

    /**
     * dividerColor is an ARGB color value. halfSpacing is how far the strips stop short of the
     * grid's outer edges.
     */
    public GridMarginDecoration(int dividerColor, int edgeInset, int halfSpacing) {
        this.edgeInset = edgeInset;
        this.halfSpacing = halfSpacing;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(dividerColor);
        dividerDrawable = gradientDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        boolean isLastColumn = isLastColumn(position, spanCount);
        boolean isLastRow = isLastRow(position, spanCount, itemCount);
        // Only the right and bottom sides get space, so a 3-span grid with edgeInset 8 gives
        // positions 0 and 1 a right gap of 8 and position 2 none.
        outRect.set(0, 0, isLastColumn ? 0 : edgeInset, isLastRow ? 0 : edgeInset);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View child = parent.getChildAt(childIndex);
            int childPosition = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) child.getLayoutParams();
            drawRowDivider(canvas, child, spanCount, childPosition, param);
            drawColumnDivider(canvas, child, spanCount, childPosition, itemCount, param);
        }
    }

    private void drawRowDivider(Canvas canvas, View view, int spanCount, int position, RecyclerView.LayoutParams param) {
        boolean firstColumn = isFirstColumn(position, spanCount);
        boolean lastColumn = isLastColumn(position, spanCount);
        final int dividerLeft = view.getLeft() - param.leftMargin + (firstColumn ? halfSpacing : 0);
        // Outside the last column the strip runs edgeInset past the right margin, filling the
        // corner where this row gap meets the next column gap.
        final int dividerRight = view.getRight() + param.rightMargin + (lastColumn ? -halfSpacing : edgeInset);
        final int dividerTop = view.getBottom() + param.bottomMargin;
        final int dividerBottom = dividerTop + edgeInset;

        dividerDrawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
        dividerDrawable.draw(canvas);
    }

    private void drawColumnDivider(Canvas canvas, View view, int spanCount, int position, int itemCount, RecyclerView.LayoutParams param) {
        boolean firstRow = isFirstRow(position, spanCount);
        boolean lastRow = isLastRow(position, spanCount, itemCount);
        // Column strips start halfSpacing lower in the first row and end halfSpacing higher in the
        // last row.
        final int dividerTop = view.getTop() - param.topMargin + (firstRow ? halfSpacing : 0);
        final int dividerBottom = view.getBottom() + param.bottomMargin - (lastRow ? halfSpacing : 0);
        final int dividerLeft = view.getRight() + param.rightMargin;
        final int dividerRight = dividerLeft + edgeInset;

        dividerDrawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
        dividerDrawable.draw(canvas);
    }

    private boolean isFirstRow(int position, int spanCount) {
        return position < spanCount;
    }

    private boolean isLastRow(int position, int spanCount, int count) {
        // Example: 7 items in 3 spans leave remainder 1, so only position 6 is in the last row; 6
        // items leave remainder 0, so positions 3 to 5 are.
        final int remainder = count % spanCount;
        final int bottomLineCount = remainder == 0 ? spanCount : remainder;
        return position >= count - bottomLineCount;
    }

    private boolean isFirstColumn(int position, int spanCount) {
        return position % spanCount == 0;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Example with 3 spans: positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }


    /**
     * 获取RecyclerView的spanCount
     *
     * @param parent RecyclerView
     * @return span count
     */
    private int getSpanCount(RecyclerView parent) {
        // Any other layout manager has no span count, so the decoration throws rather than
        // guessing one.
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            throw new UnsupportedOperationException(
                    "The ChampionClassroomExclusiveMarginDecoration can only be used in the RecyclerView which use a " +
                            "GridLayoutManager or StaggeredGridLayoutManager");
        }
    }

}
