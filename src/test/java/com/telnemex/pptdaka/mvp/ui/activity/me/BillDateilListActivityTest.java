package com.telnemex.pptdaka.mvp.ui.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillDateilListActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 账单详情 of the account tab: the balance and the user's trades, newest first; a tap opens its detail. */
    @Test
    public void billsListTheUsersTradesAndATapShowsTheDetail() {
        WalletTestSupport.signIn();
        BillDateilListActivity bills = Robolectric.buildActivity(BillDateilListActivity.class,
                new Intent(AppRun.app(), BillDateilListActivity.class)).setup().get();
        run.settle();
        assertEquals("12800", text(bills, R.id.fragment_me_logined_buymoney));
        RecyclerView list = bills.findViewById(R.id.bill_notification_ry);
        AppRun.await(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("购买课程", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bill_title_tv)).getText().toString());
        assertEquals("-30学币", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bill_money_tv)).getText().toString());
        assertEquals("充值", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bill_title_tv)).getText().toString());
        assertEquals("+98学币", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bill_money_tv)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BillDateilActivity detail = Robolectric.buildActivity(BillDateilActivity.class,
                AppRun.awaitStarted(BillDateilActivity.class)).setup().get();
        run.settle();
        assertEquals(1, run.backend.requests("/api/trade/getTradeDetails").size());
        assertEquals("T900002", run.backend.requests("/api/trade/getTradeDetails").get(0).query("tradeId"));
        assertEquals("购买课程", text(detail, R.id.tv_order_type));
        assertEquals("T900002", text(detail, R.id.tv_order_id));
        assertEquals("-30学币", text(detail, R.id.tv_order_price));
        assertEquals("购买课程：高考数学选择题速解公开课", text(detail, R.id.tv_order_remark));
    }
}
