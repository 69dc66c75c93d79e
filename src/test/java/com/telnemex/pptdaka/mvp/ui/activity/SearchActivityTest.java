/*
 * Robolectric tests drive the search screen opened with the suggestion 高考数学. They cover a keyword
 * search with PPT and user counts on the tabs, and a history that is kept across screens and
 * cleared through a confirm dialog. They also check the order of a five-entry history after a
 * repeated keyword, and an empty search that uses the suggestion without keeping it. open() starts
 * the screen from a bare activity and rebuilds it from the captured intent each time, so reopening
 * it is how the tests see the stored history.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.db.SearchHistory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The search screen as the home page's search box opens it: the suggestion as hint. */
    private SearchActivity open() {
        // 高考数学 is the suggestion that the screen shows as its hint and searches when the box is
        // empty.
        SearchActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "高考数学", 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, AppRun.awaitStarted(SearchActivity.class)).setup().get();
        run.settle();
        return search;
    }

    private static List<String> shown(Activity a) {
        // Collects the texts under the content root of the activity's window.
        return HomeViews.texts(a.findViewById(android.R.id.content));
    }

    @Test
    public void aKeywordFindsPptsAndPeopleAndIsKeptInTheHistoryUntilCleared() {
        SearchActivity search = open();
        // Before any search the screen already lists these entries; the assertion message prints
        // every shown text if one is missing.
        assertTrue(shown(search).toString(), shown(search).containsAll(java.util.Arrays.asList("导数", "文言文", "英语作文")));
        EditText box = search.findViewById(R.id.home_search_et);
        box.setText("导数");
        // Fires the IME search action, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // s1 is an effectively final copy for the lambdas, because search is reassigned later.
        SearchActivity s1 = search;
        AppRun.await(() -> shown(s1).containsAll(java.util.Arrays.asList("导数压轴题精讲", "1 PPT", "0 用户")));
        assertTrue(shown(s1).toString(), shown(s1).contains("2讲  9分钟")); // the found PPT's lectures and length in minutes

        // Only the text changes here, with no editor action; the test waits for the user tab's
        // count, and this keyword is expected to be absent from the history below.
        box.setText("同学");
        CommonTabLayout tabs = search.findViewById(R.id.act_search_stl);
        // Matches a count of at least 1 with no leading zero, such as 2 用户.
        AppRun.await(() -> tabs.getTitleView(1).getText().toString().matches("[1-9]\\d* 用户"));
        ((View) tabs.getTitleView(1).getParent()).performClick();
        AppRun.await(() -> shown(s1).containsAll(java.util.Arrays.asList("小P同学", "高三李同学")));

        // The next search screen lists the kept keyword; clearing empties it for good.
        search = open();
        assertTrue(shown(search).contains("导数"));
        assertFalse(shown(search).contains("同学"));
        search.findViewById(R.id.home_search_clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settle lets the clearing finish before the next screen reads the history.
        run.settle();
        search = open();
        assertNull(HomeViews.withText(search.findViewById(R.id.act_home_search_history_rcy), "导数"));
    }

    /** Searching again for a keyword of a full history of five keeps the other four. */
    @Test
    public void searchingAKeptKeywordAgainKeepsTheOtherFour() {
        SearchActivity search = open();
        EditText box = search.findViewById(R.id.home_search_et);
        // Six searches over five distinct keywords, with 丙 repeated last.
        for (String k : new String[]{"甲", "乙", "丙", "丁", "戊", "丙"}) {
            box.setText(k);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            run.settle();
        }
        search = open();
        RecyclerView history = search.findViewById(R.id.act_home_search_history_rcy);
        List<String> kept = new ArrayList<>();
        for (Object h : ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData()) kept.add(((SearchHistory) h).getSearchKeyWords());
        // Newest first: the repeated 丙 moves to the front and leaves its earlier place, so the
        // five distinct keywords all remain.
        assertEquals(Arrays.asList("丙", "戊", "丁", "乙", "甲"), kept);
    }

    @Test
    public void searchingWithAnEmptyBoxSearchesTheSuggestionWithoutKeepingIt() {
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.home_search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Another effectively final copy for the lambda below, since search is reassigned.
        SearchActivity s1 = search;
        // No PPT matches, so the empty-result text names the suggestion.
        AppRun.await(() -> shown(s1).contains("很抱歉!\n没有找到高考数学相关PPT！"));
        // The first request to the search endpoint carried the suggestion as searchName.
        assertEquals("高考数学", run.backend.requests("/api/search/findAlbumOrCustomerList").get(0).query("searchName"));
        search = open();
        // The suggestion searched for an empty box is not added to the history.
        assertNull(HomeViews.withText(search.findViewById(R.id.act_home_search_history_rcy), "高考数学"));
    }
}
