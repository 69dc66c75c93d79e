/*
 * Opens the scholar-show list screen with a plain intent, lets the app's pending work finish, then
 * checks that the screen title and two show titles from the test server's data appear.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExaminationExperienceActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 状元秀 lists the scholar shows the server has. */
    @Test
    public void listsTheScholarShows() {
        ExaminationExperienceActivity shows = Robolectric.buildActivity(ExaminationExperienceActivity.class,
                new Intent(AppRun.app(), ExaminationExperienceActivity.class)).setup().get();
        // settle comes before the checks because the list is filled from a server reply, not
        // during setup.
        run.settle();
        assertTrue(QaViews.shows(shows, "状元秀"));
        assertTrue(QaViews.shows(shows, "数学压轴题的三步拆解"));
        assertTrue(QaViews.shows(shows, "作文素材怎么积累"));
    }
}
