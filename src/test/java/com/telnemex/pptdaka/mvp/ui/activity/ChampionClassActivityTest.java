/*
 * Starts the champion-class screen twice from a plain activity, once per kind, and checks which
 * courses each one lists. Each start goes through ChampionClassActivity.start, so the test waits
 * for that intent and builds the screen from it. A listed course's row opens the single-course
 * screen with that course's id.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChampionClassActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void championClassesListTheSubjectsCoursesOfTheirKindAndOpenACourse() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChampionClassActivity.start(home, "1");
        ChampionClassActivity review = Robolectric.buildActivity(ChampionClassActivity.class,
                AppRun.awaitStarted(ChampionClassActivity.class)).setup().get();
        run.settle();
        View root = review.findViewById(android.R.id.content);
        // HomeViews.texts gathers the texts under the content view. The list is also passed as the
        // failure message, so a failing check prints what was on screen.
        List<String> shown = HomeViews.texts(root);
        assertTrue(shown.toString(), shown.contains("同步复习") && shown.contains("同步复习：集合与函数"));
        // Kind 1 must list only its own courses, so a course of kind 2 must be absent.
        assertFalse(shown.toString(), shown.contains("难题精讲：解析几何压轴"));

        HomeViews.tapRow(root, "同步复习：集合与函数");
        // Tapping the row must open the single-course screen with course id 511.
        assertEquals(511, AppRun.awaitStarted(SingleCourseActivity.class).getIntExtra("courseId", 0));

        ChampionClassActivity.start(home, "2");
        ChampionClassActivity hard = Robolectric.buildActivity(ChampionClassActivity.class,
                AppRun.awaitStarted(ChampionClassActivity.class)).setup().get();
        run.settle();
        shown = HomeViews.texts(hard.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("难题精讲") && shown.contains("难题精讲：解析几何压轴"));
    }
}
