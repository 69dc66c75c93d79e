/*
 * Walks one payment from a paid course's 去报名 button to the payment screen. It chooses a coupon,
 * sees that a zero balance leads to recharge, and starts an Alipay trade that stays unpaid. A
 * coupon is first added to the backend store for a new account, so the payment screen finds it.
 * Each tap goes through AppRun.tap, and each new screen is built from the intent the previous one
 * started. The final checks cover the trade record, the lack of a purchase, the unused coupon and
 * the payment screen still being open.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.telnemex.pptdaka.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.telnemex.pptdaka.SettingsViews;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPaymentActivityTest {
    @Rule
    public AppRun run = new AppRun();


    /** A user's tap on a view, then the main looper runs (as between two real taps). */
    @Test
    public void aCouponLowersThePriceNoBalanceOffersRechargeAndAlipayStaysUnpaid() {
        // The coupon takes 20 off an order of at least 99. It belongs to user 10003, applies to
        // resource type 1, and is valid from one hour ago until ten days from now.
        JsonObject coupon = new JsonObject(); // test-only grant: the server gives no coupon of its own
        coupon.addProperty("couponId", "C30001");
        coupon.addProperty("customerId", "10003");
        coupon.addProperty("amount", 20);
        coupon.addProperty("threshold", 99);
        coupon.addProperty("number", 1);
        coupon.addProperty("resourceType", 1);
        coupon.addProperty("sendTime", Store.now());
        coupon.addProperty("startDate", Store.now() - 3600_000L);
        coupon.addProperty("endDate", Store.now() + 10 * 86400_000L);
        coupon.addProperty("used", 0);
        // Adds the coupon while holding the lock of the object run.backend.store() returns.
        synchronized (run.backend.store()) {
            run.backend.store().list("coupons").add(coupon);
        }
        signIn(run, "10003"); // a new account: balance 0

        // "去报名" on a paid course opens payment.
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 102);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        // The tap is made only after the button label reads 去报名.
        AppRun.await(() -> "去报名".equals(((TextView) course.findViewById(R.id.tv_go_course)).getText().toString()));
        tap(course.findViewById(R.id.tv_go_course));
        ConfirmPaymentActivity pay = Robolectric.buildActivity(ConfirmPaymentActivity.class,
                AppRun.awaitStarted(ConfirmPaymentActivity.class)).setup().get();
        run.settle();
        TextView couponText = pay.findViewById(R.id.tv_coupon);
        AppRun.await(() -> "选择优惠券".equals(couponText.getText().toString()));

        tap(pay.findViewById(R.id.ll_coupon));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Measures and lays out the popup's content by hand at 1080 wide. Without a layout pass,
        // the RecyclerView has no view holder at position 0 to tap.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        RecyclerView coupons = content.findViewById(R.id.rv_select_coupon);
        tap(coupons.findViewHolderForAdapterPosition(0).itemView);
        tap(popup.getContentView().findViewById(R.id.tv_commit));
        // Choosing the coupon shows -¥20.0 and drops the price to ¥129, so the price before the
        // discount is 149 (129 + 20).
        assertEquals("-¥20.0", couponText.getText().toString());
        assertEquals("¥129", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());

        // Balance 0: the button offers recharge and opens it.
        tap(pay.findViewById(R.id.ll_balance_pay));
        // With balance pay and a zero balance, the pay button offers recharge, and tapping it
        // opens the recharge screen.
        TextView go = pay.findViewById(R.id.tv_go_pay);
        assertEquals("余额不足,去充值", go.getText().toString());
        tap(go);
        AppRun.awaitStarted(RechargeActivity.class);

        // Alipay: an unpaid trade for the price less the coupon; the stand-in answers unpaid.
        tap(pay.findViewById(R.id.ll_ali_pay));
        tap(go);
        // Exactly one trade request is made, and then the screen shows a failure message.
        AppRun.await(() -> run.backend.requestCount("/api/trade/alipay") == 1);
        AppRun.await(() -> SettingsViews.shows(pay, "支付失败"));
        JsonObject trade = run.backend.store().find("trades", "customerId", "10003");
        // The stored trade is for 129, the discounted price, with status 0.
        assertEquals(129, trade.get("tradeAmt").getAsInt());
        assertEquals(0, trade.get("tradeStatus").getAsInt());
        assertEquals(1, run.backend.requestCount("/api/trade/alipay"));
        // No purchase may exist for this user, because the trade was never paid.
        for (JsonObject p : run.backend.store().objects("purchases")) {
            assertTrue(!"10003".equals(p.get("customerId").getAsString()));
        }
        assertEquals(0, coupon.get("used").getAsInt());
        assertTrue(!pay.isFinishing());
    }
}
