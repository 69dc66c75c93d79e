// Stand-in for percent-support-extends (com.zhy.android.percent.support): only the members this app calls.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children may give their width and height as a share of this layout's
 * size: app:layout_widthPercent / app:layout_heightPercent as "NN%" (of the same side), "NN%w" (of
 * the width) or "NN%h" (of the height).
 */
public class PercentRelativeLayout extends RelativeLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int w = share(lp.widthPercent, width, height, false);
                int h = share(lp.heightPercent, width, height, true);
                if (w >= 0) lp.width = w;
                if (h >= 0) lp.height = h;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** -1 when no percent is given or the base side is unknown. */
    private static int share(String percent, int width, int height, boolean ofHeight) {
        if (percent == null || !percent.contains("%")) return -1;
        try {
            float value = Float.parseFloat(percent.substring(0, percent.indexOf('%')).trim());
            String base = percent.substring(percent.indexOf('%') + 1).trim();
            // A base like "%sw" or "%sh" falls through to the same side of this layout here, while
            // the library measures those against the screen size.
            int size = base.startsWith("w") ? width : base.startsWith("h") ? height : (ofHeight ? height : width);
            return size <= 0 ? -1 : (int) (size * value / 100f);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Only the width and height percents are read here; the library also accepts percent margins,
     * paddings and text sizes.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        String widthPercent;
        String heightPercent;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs != null) {
                widthPercent = attrs.getAttributeValue(APP_NS, "layout_widthPercent");
                heightPercent = attrs.getAttributeValue(APP_NS, "layout_heightPercent");
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
