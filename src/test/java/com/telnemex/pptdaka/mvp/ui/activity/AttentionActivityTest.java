/*
 * Follows a user from their home page, then unfollows from one's own follow list, checking labels,
 * lists and the backend's follows records at each step. The follow made first is what produces the
 * fans entry, the follow count of 1 and the later unfollow, so the steps must run in this order.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.findText;
import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** Follow from a home page: the followed user's fans list shows the follower, one's own follow list the followed;
     *  unfollow from that list (after the confirm dialog) empties it. */
    @Test
    public void followThenUnfollowFromTheList() {
        signIn(run, "10001");
        MyHomePageActivity page = PostViews.openHomePage(run, "10002");
        // The follow button turns to 已关注, and one record from 10001 to 10002 is stored.
        page.findViewById(R.id.data_edition).performClick();
        run.settle();
        assertEquals("已关注", text(page, R.id.data_edition));
        assertEquals("10002", run.backend.store().find("follows", "customerId", "10001").get("targetCustomerId").getAsString());

        page.findViewById(R.id.myfans_tv).performClick();
        AttentionActivity fans = open(run, AttentionActivity.class);
        assertTrue(shows(fans, "Ta的粉丝"));
        assertTrue(shows(fans, "小P同学"));

        // Null opens the signed-in user's own page; its follow count of 1 comes from the follow
        // just made.
        MyHomePageActivity mine = PostViews.openHomePage(run, null);
        assertEquals("1", text(mine, R.id.attention));
        mine.findViewById(R.id.my_attention_tv).performClick();
        AttentionActivity follows = open(run, AttentionActivity.class);
        assertTrue(shows(follows, "高三李同学"));
        findText(follows.findViewById(R.id.attention_rv), "已关注").performClick();
        // The unfollow needs the confirm dialog's yes button. Afterwards the store's follows list
        // must be empty and the screen must show the empty-list text.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        run.settle();
        assertTrue(run.backend.store().list("follows").size() == 0);
        assertFalse(shows(follows, "高三李同学"));
        assertTrue(shows(follows, "Ta还没有关注别人!"));
    }
}
