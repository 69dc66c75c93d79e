/*
 * Opens the recharge screen from the bills screen and pays 30 学币 once with Alipay and once with
 * WeChat; neither payment completes in the test. Each attempt still makes one cashIn record on the
 * backend, and both stay at status 0. The balance stays at the 128 credited, and the checks read
 * the error texts, the records, and the screen's balance and layout.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The bills screen's 充值 button opens the recharge screen; paying makes a bill the stand-ins leave unpaid. */
    @Test
    public void payingMakesABillThatStaysUnpaidAndTheBalanceStays() {
        run.credit("10001", 128); // test-only credit: the server gives no money of its own
        SettingsViews.signIn(run, "10001");
        BillDateilListActivity bills = Robolectric.buildActivity(BillDateilListActivity.class,
                new Intent(AppRun.app(), BillDateilListActivity.class)).setup().get();
        run.settle();
        bills.findViewById(R.id.frag_me_recharge).performClick();
        // The screen is built from the intent the button started, not from a new one.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                AppRun.awaitStarted(RechargeActivity.class)).setup().get();
        run.settle();
        assertEquals("128 学币", ((TextView) recharge.findViewById(R.id.act_recharge_balance)).getText().toString());

        // Alipay (the default): pick 30 学币 and pay.
        RecyclerView amounts = recharge.findViewById(R.id.act_recharge_ry);
        // Adapter position 1 is the 30 学币 choice; the record's amt of 30 confirms it.
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        recharge.findViewById(R.id.act_recharge_btn).performClick();
        // The Alipay attempt ends with 支付失败, after exactly one aliPay request.
        AppRun.await(() -> WalletTestSupport.hasText(recharge, "支付失败"));
        assertEquals(1, run.backend.requestCount("/api/cashIn/aliPay"));

        // WeChat: the bill is made, and with no WeChat app the app says so.
        AppRun.tap(recharge.findViewById(R.id.act_recharge_weixin_text));
        recharge.findViewById(R.id.act_recharge_btn).performClick();
        AppRun.await(() -> WalletTestSupport.hasText(recharge, "您还未安装微信客户端"));

        JsonArray cashIns = run.backend.get("cashIns").getAsJsonArray();
        // There is one record per attempt, in order: sourceType 1 for Alipay and 2 for WeChat.
        assertEquals(2, cashIns.size());
        JsonObject alipay = cashIns.get(0).getAsJsonObject();
        JsonObject wechat = cashIns.get(1).getAsJsonObject();
        assertEquals("10001", alipay.get("customerId").getAsString());
        assertEquals(30, alipay.get("amt").getAsInt());
        assertEquals(1, alipay.get("sourceType").getAsInt());
        assertEquals(2, wechat.get("sourceType").getAsInt());
        assertEquals(0, alipay.get("status").getAsInt());
        assertEquals(0, wechat.get("status").getAsInt());
        // rechargeBal stays 128 because neither record was paid.
        assertEquals(128, run.backend.get("customers.0.rechargeBal").getAsInt());
        assertEquals("128 学币", ((TextView) recharge.findViewById(R.id.act_recharge_balance)).getText().toString());
        // The success panel stays hidden and the recharge form stays visible.
        assertFalse(recharge.findViewById(R.id.act_recharge_success_ll).isShown());
        assertTrue(recharge.findViewById(R.id.act_recharge_rl).getVisibility() == View.VISIBLE);
    }
}
