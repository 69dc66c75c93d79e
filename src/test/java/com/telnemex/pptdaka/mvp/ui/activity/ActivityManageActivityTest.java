/*
 * Drives the expert's activity-management screen end to end against the test backend, checking
 * both the rows it shows and the records the backend keeps. rows() turns the RecyclerView's
 * laid-out children into "title state operation" strings, and activity() looks a record up by its
 * activityId in the backend store, so each step compares the screen with the server. The first
 * test runs list, take offline, delete and publish as one sequence, so each assertion depends on
 * the state the step before left. The second checks which page a reload asks for.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.returnResult;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityManageActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Reads only the children the RecyclerView has laid out, not the whole adapter, so rows
     * scrolled out of view are missed. Children with no title view are skipped and add no entry.
     * For example, a row titled A in state B with button C yields "A B C".
     */
    private static List<String> rows(ActivityManageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_activity);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_activity_title) == null) continue;
            out.add(text(row, R.id.tv_activity_title) + " " + text(row, R.id.tv_activity_state) + " " + text(row, R.id.tv_operation));
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the backend's stored record for the id, or null once it is gone, which the delete
     * step relies on.
     */
    private JsonObject activity(String id) {
        return run.backend.store().find("activities", "activityId", id);
    }

    /** 活动管理 (on an expert's own page, above the posts): lists my activities; takes one offline, deletes another, publishes a new one. */
    @Test
    public void listsTakesOfflineDeletesAndPublishes() {
        signIn(run, "10001");
        MyHomePageActivity home = PostViews.openHomePage(run, null);
        PostViews.tapTab(run, home, "1 动态");
        assertTrue(SettingsViews.shows(home, "暑期数学训练营"));
        SettingsViews.findText(home.findViewById(R.id.rv_dynamic_list), "活动管理").performClick();
        ActivityManageActivity screen = SettingsViews.open(run, ActivityManageActivity.class);
        // The operation button follows the state: the listed activity (已上架) offers 下架 and the
        // rejected one (被驳回) offers 删除.
        assertEquals(Arrays.asList("暑期数学训练营 已上架 下架", "英语早读打卡 被驳回 删除"), rows(screen));

        RecyclerView list = screen.findViewById(R.id.rv_activity);
        // Taking the first row offline sets its stored state to 3 and turns its button into 删除,
        // while the row keeps its place.
        list.getChildAt(0).findViewById(R.id.tv_operation).performClick();
        run.settle();
        assertEquals(3, activity("3001").get("state").getAsInt());
        assertEquals(Arrays.asList("暑期数学训练营 已下架 删除", "英语早读打卡 被驳回 删除"), rows(screen));

        // Deleting the second row removes the record from the store and the row from the list,
        // leaving a single entry.
        list.getChildAt(1).findViewById(R.id.tv_operation).performClick();
        run.settle();
        assertNull(activity("3002"));
        assertEquals(Arrays.asList("暑期数学训练营 已下架 删除"), rows(screen));

        screen.findViewById(R.id.tv_publish_activity).performClick();
        // The publish tap starts the form through an intent; the test waits for that intent and
        // then builds the form itself.
        ReleaseActivitiesActivity release = Robolectric.buildActivity(ReleaseActivitiesActivity.class,
                AppRun.awaitStarted(ReleaseActivitiesActivity.class)).setup().get();
        release.<EditText>findViewById(R.id.et_activity_title).setText("物理实验开放日");
        release.<EditText>findViewById(R.id.et_activity_url).setText("https://lab.example/open");
        release.<EditText>findViewById(R.id.et_activity_contacts).setText("陈老师");
        release.<EditText>findViewById(R.id.et_activity_phone).setText("13800004444");
        release.<EditText>findViewById(R.id.et_activity_introduction).setText("带你动手做十个实验");
        release.findViewById(R.id.tv_commit).performClick();
        run.settle();
        JsonObject added = run.backend.store().find("activities", "title", "物理实验开放日");
        assertEquals("https://lab.example/open", added.get("url").getAsString());
        assertEquals("陈老师 13800004444 带你动手做十个实验", added.get("contactName").getAsString() + " "
                + added.get("contactInfo").getAsString() + " " + added.get("introduction").getAsString());
        // The form finishes with RESULT_OK. returnResult hands that result back to the management
        // screen, which reloads and puts the new activity first, pending review (待审核).
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        assertEquals(true, release.isFinishing());

        returnResult(run, release, screen);
        assertEquals(Arrays.asList("物理实验开放日 待审核 删除", "暑期数学训练营 已下架 删除"), rows(screen));
    }

    /** After a second page was loaded, a reload (back from publishing) asks for the first page again. */
    @Test
    public void aReloadAfterTheSecondPageStartsAtTheFirst() {
        signIn(run, "10001");
        // Twelve copies of activity 3001, with ids 3100 to 3111, make the list long enough to need
        // a second page.
        for (int i = 0; i < 12; i++) {
            JsonObject a = activity("3001").deepCopy();
            a.addProperty("activityId", String.valueOf(3100 + i));
            run.backend.store().list("activities").add(a);
        }
        String path = "/api/activity/getActivityByCustomerId";
        ActivityManageActivity screen = Robolectric.buildActivity(ActivityManageActivity.class).setup().get();
        run.settle();
        RecyclerView list = screen.findViewById(R.id.rv_activity);
        // Scrolling to the last loaded row triggers the next-page request. requests(path) then
        // holds the first load at index 0 and the second page at index 1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.await(() -> run.backend.requests(path).size() == 2);
        run.settle();
        assertEquals("2", run.backend.requests(path).get(1).param("pageIndex"));

        // A RESULT_OK return, as from publishing, must start over at pageIndex 1 (request index 2)
        // instead of carrying on from where paging stopped.
        screen.onActivityResult(0, Activity.RESULT_OK, null);
        run.settle();
        assertEquals("1", run.backend.requests(path).get(2).param("pageIndex"));
    }
}
