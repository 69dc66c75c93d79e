package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.robolectric.Robolectric;

/** What a user of the people and posts screens does: open a home page, turn to its posts, write in the comment popup. */
public final class PostViews {
    private PostViews() {
    }

    /** Opens a home page as the app does (MyHomePageActivity.start; null: one's own) and lets it load. */
    public static MyHomePageActivity openHomePage(AppRun run, String customerId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyHomePageActivity.start(from, customerId);
        MyHomePageActivity page = Robolectric.buildActivity(MyHomePageActivity.class,
                AppRun.awaitStarted(MyHomePageActivity.class)).setup().get();
        run.settle();
        return page;
    }

    /** Taps the home page's tab with this title (e.g. "2 动态") and lets its posts load. */
    public static void tapTab(AppRun run, MyHomePageActivity page, String title) {
        View tab = findText(page.findViewById(R.id.frag_contact_stl), title);
        if (tab == null) throw new AssertionError("no tab " + title);
        ((View) tab.getParent()).performClick();
        run.settle();
    }

    /** Whether the list's first post row (below an expert's activity header) shows this text. */
    public static boolean firstRowShows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_activity_manage) == null) return findText(row, text) != null;
        }
        return false;
    }

    /** Writes text in the comment popup (PublishCommentPopup) the last tap opened and sends it. */
    public static void sendInPopup(AppRun run, String text) {
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_notes)).setText(text);
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        run.settle();
    }
}
