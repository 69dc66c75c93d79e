package com.telnemex.pptdaka;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** What a user of the Home tab's screens sees and does: the texts shown, a tap on a banner page, a pull to refresh. */
public final class HomeViews {
    private HomeViews() {
    }

    /** Texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row (the RecyclerView's item) that shows text. */
    public static void tapRow(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Turns a banner (MZBannerView) to its page at position and taps it. */
    public static void tapBannerPage(ViewGroup banner, int position) throws Exception {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        AppRun.await(() -> true);
        Method infoForChild = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
        infoForChild.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object info = infoForChild.invoke(pager, pager.getChildAt(i));
            Field pos = info.getClass().getDeclaredField("position");
            pos.setAccessible(true);
            if (pos.getInt(info) == position) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** A pull on the layout: it shows refreshing and tells its listener, as a finger's pull does. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
