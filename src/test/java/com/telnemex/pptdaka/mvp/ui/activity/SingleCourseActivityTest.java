package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.fragment.CourseListFragment;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@Config(qualifiers = "h2000dp") // a tall screen: the course list shows all its rows
@RunWith(RobolectricTestRunner.class)
public class SingleCourseActivityTest {
    @Rule
    public AppRun run = new AppRun();


    /** A user's tap on a view, then the main looper runs (as between two real taps). */
    private SingleCourseActivity open(int courseId) {
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), courseId);
        SingleCourseActivity page = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        return page;
    }

    @Test
    public void courseDetailShowsItsSectionsAndASectionOpensThePlayer() {
        signIn(run, "10003"); // a user who has bought nothing
        // From the home page's 数学 course list, whose row gives the count and price the course page gives
        // (and whose joint-course row those of its pack).
        Bundle bundle = new Bundle();
        bundle.putInt("key_subject_index", 2);
        bundle.putString("key_type", "");
        ContainerActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), CourseListFragment.class.getName(), bundle);
        View list = Robolectric.buildActivity(ContainerActivity.class, AppRun.awaitStarted(ContainerActivity.class)).setup().get().findViewById(android.R.id.content);
        run.settle();
        assertTrue(HomeViews.texts(list).toString(), HomeViews.texts(list).containsAll(Arrays.asList("2节课 | 865人已报名", "¥149", "2门课程联报", "¥228", "¥159")));
        HomeViews.tapRow(list, "函数与导数专题精讲");
        SingleCourseActivity page = Robolectric.buildActivity(SingleCourseActivity.class, AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        View root = page.findViewById(android.R.id.content);
        java.util.List<String> want = Arrays.asList("函数与导数专题精讲", "2节课  |  865人已报名", "¥149", "去报名",
                "导数的几何意义", "单调性与极值", "(1条)", "讲得很清楚，导数终于听懂了，推荐给大家");
        AppRun.await(() -> HomeViews.texts(root).containsAll(want));

        // The second section opens the course player with the whole schedule and its position.
        RecyclerView sections = page.findViewById(R.id.rv_course_list);
        tap(sections.findViewHolderForAdapterPosition(1).itemView);
        Intent play = AppRun.awaitStarted(PlayCourseActivity.class);
        CourseScheduleBean schedule = (CourseScheduleBean) play.getSerializableExtra("schedule");
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("单调性与极值", schedule.sectionList.get(1).sectionTitle);
    }

    @Test
    public void aBoughtCourseOffersStudyInsteadOfSignUp() {
        run.put("purchases", "[{customerId:'10001',courseId:102,courseStatus:1,recordDate:'@now-10d',endDate:'@now+355d'}]"); // test-only purchase
        signIn(run, "10001");
        View root = open(102).findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.withText(root, "已报名，前往学习") != null);
        assertEquals(View.GONE, root.findViewById(R.id.tv_join_class_car).getVisibility());
    }
}
