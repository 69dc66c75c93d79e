package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 新建一个类  FullyRecycleView  继承 RecyclerView类
 */
public class FullyRecycleView extends RecyclerView {

    public FullyRecycleView(Context context) {
        super(context);
    }

    public FullyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with a very large AT_MOST height so every item is laid out.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30 bits.
        // MAX_VALUE >> 2 is 536870911.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
