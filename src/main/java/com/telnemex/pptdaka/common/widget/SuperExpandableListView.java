/*
 * An ExpandableListView that measures its height against a very large AT_MOST limit, so it sizes
 * to fit all its groups and children instead of scrolling inside itself.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class SuperExpandableListView extends ExpandableListView {


    public SuperExpandableListView(final Context context) {
        super(context);
    }

    public SuperExpandableListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperExpandableListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Let the list take its full height so that it can sit inside a scrolling parent
        final int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
