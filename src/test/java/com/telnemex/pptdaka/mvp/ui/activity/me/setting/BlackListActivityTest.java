/*
 * Checks customer 10001's black list: unblocking and reblocking the seeded blocked user 10002 from
 * its row button, the reload on pause and resume, the empty notice once nobody is blocked, and
 * that thirteen blocked users are all listed. The backend's relations collection is the record
 * checked. rowButton finds the row anew by the user's name each time it is called.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import static com.telnemex.pptdaka.SettingsViews.findText;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * The relation from 10001 to 10002, or null after unblocking has removed it; a blocked
     * relation has relationType 3.
     */
    private JsonObject blockOf10002() {
        for (JsonObject r : run.backend.store().objects("relations")) {
            if ("10001".equals(r.get("customerId").getAsString()) && "10002".equals(r.get("opCustomerId").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /**
     * Fails unless the name is shown. It then walks up from the name's TextView to the first
     * ancestor that holds a remove_blacknames view, so the button comes from the same row as the
     * name.
     */
    private TextView rowButton(BlackListActivity list) {
        View name = findText(list.findViewById(R.id.rcv_visited), "高三李同学");
        assertTrue(name != null && name.isShown());
        View row = name;
        while (row.findViewById(R.id.remove_blacknames) == null) row = (View) row.getParent();
        return row.findViewById(R.id.remove_blacknames);
    }

    /** Signs 10001 in and opens the black list. */
    private ActivityController<BlackListActivity> open() {
        signIn(run, "10001");
        ActivityController<BlackListActivity> controller = Robolectric.buildActivity(BlackListActivity.class,
                new Intent(AppRun.app(), BlackListActivity.class)).setup();
        run.settle();
        return controller;
    }

    /** The black list (PrivacyActivity's row opens it by BlackListActivity.start) lists the blocked user; unblock, block again; coming back lists it from the server again. */
    @Test
    public void removeAndAddAgain() {
        ActivityController<BlackListActivity> controller = open();
        BlackListActivity list = controller.get();

        // The same button toggles: unblocking relabels it 拉黑 and blocking again relabels it 取消拉黑.
        rowButton(list).performClick();
        run.settle();
        assertEquals("取消拉黑！", ShadowToast.getTextOfLatestToast());
        assertEquals("拉黑", rowButton(list).getText().toString());
        // Unblocking deletes the relation outright rather than changing its type.
        assertNull(blockOf10002());

        rowButton(list).performClick();
        run.settle();
        assertEquals("拉黑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("取消拉黑", rowButton(list).getText().toString());
        assertEquals(3, blockOf10002().get("relationType").getAsInt());

        controller.pause().resume();
        run.settle();
        assertEquals("高三李同学", ((TextView) ((View) rowButton(list).getParent()).findViewById(R.id.item_contact_name)).getText().toString());
    }

    /** Unblocking the only blocked user and coming back shows the empty list, not the old row. */
    @Test
    public void unblockedRowGoesOnComingBack() {
        ActivityController<BlackListActivity> controller = open();
        BlackListActivity list = controller.get();
        rowButton(list).performClick();
        run.settle();

        controller.pause().resume();
        run.settle();
        // After the reload the row for 10002 is gone and the empty-list text shows in its place.
        assertNull(findText(list.findViewById(R.id.rcv_visited), "高三李同学"));
        assertTrue(findText(list.findViewById(R.id.rcv_visited), "暂无黑名单!") != null);
    }

    /** With 13 blocked users, all of them are listed, not only a first page of 12. */
    @Test
    public void thirteenBlockedAreAllListed() {
        // i runs from 10 to 21, adding twelve customers (20010 to 20021), each blocked by 10001.
        // With the seeded 10002 that makes 13, one past the 12 that this test treats as a page.
        for (int i = 10; i < 22; i++) {
            run.put("customers", "[{customerId:'200" + i + "',nickname:'学员" + i + "'}]");
            run.put("relations", "[{customerId:'10001',opCustomerId:'200" + i + "',relationType:3}]");
        }
        BlackListActivity list = open().get();
        RecyclerView rows = list.findViewById(R.id.rcv_visited);
        // Counts the adapter's data rather than the laid-out rows.
        assertEquals(13, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }
}
