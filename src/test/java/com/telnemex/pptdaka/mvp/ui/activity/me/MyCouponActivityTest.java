/*
 * Seeds two coupons for user 10001, one still running and one already ended, then opens 我的优惠券 and
 * checks the tab titles, the request count and the text of both pages. WalletTestSupport.texts
 * gathers the window's strings in order, so comparing indexes compares positions on screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 我的优惠券: one tab per state, each titled with the count the server gives for it. */
    @Test
    public void theTabsListUnusedAndExpiredCoupons() {
        // endDate '@now+29d' against '@now-10d' puts one coupon in each tab.
        run.put("coupons", "[{couponId:'C20001',customerId:'10001',amount:20,threshold:99,number:1,resourceType:1,sendTime:'@now-1d',startDate:'@now-1d',endDate:'@now+29d',used:0},"
                + "{couponId:'C20002',customerId:'10001',amount:10,threshold:0,number:1,resourceType:1,sendTime:'@now-40d',startDate:'@now-40d',endDate:'@now-10d',used:0}]"); // test-only coupons
        WalletTestSupport.signIn();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent(AppRun.app(), MyCouponActivity.class)).setup().get();
        run.settle();
        SlidingTabLayout tabs = coupons.findViewById(R.id.tl_my_coupon);
        assertEquals("未使用（1）", tabs.getTitleView(0).getText().toString());
        assertEquals("已过期（1）", tabs.getTitleView(1).getText().toString());
        // There are two requests, one for each tab.
        assertEquals(2, run.backend.requestCount("/api/coupon/getCoupons"));
        // Both pages are kept: the unused coupon's page, then the expired one's.
        List<String> texts = WalletTestSupport.texts(coupons.getWindow().getDecorView());
        int unused = texts.indexOf("¥20");
        int expired = texts.indexOf("¥10");
        assertTrue(texts.toString(), unused >= 0 && expired > unused);
        // The text after the amount is the threshold line, built from threshold 99.
        assertEquals("（订单金额满¥99时使用）", texts.get(unused + 1));
    }
}
