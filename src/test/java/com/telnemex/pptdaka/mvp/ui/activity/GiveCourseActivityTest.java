/*
 * Follows a course bought as a gift. The giver pays from their balance and then gives the course
 * to a phone number with an SMS code. The receiver, signing in afterwards, finds the course
 * already enrolled. openCourse opens course 102's page for both halves.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.payFromBalance;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiveCourseActivityTest {
    @Rule
    public AppRun run = new AppRun();


    /** A user's tap on a view, then the main looper runs (as between two real taps). */
    private SingleCourseActivity openCourse(int courseId) {
        // SingleCourseActivity.start needs a host, so a blank activity is built for it. The intent
        // it starts is then built into the real page. openCourse returns only once the buy bar is
        // visible, that is, once the course data has loaded.
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), courseId);
        SingleCourseActivity page = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        AppRun.await(() -> page.findViewById(R.id.ll_buy_course).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void aCourseBoughtAsAGiftIsGivenByPhoneAndTheReceiverHasIt() {
        run.credit("10003", 200);
        JsonObject giver = run.backend.store().find("customers", "customerId", "10003");
        signIn(run, "10003");

        // The gift button of the course page buys the course as a gift from the balance.
        tap(openCourse(102).topTitle.getmTopNavigationShare());
        ConfirmPaymentActivity pay = open(run, ConfirmPaymentActivity.class);
        assertTrue(shows(pay, "赠送课程"));
        payFromBalance(pay);
        Intent started = AppRun.awaitStarted(GiveCourseActivity.class);
        // The give screen learns which course it is giving through its "id" extra.
        assertEquals("102", started.getStringExtra("id"));
        // 51 is what the 200 credited leaves after the gift purchase: 200 − 149.
        assertEquals(51, giver.get("rechargeBal").getAsInt());

        GiveCourseActivity give = Robolectric.buildActivity(GiveCourseActivity.class, started).setup().get();
        // The give button checks in order: phone format, then whether a code is present, then the
        // code against the server. Each failure shows its message, and the next field is filled
        // only after that message appears.
        tap(give.findViewById(R.id.btn_give));
        assertTrue(shows(give, "请输入正确的手机号"));
        ((EditText) give.findViewById(R.id.et_phone)).setText("13900005678"); // customer 10002
        tap(give.findViewById(R.id.btn_give));
        assertTrue(shows(give, "请输入验证码"));
        tap(give.findViewById(R.id.tv_get_code));
        // The server records each sent code under smsCodes.<phone>.code, so the key appearing
        // means the request went through.
        AppRun.await(() -> run.backend.get("smsCodes.13900005678.code") != null);
        ((EditText) give.findViewById(R.id.et_code)).setText("000000");
        tap(give.findViewById(R.id.btn_give));
        AppRun.await(() -> shows(give, "验证码错误"));
        ((EditText) give.findViewById(R.id.et_code)).setText(run.backend.get("smsCodes.13900005678.code").getAsString());
        tap(give.findViewById(R.id.btn_give));
        AppRun.awaitStarted(GiveSuccessActivity.class);

        // The receiver now has the course.
        TelnemexApp.logout();
        signIn(run, "10002");
        TextView go = openCourse(102).findViewById(R.id.tv_go_course);
        // The enrolled label on the receiver's course page is the proof that the gift landed.
        assertEquals("已报名，前往学习", go.getText().toString());
    }
}
