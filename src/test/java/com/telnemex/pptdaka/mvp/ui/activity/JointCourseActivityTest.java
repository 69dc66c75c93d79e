package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.signIn;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JointCourseActivityTest {
    @Rule
    public AppRun run = new AppRun();


    @Test
    public void aCourseInAPackShowsTheJointOfferWhichOpensThePack() {
        signIn(run, "10003");
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 104);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        View root = course.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.texts(root).containsAll(Arrays.asList("数学全科联报（3门）", "2门课程联报", "¥159")));
        course.findViewById(R.id.rl_joint).performClick();

        JointCourseActivity joint = Robolectric.buildActivity(JointCourseActivity.class,
                AppRun.awaitStarted(JointCourseActivity.class)).setup().get();
        run.settle();
        View jointRoot = joint.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.texts(jointRoot).containsAll(Arrays.asList("数学全科联报（3门）",
                "包含2门课程  |  火热报名中", "¥159", "立即报名", "英语阅读理解提分课", "难题精讲：解析几何压轴")));
    }
}
