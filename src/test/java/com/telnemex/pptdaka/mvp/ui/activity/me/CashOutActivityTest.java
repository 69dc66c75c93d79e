/*
 * Exercises the cash-out form for user 10001, who has 200 in gainsBal. open() sets that balance in
 * the backend store before signing in, so the screen loads it. One test fills name, Alipay
 * account, SMS code and amount, then expects a recorded cash-out and a lowered balance. Another
 * leaves the amount empty and then types more than the balance, and the last types a lone point.
 * type sets the field's text directly, which runs the field's text watchers as typing would.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashOutActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The user has 200 学币 earned (gains); the cash-out screen opened as the app opens it. */
    private CashOutActivity open() {
        run.backend.store().find("customers", "customerId", "10001").addProperty("gainsBal", 200);
        WalletTestSupport.signIn();
        CashOutActivity cashOut = Robolectric.buildActivity(CashOutActivity.class,
                new Intent(AppRun.app(), CashOutActivity.class)).setup().get();
        run.settle();
        return cashOut;
    }

    private static void type(CashOutActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(CashOutActivity a, int id) {
        AppRun.tap(a.findViewById(id));
    }

    @Test
    public void anAmountWithinTheGainsIsRecordedAndTheSuccessPageShows() {
        CashOutActivity cashOut = open();
        // gainsBal 200 shows as "200.0", a floating-point value.
        assertEquals("200.0", ((TextView) cashOut.findViewById(R.id.act_cash_out_gianzibi)).getText().toString());
        type(cashOut, R.id.act_cash_out_nameet, "张三");
        type(cashOut, R.id.act_cash_out_zhifubaoet, "zhangsan@alipay.example");
        // Tapping the code label asks the server to send an SMS code, and the test reads it back
        // from the backend's smsCodes entry for the user's phone number.
        tap(cashOut, R.id.act_cash_out_codetv);
        run.settle();
        String code = run.backend.get("smsCodes.13800001234.code").getAsString();
        type(cashOut, R.id.act_cash_out_codeet, code);
        type(cashOut, R.id.act_cash_out_moneyet, "100");
        // Typing 100 shows 98.00元, two less than the amount entered.
        assertEquals("98.00元", ((TextView) cashOut.findViewById(R.id.act_cash_out_moneytv)).getText().toString());
        tap(cashOut, R.id.act_cash_out_applyfor);

        AppRun.awaitStarted(CashOutSuccessActivity.class);
        // The success screen starts and the form finishes; both are awaited because the request
        // returns asynchronously.
        AppRun.await(cashOut::isFinishing);
        JsonObject record = run.backend.get("cashOuts.0").getAsJsonObject();
        assertEquals("张三", record.get("targetName").getAsString());
        assertEquals("zhangsan@alipay.example", record.get("targetAccount").getAsString());
        // The record holds the full 100 typed, not the 98.00 shown, and gainsBal drops from 200 to
        // 100.
        assertEquals(100, record.get("amt").getAsInt());
        assertEquals(100, run.backend.store().find("customers", "customerId", "10001").get("gainsBal").getAsInt());
    }

    @Test
    public void anEmptyAmountIsAskedForAndOneAboveTheGainsIsCutToThem() {
        CashOutActivity cashOut = open();
        type(cashOut, R.id.act_cash_out_nameet, "张三");
        type(cashOut, R.id.act_cash_out_zhifubaoet, "zhangsan@alipay.example");
        // Any code works here, since the request must never reach the server.
        type(cashOut, R.id.act_cash_out_codeet, "123456");
        tap(cashOut, R.id.act_cash_out_applyfor);
        AppRun.await(() -> WalletTestSupport.hasText(cashOut, "请输入提现金额"));

        type(cashOut, R.id.act_cash_out_moneyet, "900");
        // 900 is above the 200 in gains, so the field is rewritten to "200.0".
        assertEquals("200.0", ((EditText) cashOut.findViewById(R.id.act_cash_out_moneyet)).getText().toString());
        // No cash-out request is sent and the balance is untouched.
        assertEquals(0, run.backend.requestCount("/api/cashOut/addWithZhiFuBao"));
        assertEquals(200, run.backend.store().find("customers", "customerId", "10001").get("gainsBal").getAsInt());
    }

    /** A lone decimal point, as the user starts typing ".5", is cleared from the field. */
    @Test
    public void aLoneDecimalPointIsCleared() {
        CashOutActivity cashOut = open();
        type(cashOut, R.id.act_cash_out_moneyet, ".");
        assertEquals("", ((EditText) cashOut.findViewById(R.id.act_cash_out_moneyet)).getText().toString());
    }
}
