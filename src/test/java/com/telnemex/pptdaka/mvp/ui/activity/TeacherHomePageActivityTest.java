/*
 * Opens teacher 31's page and checks that it shows the teacher's profile, only that teacher's
 * courses, and the course evaluations with their count. It then checks that tapping a course
 * starts that course's page with the course's id.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeacherHomePageActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void teacherPageShowsTheTeachersInfoCoursesAndEvaluations() {
        TeacherHomePageActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "31");
        TeacherHomePageActivity page = Robolectric.buildActivity(TeacherHomePageActivity.class,
                AppRun.awaitStarted(TeacherHomePageActivity.class)).setup().get();
        View root = page.findViewById(android.R.id.content);
        List<String> expected = Arrays.asList("北京", "北京师范大学", "北京四中数学教师，擅长选择题技巧与英语阅读。", "十年教龄",
                "高考数学选择题速解公开课", "英语阅读理解提分课", "(2条)", "长难句拆分很有用", "排除法讲得很透");
        AppRun.await(() -> HomeViews.texts(root).containsAll(expected));
        // This course appears elsewhere in the seed; its absence shows that the page lists only
        // this teacher's courses.
        assertFalse(HomeViews.texts(root).contains("函数与导数专题精讲"));

        HomeViews.tapRow(root, "高考数学选择题速解公开课");
        // The row hands the id on as the courseId extra; 0 is read only if the extra is missing.
        assertEquals(101, AppRun.awaitStarted(SingleCourseActivity.class).getIntExtra("courseId", 0));
    }
}
