/*
 * Takes a customer credited with 300 through the course cart. Two courses are added from their
 * course pages, the cart loads them from the server, and both rows are selected for a total of
 * ¥278. The order is then paid from the balance on the confirm page. The test checks the server's
 * side (remaining balance, ownership), that the locally kept cart is emptied, and that a bought
 * course's page now offers study instead of purchase.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.PrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseShoppingCartActivityTest {
    @Rule
    public AppRun run = new AppRun();


    /** A user's tap on a view, then the main looper runs (as between two real taps). */
    private SingleCourseActivity openCourse(int courseId) {
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), courseId);
        SingleCourseActivity page = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        AppRun.await(() -> page.findViewById(R.id.ll_buy_course).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void cartCoursesAreSelectedTotalledAndPaidFromTheBalance() {
        run.credit("10003", 300);
        // A live object from the backend's store, read again at the end to see the balance that
        // the payment left.
        JsonObject me = run.backend.store().find("customers", "customerId", "10003");
        signIn(run, "10003");

        SingleCourseActivity course = openCourse(102);
        SingleCourseActivity course2 = course;
        tap(course.findViewById(R.id.tv_join_class_car));
        assertEquals("已加入购课单", DiscussionViews.message(course));
        // A second add of the same course is refused with "已在购课单中".
        tap(course.findViewById(R.id.tv_join_class_car));
        AppRun.await(() -> shows(course2, "已在购课单中"));
        SingleCourseActivity course3 = openCourse(103);
        tap(course3.findViewById(R.id.tv_join_class_car));
        // The badge counts two distinct courses: 102 once despite two taps, plus 103.
        assertEquals("2", ((TextView) course3.findViewById(R.id.tv_course_car_num)).getText().toString());
        tap(course3.findViewById(R.id.rl_course_car));

        CourseShoppingCartActivity cart = Robolectric.buildActivity(CourseShoppingCartActivity.class,
                AppRun.awaitStarted(CourseShoppingCartActivity.class)).setup().get();
        run.settle();
        RecyclerView rows = cart.findViewById(R.id.rv_course_list);
        AppRun.await(() -> rows.getAdapter().getItemCount() == 2);
        // The cart asks for its courses newest first, since 103 was added after 102.
        assertEquals("103,102", run.backend.requests("/api/order/getCourseList").get(0).query("courseIds"));
        for (int i = 0; i < 2; i++) {
            // Each tap selects one row. Both rows must be selected for the total to cover both
            // courses.
            tap(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.all_selected_tv));
        }
        assertEquals("¥278", ((TextView) cart.findViewById(R.id.tv_course_total_price)).getText().toString());
        // The settle button shows how many rows are selected.
        assertEquals("结算(2)", ((TextView) cart.findViewById(R.id.tv_settlement)).getText().toString());
        tap(cart.findViewById(R.id.tv_settlement));

        ConfirmPaymentActivity pay = Robolectric.buildActivity(ConfirmPaymentActivity.class,
                AppRun.awaitStarted(ConfirmPaymentActivity.class)).setup().get();
        run.settle();
        assertEquals("¥278", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        tap(pay.findViewById(R.id.ll_balance_pay));
        // With balance chosen, the pay button reads "确认支付".
        assertEquals("确认支付", ((TextView) pay.findViewById(R.id.tv_go_pay)).getText().toString());
        tap(pay.findViewById(R.id.tv_go_pay));
        // Paying asks for confirmation in a dialog, and its yes button sends the payment.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes));
        AppRun.await(pay::isFinishing);
        run.settle();

        // The server kept the purchase and took the money; the cart drops what was bought.
        assertEquals(22, me.get("rechargeBal").getAsInt());
        for (String id : new String[]{"102", "103"}) assertTrue(id, run.owns("10003", id));
        // The locally kept cart is an empty string once both courses are bought.
        assertEquals("", PrefsUtils.getString("key_course_shopping_cart"));
        assertTrue(HomeViews.texts(openCourse(103).findViewById(android.R.id.content)).contains("已报名，前往学习"));
    }
}
