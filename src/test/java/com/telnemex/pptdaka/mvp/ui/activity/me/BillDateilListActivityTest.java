/*
 * Buys a PPT and then a course from the balance, and checks that 我的学币 lists both trades and opens
 * a trade's detail. The PPT is bought on PptMessgeDatileActivity through its confirm dialog, and
 * the course through SingleCourseActivity and ConfirmPaymentActivity. Screens are built with
 * Robolectric from the intents the app starts, so each tap is followed by awaitStarted or
 * run.settle before the next screen is read. text and row read a TextView's string from a screen,
 * or from a list row by adapter position.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static com.telnemex.pptdaka.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.mvp.ui.activity.ConfirmPaymentActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptMessgeDatileActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SingleCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillDateilListActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int i, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the row first.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    /** 我的学币: two balance purchases (a PPT, then a course) list as the user's trades, newest first; a tap opens the detail. */
    @Test
    public void balancePurchasesListAsTradesAndATapShowsTheDetail() {
        // User 10003 is credited before sign-in so that both purchases can be paid from the
        // balance.
        run.credit("10003", 200);
        SettingsViews.signIn(run, "10003");
        PptMessgeDatileActivity ppt = Robolectric.buildActivity(PptMessgeDatileActivity.class,
                new Intent(AppRun.app(), PptMessgeDatileActivity.class).putExtra("pptId", "7003")).setup().get();
        run.settle();
        tap(ppt.findViewById(R.id.video_ppt_rl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes));
        run.settle();

        // start is called with a plain Activity as its context; awaitStarted takes back the intent
        // it sends so the real screen can be built for course 102.
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 102);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        // The button reads 去报名 only once the course data has arrived, so the tap waits for that
        // text.
        AppRun.await(() -> "去报名".equals(text(course, R.id.tv_go_course)));
        tap(course.findViewById(R.id.tv_go_course));
        ConfirmPaymentActivity pay = SettingsViews.open(run, ConfirmPaymentActivity.class);
        SettingsViews.payFromBalance(pay);
        AppRun.await(pay::isFinishing);

        BillDateilListActivity bills = Robolectric.buildActivity(BillDateilListActivity.class,
                new Intent(AppRun.app(), BillDateilListActivity.class)).setup().get();
        run.settle();
        // The 200 credited, less 29.9 for the PPT and 149 for the course, leaves 21.1.
        assertEquals("21.1", text(bills, R.id.fragment_me_logined_buymoney));
        RecyclerView list = bills.findViewById(R.id.bill_notification_ry);
        AppRun.await(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(1) != null);
        // There are exactly two trades, so no other trade of user 10003 appears in the list.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Row 0 is the later course purchase at 149 and row 1 the earlier PPT purchase at 29.9;
        // both rows carry the title 购买课程, and only the detail remark names the PPT.
        assertEquals("购买课程", row(list, 0, R.id.bill_title_tv));
        assertEquals("-149学币", row(list, 0, R.id.bill_money_tv));
        assertEquals("购买课程", row(list, 1, R.id.bill_title_tv));
        assertEquals("-29.9学币", row(list, 1, R.id.bill_money_tv));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BillDateilActivity detail = Robolectric.buildActivity(BillDateilActivity.class,
                AppRun.awaitStarted(BillDateilActivity.class)).setup().get();
        run.settle();
        // The trade id is read from the detail screen's own request, so the test needs no id from
        // the list.
        String tradeId = run.backend.requests("/api/trade/getTradeDetails").get(0).query("tradeId");
        assertEquals(tradeId, text(detail, R.id.tv_order_id));
        assertEquals("-29.9学币", text(detail, R.id.tv_order_price));
        assertEquals("购买PPT：导数压轴题精讲", text(detail, R.id.tv_order_remark));
    }
}
