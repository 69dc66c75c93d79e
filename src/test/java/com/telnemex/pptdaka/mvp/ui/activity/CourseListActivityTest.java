/*
 * Seeds thirteen subject-6 courses into the backend and opens that subject's course list as the
 * champion page does. The first load makes one request and shows the title "生物" and the first
 * course. Scrolling to the last row asks for page 2, which brings in the thirteenth course.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void aSubjectsCourseListPagesTwelveAtATime() {
        // Rows are added while holding the store's monitor, so any code that also locks the store
        // sees all thirteen rows or none.
        synchronized (run.backend.store()) {
            // Thirteen is one more than a twelve-row page, so course 13 (id 9013) can only appear
            // after the second request.
            for (int i = 1; i <= 13; i++) {
                JsonObject course = new JsonObject();
                course.addProperty("courseId", 9000 + i);
                // Subject 6 matches the key_subject_index of 6 passed to the page below.
                course.addProperty("subject", 6);
                course.addProperty("module", "1");
                course.addProperty("courseType", 2);
                course.addProperty("courseTitle", "生物同步第" + i + "讲");
                run.backend.store().list("courses").add(course);
            }
        }
        // As the champion page's classroom opens it.
        Bundle bundle = new Bundle();
        bundle.putString("key_title", "生物");
        bundle.putInt("key_subject_index", 6);
        CourseListActivity.open(Robolectric.buildActivity(Activity.class).setup().get(), bundle);
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class,
                AppRun.awaitStarted(CourseListActivity.class)).setup().get();
        run.settle();
        View root = list.findViewById(android.R.id.content);
        assertTrue(HomeViews.texts(root).containsAll(java.util.Arrays.asList("生物", "生物同步第1讲")));
        assertEquals(1, run.backend.requestCount("/api/subject/getCourseListBySubject"));

        // Scrolling to the end asks for the next page and adds it.
        RecyclerView rv = list.findViewById(R.id.rv_subject_list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        run.settle();
        // The second request's pageIndex is "2": reaching the last row is what makes the list ask
        // for the next page.
        assertEquals("2", run.backend.requests("/api/subject/getCourseListBySubject").get(1).query("pageIndex"));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 2);
        AppRun.await(() -> HomeViews.withText(root, "生物同步第13讲") != null);
        // There are still exactly two requests in all after the second scroll.
        assertEquals(2, run.backend.requestCount("/api/subject/getCourseListBySubject"));
    }
}
