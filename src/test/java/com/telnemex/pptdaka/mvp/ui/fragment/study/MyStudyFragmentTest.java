/*
 * Covers the study tab in both login states. Signed in, it shows today's card, with study minutes,
 * sections, comments and an encouragement text, plus the purchased courses and their count. Signed
 * out, it shows the login prompt, hides the study card and opens LoginActivity from its button.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyStudyFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void signedInShowsTodaysCardAndThePurchasedCourses() {
        // Two purchases by customer 10001, courses 102 and 104, which is where "2 课程" awaited
        // below comes from.
        run.put("purchases", "[{customerId:'10001',courseId:102,courseStatus:1,recordDate:'@now-10d',endDate:'@now+355d'},"
                + "{customerId:'10001',courseId:104,courseStatus:1,recordDate:'@now-3d',endDate:'@now+362d'}]"); // test-only purchases
        // The seed's records of today (minutes ago) are stamped now, so that they still fall on today just after midnight.
        run.backend.store().find("studyRecords", "studyId", "2").addProperty("time", System.currentTimeMillis());
        run.backend.store().find("studyRecords", "studyId", "3").addProperty("time", System.currentTimeMillis());
        // The bullet comment is restamped like the records so the "1条" count below still holds
        // near midnight.
        run.backend.store().find("bulletComments", "commentId", "1").addProperty("time", System.currentTimeMillis());
        SettingsViews.signIn(run, "10001");
        View root = StudyViews.startOnStudyTab(run).getView();
        // Both the card's visibility and the course texts are awaited, since they fill from
        // separate requests.
        AppRun.await(() -> root.findViewById(R.id.ll_card).isShown()
                && HomeViews.texts(root).containsAll(Arrays.asList("2 课程", "英语阅读理解提分课")));
        // Today: records of sections 1021 and 1022, 660 + 840 seconds, one bullet comment.
        assertEquals("25", SettingsViews.text(root, R.id.tv_study_time));
        // The time above is in minutes, 660 + 840 = 1500 seconds = 25, and the two records are two
        // sections, hence "2节".
        assertEquals("2节", SettingsViews.text(root, R.id.tv_study_ppt_cnt));
        assertEquals("1条", SettingsViews.text(root, R.id.tv_study_opinion_cnt));
        assertEquals("加油哦", SettingsViews.text(root, R.id.tv_study_emoji));
    }

    @Test
    public void signedOutShowsTheLoginPromptWhichOpensLogin() {
        // No signIn here, so the tab starts signed out.
        View root = StudyViews.startOnStudyTab(run).getView();
        assertTrue(root.findViewById(R.id.view_login).isShown());
        // GONE is asserted, not just not-shown, so the card must take no space.
        assertEquals(View.GONE, root.findViewById(R.id.cv_study).getVisibility());
        root.findViewById(R.id.btn_login).performClick();
        // awaitStarted is the assertion: it passes only once LoginActivity has been started.
        AppRun.awaitStarted(LoginActivity.class);
    }
}
