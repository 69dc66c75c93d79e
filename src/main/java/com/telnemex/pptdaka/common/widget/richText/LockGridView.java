package com.telnemex.pptdaka.common.widget.richText;

import android.widget.GridView;

/**
 * 确保不会有滚动条出现
 */
public class LockGridView extends GridView {
    /**
     * 536870911 equals Integer.MAX_VALUE >> 2, which fits the 30-bit size field of a MeasureSpec.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest AT_MOST height so that all rows are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(
                536870911,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    protected LockGridView() {
        super(null);
    }
}
