/*
 * Signed in as 10001, opens the home page of customer 10002 and checks the profile fields, the
 * follow button and the PPT tab. After switching tabs it checks the posts, and finally the visit
 * the server records.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHomePageActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** Another user's home page: their info and follow button, their PPTs on the first tab, their posts on the "动态" tab; the visit is kept. */
    @Test
    public void showsUserInfoAndPosts() {
        signIn(run, "10001");
        MyHomePageActivity page = PostViews.openHomePage(run, "10002");
        assertEquals("高三李同学", text(page, R.id.nikename_tv));
        assertEquals("女", text(page, R.id.sex_tv));
        // The follow button shows its not-yet-following label.
        assertEquals("+ 关注", text(page, R.id.data_edition));
        assertTrue(shows(page, "导数压轴题精讲"));
        assertTrue(shows(page, "3 课程"));

        // The tab label carries the post count, so it is matched as "2 动态".
        PostViews.tapTab(run, page, "2 动态");
        assertTrue(shows(page, "今天背完了三十个单词"));
        assertTrue(shows(page, "物理错题整理完了"));
        // Opening another user's page stores an access whose visitorId is the viewer, 10001.
        assertNotNull(run.backend.store().find("accesses", "visitorId", "10001"));
    }
}
