// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): only the members this app calls.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Keeps the header of the section at the top of the list drawn over the list (rows of the
 * header view type start a section); the next header pushes it up as it arrives. The pinned copy
 * is a view holder of its own, bound by the adapter to the header's item. Taps on it go to the
 * listener instead of the rows below.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerType;
    private final int dividerId;
    private final boolean dividerEnabled;
    private final int[] clickIds;
    private final boolean headerClickDisabled;
    private final OnHeaderClickListener listener;

    private RecyclerView recyclerView;
    private Drawable divider;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private int pinnedTop;

    private PinnedHeaderItemDecoration(Builder builder) {
        headerType = builder.headerType;
        dividerId = builder.dividerId;
        dividerEnabled = builder.dividerEnabled;
        clickIds = builder.clickIds;
        headerClickDisabled = builder.headerClickDisabled;
        listener = builder.listener;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = divider(parent);
        if (d != null) {
            outRect.set(0, 0, 0, d.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable d = divider(parent);
        if (d == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            d.setBounds(child.getLeft(), top, child.getRight(), top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        pinnedPosition = RecyclerView.NO_POSITION;
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int header = first;
        while (header >= 0 && adapter.getItemViewType(header) != headerType) {
            header--;
        }
        if (header < 0) {
            return;
        }
        View pinned = bindPinned(parent, adapter, header);
        // The next header on screen pushes the pinned one up.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && pos > header && adapter.getItemViewType(pos) == headerType) {
                if (child.getTop() < pinned.getHeight()) {
                    offset = child.getTop() - pinned.getHeight();
                }
                break;
            }
        }
        pinnedPosition = header;
        pinnedTop = parent.getPaddingTop() + offset;
        c.save();
        c.translate(parent.getPaddingLeft(), pinnedTop);
        pinned.draw(c);
        c.restore();
    }

    @SuppressWarnings("unchecked")
    private View bindPinned(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, headerType);
        }
        adapter.bindViewHolder(pinnedHolder, position);
        View view = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private Drawable divider(RecyclerView parent) {
        if (!dividerEnabled || dividerId == 0) {
            return null;
        }
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerId);
        }
        return divider;
    }

    private void attach(RecyclerView parent) {
        if (recyclerView == parent) {
            return;
        }
        recyclerView = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View hit = hitView(e);
                if (hit != null && listener != null) {
                    listener.onHeaderClick(hit, hit.getId(), pinnedPosition);
                }
                return hit != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View hit = hitView(e);
                if (hit != null && listener != null) {
                    listener.onHeaderLongClick(hit, hit.getId(), pinnedPosition);
                }
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (!insidePinned(e)) {
                    return false;
                }
                detector.onTouchEvent(e);
                // Taps on the pinned header never reach the row drawn under it.
                return e.getAction() == MotionEvent.ACTION_UP;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
            }
        });
    }

    private boolean insidePinned(MotionEvent e) {
        if (pinnedHolder == null || pinnedPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        View view = pinnedHolder.itemView;
        float y = e.getY() - pinnedTop;
        float x = e.getX() - recyclerView.getPaddingLeft();
        return y >= 0 && y < view.getHeight() && x >= 0 && x < view.getWidth();
    }

    /** The registered view under the touch, else the header itself (unless header taps are off). */
    private View hitView(MotionEvent e) {
        if (!insidePinned(e)) {
            return null;
        }
        View header = pinnedHolder.itemView;
        int x = (int) (e.getX() - recyclerView.getPaddingLeft());
        int y = (int) (e.getY() - pinnedTop);
        if (clickIds != null) {
            for (int id : clickIds) {
                View v = header.findViewById(id);
                if (v != null && v.getVisibility() == View.VISIBLE && contains(header, v, x, y)) {
                    return v;
                }
            }
        }
        return headerClickDisabled ? null : header;
    }

    private static boolean contains(View root, View v, int x, int y) {
        int left = 0;
        int top = 0;
        View cur = v;
        while (cur != null && cur != root) {
            left += cur.getLeft();
            top += cur.getTop();
            cur = cur.getParent() instanceof View ? (View) cur.getParent() : null;
        }
        return x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight();
    }

    public static class Builder {
        private final int headerType;
        private int dividerId;
        private boolean dividerEnabled = true;
        private int[] clickIds;
        private boolean headerClickDisabled = true;
        private OnHeaderClickListener listener;

        /** headerType: the adapter view type of the rows that start a section. */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enable) {
            this.dividerEnabled = enable;
            return this;
        }

        /** Views of the header, by id, whose taps are reported on their own. */
        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        public Builder disableHeaderClick(boolean disable) {
            this.headerClickDisabled = disable;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
