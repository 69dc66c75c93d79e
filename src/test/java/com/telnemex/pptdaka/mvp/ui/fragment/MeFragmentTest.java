/*
 * Robolectric tests of the Me tab, using SettingsViews helpers to sign in, start on that tab, open
 * started activities and read texts. Signed in, the tab shows the user's profile, avatar, cart
 * count and reminder dots, and each entry starts its screen; signed out, the entries checked start
 * LoginActivity instead. Two further tests check that an https avatar address stays https, and
 * that the customer service and feedback pages open. Data comes from run.backend's store, with one
 * coupon added through run.put before signing in.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.startOnMeTab;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.ui.activity.CourseShoppingCartActivity;
import com.telnemex.pptdaka.mvp.ui.activity.EditionDataActivity;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.SystemNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilListActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.CustomerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyCouponActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyGiveCourseActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.SettingActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.SuggestWebActivity;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void signedInItShowsTheUserAndOpensEachEntry() {
        // Adds one unused coupon for customer 10001, valid from a day ago to 29 days ahead, which
        // is what makes the coupon dot show below.
        run.put("coupons", "[{couponId:'C20001',customerId:'10001',amount:20,threshold:99,number:1,resourceType:1,sendTime:'@now-1d',startDate:'@now-1d',endDate:'@now+29d',used:0}]"); // test-only coupon
        signIn(run, "10001");
        // The cart is kept in prefs as a comma-separated id list; the two ids give the count 2
        // shown in tv_course_num.
        PrefsUtils.putString("key_course_shopping_cart", "3,8");
        View me = startOnMeTab(run).getView();

        assertEquals(View.VISIBLE, me.findViewById(R.id.fragment_me_logined_toprl).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.fragment_me_unlogin_toprl).getVisibility());
        assertEquals("小P同学", text(me, R.id.fragment_me_logined_nickname));
        assertEquals("P咖号: 10001", text(me, R.id.fragment_me_logined_id));
        View icon = me.findViewById(R.id.fragment_me_logined_icon);
        // The avatar address is read from the tag stored under the view's own id.
        assertEquals(run.backend.url() + "avatar/10001.jpg", icon.getTag(icon.getId()));
        assertEquals("2", text(me, R.id.tv_course_num));
        // An unused coupon and a system message newer than the last look: both dots show.
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_coupon_remind).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_notification_remind).getVisibility());

        // entries and screens are parallel arrays: each click must start the class at the same
        // index, so both arrays have to change together.
        int[] entries = {R.id.item_setting, R.id.billdetail_rl, R.id.rl_my_coupon, R.id.rl_my_give_course,
                R.id.rl_course_cart, R.id.item_specilist_account, R.id.item_help_and_customer, R.id.item_suggest_award};
        Class<?>[] screens = {SettingActivity.class, BillDateilListActivity.class, MyCouponActivity.class,
                MyGiveCourseActivity.class, CourseShoppingCartActivity.class, SystemNotificationActivity.class,
                CustomerActivity.class, SuggestWebActivity.class};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            AppRun.awaitStarted(screens[i]);
        }

        // Tapping the profile header starts EditionDataActivity with the user's details serialized
        // under user_detail_bean.
        me.findViewById(R.id.fragment_me_logined_toprl).performClick();
        Intent edit = AppRun.awaitStarted(EditionDataActivity.class);
        UserDetailBean detail = (UserDetailBean) edit.getSerializableExtra("user_detail_bean");
        assertEquals("小P同学", detail.nickname);
        assertEquals(Integer.valueOf(10001), detail.customerId);
    }

    @Test
    public void signedOutItSendsToSignIn() {
        View me = startOnMeTab(run).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.fragment_me_unlogin_toprl).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.fragment_me_logined_toprl).getVisibility());

        // Signed out, the header, coupon and suggestion entries each start LoginActivity.
        for (int id : new int[]{R.id.fragment_me_unlogin_toprl, R.id.rl_my_coupon, R.id.item_suggest_award}) {
            me.findViewById(id).performClick();
            AppRun.awaitStarted(LoginActivity.class);
        }
    }

    /** A photo served over https is loaded over https, not downgraded to http. */
    @Test
    public void anHttpsPhotoStaysHttps() {
        // The stored customer's photo is rewritten to the https form of the backend address before
        // signing in, and the avatar tag must hold exactly that string.
        String photo = run.backend.url().replace("http:", "https:") + "avatar/10001.jpg";
        run.backend.store().find("customers", "customerId", "10001").addProperty("photo", photo);
        signIn(run, "10001");
        View icon = startOnMeTab(run).getView().findViewById(R.id.fragment_me_logined_icon);
        assertEquals(photo, icon.getTag(icon.getId()));
    }

    @Test
    public void customerServiceAndFeedbackPagesOpen() {
        signIn(run, "10001");
        View me = startOnMeTab(run).getView();
        me.findViewById(R.id.item_help_and_customer).performClick();
        // The FAQ item opens WebActivity on the backend's h5/faq.html, and the service item starts
        // the chat SDK's MQConversationActivity.
        CustomerActivity customer = open(run, CustomerActivity.class);
        customer.findViewById(R.id.act_customer_common_question_ll).performClick();
        Intent faq = AppRun.awaitStarted(WebActivity.class);
        assertEquals(run.backend.url() + "h5/faq.html", faq.getStringExtra("key_url"));
        customer.findViewById(R.id.act_customer_serve).performClick();
        AppRun.awaitStarted(MQConversationActivity.class);

        me.findViewById(R.id.item_suggest_award).performClick();
        SuggestWebActivity feedback = open(run, SuggestWebActivity.class);
        // The feedback page counts as open when its web_content view is shown.
        assertTrue(feedback.findViewById(R.id.web_content).isShown());
    }
}
