// Stand-in for FlycoTabLayout (com.flyco.tablayout): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/** A segmented control: equally wide text tabs in a rounded outline, the selected one filled. */
public class SegmentTabLayout extends LinearLayout {

    /**
     * The accent is fixed here, while the library takes its colours from tl_ attributes.
     */
    private static final int ACCENT = 0xFFFF9800;

    private final List<TextView> titles = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(dp(4));
        outline.setStroke((int) dp(1), ACCENT);
        setBackground(outline);
    }

    /**
     * An empty array gives no tabs in this stub, while the library throws IllegalStateException
     * for null or empty titles.
     */
    public void setTabData(String[] tabTitles) {
        removeAllViews();
        titles.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabTitles[i]);
            title.setOnClickListener(v -> onTabClick(position));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titles.add(title);
        }
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    private void updateTabs() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            TextView title = titles.get(i);
            title.setTextColor(selected ? Color.WHITE : ACCENT);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(dp(4));
                fill.setColor(ACCENT);
                title.setBackground(fill);
            } else {
                title.setBackground(null);
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
