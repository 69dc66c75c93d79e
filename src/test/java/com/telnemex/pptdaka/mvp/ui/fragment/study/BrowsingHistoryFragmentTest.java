/*
 * Tests the study tab's browsing-history page for customer 10001. The page should list the played
 * course and section. Its delete screen is opened with the same intent the app sends, and then
 * exercised three ways: with nothing selected it sends nothing, with two rows selected it removes
 * exactly those records from the backend's "studyRecords", and going back returns RESULT_OK to the
 * caller.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.DelBrowsingHistoryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Gives the study ids of customer 10001's records, sorted so the comparison does not depend on
     * the store's order; with the seed this starts as [1, 2, 3].
     */
    private List<Long> studyIds() {
        return run.backend.store().objects("studyRecords").stream()
                .filter(r -> "10001".equals(r.get("customerId").getAsString()))
                .map(r -> r.get("studyId").getAsLong()).sorted().collect(Collectors.toList());
    }

    @Test
    public void historyListsWhatWasPlayedAndBatchDeleteRemovesTheChosenOnTheServer() {
        SettingsViews.signIn(run, "10001");
        MyStudyFragment study = StudyViews.startOnStudyTab(run);
        View root = study.getView();
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager is the history page; the run is settled after switching so the page
        // and its list are there before the lookup.
        run.settle();
        // The history fragment is picked out of the child fragments by type, not by index.
        BrowsingHistoryFragment history = (BrowsingHistoryFragment) study.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BrowsingHistoryFragment).findFirst().get();
        RecyclerView list = history.getView().findViewById(R.id.recycler_view);
        // Both the course title and the section title are awaited, because the list fills only
        // after its request answers.
        AppRun.await(() -> HomeViews.texts(list).containsAll(java.util.Arrays.asList("函数与导数专题精讲", "第2节 单调性与极值")));

        // "删除" sits on the pinned header the list draws over itself; the screen it opens, with the
        // intent the app sends (BrowsingHistoryFragment.openDeleteScreen).
        Bundle bundle = new Bundle();
        bundle.putString("title", "删除学习历史");
        // The data is copied into an ArrayList, a Serializable type, so it can travel through
        // putSerializable; a plain List reference could not.
        bundle.putSerializable("key_resource", new ArrayList<>(((BaseQuickAdapter<MyStudyBean, ?>) list.getAdapter()).getData()));
        // Request code 100 is the one under which the result is checked at the end.
        ContainerActivity.startForResult(history.getActivity(), DelBrowsingHistoryFragment.class.getName(), bundle, 100);
        Intent opened = AppRun.awaitStarted(ContainerActivity.class);
        // "key_fragment" names the fragment class the container will host, so this confirms the
        // delete screen was asked for.
        assertEquals(DelBrowsingHistoryFragment.class.getName(), opened.getStringExtra("key_fragment"));
        ContainerActivity del = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        run.settle();
        RecyclerView rows = del.findViewById(R.id.recycler_view);
        // Three rows, one for each seeded record with ids 1, 2 and 3.
        AppRun.await(() -> rows.getChildCount() == 3);

        // Nothing chosen: nothing is sent.
        del.findViewById(R.id.remove_tv).performClick();
        run.settle();
        // An empty selection must leave all three records on the server.
        assertEquals(java.util.Arrays.asList(1L, 2L, 3L), studyIds());

        // Tapping rows 0 and 1 selects them; the assertion below shows they hold records 2 and 3,
        // so [1, 2, 3] becomes [1].
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        del.findViewById(R.id.remove_tv).performClick();
        run.settle();
        assertEquals(Collections.singletonList(1L), studyIds());

        // After a delete, going back must finish with RESULT_OK for the history page that started
        // this screen with code 100.
        del.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(del).getResultCode());
    }
}
