/*
 * Draws a drawable line after each RecyclerView item in a linear list, vertical or horizontal, and
 * reserves room for that line through the item offsets. The constructor picks the drawable and
 * sets up a white paint. onDraw dispatches on the orientation that setOrientation checked.
 * getItemOffsets sizes each item's gap by the drawable's intrinsic height or width, so the drawn
 * line lands inside that gap.
 */
package com.telnemex.pptdaka.common.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnemex.pptdaka.R;

/**
 * 自定义RecyclerView分割线
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute that is read when no divider resource id is passed.
     */
    private static final int[] ATTRS = { android.R.attr.listDivider };
    private Drawable divider;
    private int dividerPadding;
    private int orientation;
    private Paint paint;

    public DividerItemDecoration2(Context context, int orientation, int dividerResId, int dividerPadding) {
        //加载分割线
        if (dividerResId != 0) {
            divider = context.getResources().getDrawable(dividerResId);
        } else {
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }
        this.dividerPadding = dividerPadding;
        paint = new Paint();
        // White fill painted across the full row under an inset divider, so the padded ends show
        // white instead of whatever lies behind the list.
        paint.setColor(context.getResources().getColor(R.color.color_white));
        paint.setStyle(Paint.Style.FILL);    //实心矩形
        paint.setAntiAlias(true);    //去除锯齿
        setOrientation(orientation);
    }

    /**
     * Accepts only the two LinearLayoutManager constants and throws for any other value, so onDraw
     * and getItemOffsets can treat anything not VERTICAL as HORIZONTAL.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * This is the older overload; RecyclerView's default state-taking onDraw forwards to it.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        //使用-1,避免绘制最后一项的的分割线
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts right below the child's bottom margin, in the gap getItemOffsets
            // reserved, and is as tall as the drawable's intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            // With padding, for example a 1080 px wide list with no list padding and
            // dividerPadding 30, the white strip spans 0 to 1080 and the line spans 30 to 1050.
            if (dividerPadding > 0) {
                c.drawRect(left, top, right, bottom, paint);
                //设置Bounds
                divider.setBounds(left + dividerPadding, top, right - dividerPadding, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        //使用-1,避免绘制最后一项的的分割线
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal lines ignore dividerPadding and always run the full padded height of the
            // list.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The bottom gap is reserved for every item, the last one included, even though no
            // line is drawn after the last item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
