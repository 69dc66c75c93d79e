/*
 * Walks a signed-in customer through evaluating course 101. The evaluation page refuses empty and
 * short text without sending anything, then sends a 4-star comment once it is long enough and
 * finishes with result code 12. The test reads the backend's store to check what was kept. It then
 * opens the course page to see the evaluation count include the new one, and follows "查看全部评价" to
 * the full list, where the new text appears.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseEvaluateActivityTest {
    @Rule
    public AppRun run = new AppRun();


    /** A user's tap on a view, then the main looper runs (as between two real taps). */
    @Test
    public void anEvaluationIsKeptAndShowsInAllEvaluations() {
        signIn(run, "10003");
        // As the course menu's "评价" opens it: the course's schedule bean in a bundle.
        CourseScheduleBean bean = new CourseScheduleBean();
        bean.courseId = 101L;
        bean.courseTitle = "高考数学选择题速解公开课";
        bean.teacherName = "刘老师";
        Bundle args = new Bundle();
        // The page is started with the schedule bean under the key "bean". The teacher line
        // checked just below matches the bean's teacherName.
        args.putSerializable("bean", bean);
        CourseEvaluateActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), args);
        CourseEvaluateActivity page = Robolectric.buildActivity(CourseEvaluateActivity.class,
                AppRun.awaitStarted(CourseEvaluateActivity.class)).setup().get();
        assertTrue(shows(page, "老师：刘老师"));

        // Empty, then too short: the code's prompt, nothing sent.
        tap(page.findViewById(R.id.tv_commit));
        assertTrue(shows(page, "请输入至少15字的评价！"));
        ((EditText) page.findViewById(R.id.et_comment)).setText("还不错");
        tap(page.findViewById(R.id.tv_commit));
        assertTrue(shows(page, "请输入至少15字的评价！"));
        // No request reached the evaluation endpoint, so both refusals happen on the page before
        // any call is made.
        assertEquals(0, run.backend.requestCount("/api/course/evaluationCourse"));

        ((RatingBar) page.findViewById(R.id.rating_evaluate)).setRating(4);
        assertTrue(shows(page, "满意"));
        // Nineteen characters counting the comma, enough to pass the 15-character check.
        String text = "排除法和特值法讲得很透，选择题快了很多";
        ((EditText) page.findViewById(R.id.et_comment)).setText(text);
        tap(page.findViewById(R.id.tv_commit));
        AppRun.await(page::isFinishing);
        assertEquals(12, shadowOf(page).getResultCode());
        // The backend's store is searched by the comment text. The kept row must carry the
        // signed-in id and the four stars as courseGrade.
        JsonObject kept = run.backend.store().find("courseEvaluations", "content", text);
        assertEquals("10003", kept.get("customerId").getAsString());
        assertEquals(4, kept.get("courseGrade").getAsInt());

        // The course page counts it, and its "查看全部评价" lists it.
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 101);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        View root = course.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.withText(root, "(2条)") != null); // the seeded one and this
        tap(HomeViews.withText(root, "查看全部评价"));
        AllCourseEvaluateActivity all = Robolectric.buildActivity(AllCourseEvaluateActivity.class,
                AppRun.awaitStarted(AllCourseEvaluateActivity.class)).setup().get();
        // The new evaluation must turn up in the list that the all-evaluations page loads for
        // course 101.
        run.settle();
        View allRoot = all.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.withText(allRoot, text) != null);
    }
}
