/*
 * A Chronometer that can be built from layout XML; its window-visibility override only passes each
 * change on to Chronometer.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
