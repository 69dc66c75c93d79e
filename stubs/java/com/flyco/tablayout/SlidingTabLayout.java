// Stand-in for FlycoTabLayout (com.flyco.tablayout): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable strip of text tabs tied to a ViewPager: a tap switches the page, a page change
 * moves the selection, and a line marks the selected tab. Each tab is a RelativeLayout holding
 * its title TextView.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFFF9800;
    private static final int NORMAL_COLOR = 0xFF666666;
    /** Up to this many tabs share the width equally; more tabs scroll. */
    private static final int EQUAL_WIDTH_TABS = 4;

    private final LinearLayout tabsContainer;
    private final List<TextView> titles = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;
    private final int selectedColor;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = SELECTED_COLOR;
        // Only tl_textSelectColor is read here, while the library also reads other tl_ attributes
        // such as tl_indicator_color, which this indicator ignores.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"tl_textSelectColor".equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            color = res != 0 ? context.getResources().getColor(res) : attrs.getAttributeIntValue(i, color);
        }
        selectedColor = color;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page, titled by the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // A null adapter gives no tabs in this stub, while the library throws
        // IllegalStateException.
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] pageTitles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            pageTitles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, pageTitles);
    }

    /** Builds one tab per title; tab i shows page i. */
    public void setViewPager(ViewPager vp, String[] tabTitles) {
        // The titles are not checked against the page count here, while the library throws
        // IllegalStateException when they are empty or their count differs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        titles.clear();
        boolean equal = tabTitles.length <= EQUAL_WIDTH_TABS;
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTitles.length; i++) {
            final int position = i;
            RelativeLayout tab = new RelativeLayout(getContext());
            if (!equal) tab.setPadding(pad, 0, pad, 0); // equal-width tabs centre their title in the whole width
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabTitles[i]);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, titleParams);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, equal
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        currentTab = Math.min(vp.getCurrentItem(), Math.max(0, titles.size() - 1));
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        select(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return titles.size();
    }

    public TextView getTitleView(int tab) {
        return tab >= 0 && tab < titles.size() ? titles.get(tab) : null;
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void select(int position) {
        currentTab = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == currentTab ? selectedColor : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float inset = 10 * density;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - 2 * density, tab.getRight() - inset, getHeight(), indicatorPaint);
    }

    /**
     * The indicator here only jumps on selection, while the library slides it as the page scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
