/*
 * Checks the joint pack offer end to end. A course in a pack shows the pack's name, course count
 * and price, and the offer opens the pack page. Buying the pack from the balance grants both of
 * its courses. Buying it again as a gift hands both courses to another customer by phone code. The
 * customer JsonObject taken from the store before any purchase is read again after each one.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.payFromBalance;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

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
    public void aCourseInAPackShowsTheJointOfferWhichOpensThePackBoughtFromTheBalance() {
        run.credit("10003", 400);
        JsonObject me = run.backend.store().find("customers", "customerId", "10003");
        signIn(run, "10003");
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 104);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        View root = course.findViewById(android.R.id.content);
        // The course page fills asynchronously, so the test waits until all three offer texts
        // appear anywhere under the content view.
        AppRun.await(() -> HomeViews.texts(root).containsAll(Arrays.asList("数学全科联报", "2门课程联报", "¥159")));
        course.findViewById(R.id.rl_joint).performClick();

        JointCourseActivity joint = Robolectric.buildActivity(JointCourseActivity.class,
                AppRun.awaitStarted(JointCourseActivity.class)).setup().get();
        run.settle();
        View jointRoot = joint.findViewById(android.R.id.content);
        // containsAll compares whole strings, so the course-count line must match exactly,
        // including the two spaces on each side of the bar.
        AppRun.await(() -> HomeViews.texts(jointRoot).containsAll(Arrays.asList("数学全科联报",
                "包含2门课程  |  火热报名中", "¥159", "立即报名", "英语阅读理解提分课", "难题精讲：解析几何压轴")));

        // 立即报名: the pack's price from the balance buys both of its courses.
        tap(joint.findViewById(R.id.tv_buy_course));
        ConfirmPaymentActivity pay = open(run, ConfirmPaymentActivity.class);
        assertEquals("¥159", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        payFromBalance(pay);
        AppRun.await(pay::isFinishing);
        // 400 credited less the ¥159 pack leaves 241.
        assertEquals(241, me.get("rechargeBal").getAsInt());
        // The id is passed as the assertion message, so a failure names the course that is
        // missing.
        for (String id : new String[]{"104", "512"}) assertTrue(id, run.owns("10003", id));

        // The gift button buys the pack as one gift, given by phone: the receiver (10002) gets both courses.
        tap(((TopNavigationLayout) joint.findViewById(R.id.top_title)).getmTopNavigationShare());
        payFromBalance(open(run, ConfirmPaymentActivity.class));
        GiveCourseActivity give = Robolectric.buildActivity(GiveCourseActivity.class, AppRun.awaitStarted(GiveCourseActivity.class)).setup().get();
        ((EditText) give.findViewById(R.id.et_phone)).setText("13900005678");
        tap(give.findViewById(R.id.tv_get_code));
        AppRun.await(() -> run.backend.get("smsCodes.13900005678.code") != null);
        ((EditText) give.findViewById(R.id.et_code)).setText(run.backend.get("smsCodes.13900005678.code").getAsString());
        tap(give.findViewById(R.id.btn_give));
        AppRun.awaitStarted(GiveSuccessActivity.class);
        // The gift costs another ¥159 (241 − 159 = 82), and the receiver gets both courses, not
        // only the one first opened.
        assertEquals(82, me.get("rechargeBal").getAsInt());
        for (String id : new String[]{"104", "512"}) assertTrue(id, run.owns("10002", id));
    }
}
