/*
 * Robolectric tests cover the referral-reward screen. One test checks its earnings and referral
 * count, then the three ranking tabs read from the ViewPager's fragments, then the switch to this
 * week's ranking through a wheel in a dialog. The other checks the two share popups, the link they
 * copy and the poster's QR code. open() signs in customer 10001, starts the screen from a bare
 * activity, rebuilds it from the captured intent and settles so the first data load has arrived.
 * pixels() is package-visible because QrCodeActivityTest compares bitmaps with it too.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.QrCodeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendPrizeActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private RecommendPrizeActivity open() {
        signIn(run, "10001");
        // start is called on a plain activity only to produce the launch intent; the screen under
        // test is then built from the intent AppRun captured.
        RecommendPrizeActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        RecommendPrizeActivity prize = Robolectric.buildActivity(RecommendPrizeActivity.class,
                AppRun.awaitStarted(RecommendPrizeActivity.class)).setup().get();
        run.settle();
        return prize;
    }

    /** The rank tab at index: 收益排行, 人数排行, 我推广的人. */
    private static View tab(RecommendPrizeActivity prize, int index) {
        ViewPager pager = prize.findViewById(R.id.act_recommend_prize_viewpager);
        // Reads the tab through the adapter's getItem rather than the pager's current page, so any
        // of the three tabs can be inspected without swiping to it.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static List<String> page(RecommendPrizeActivity prize, int index) {
        return HomeViews.texts(tab(prize, index));
    }

    /** Seeded referrals: 周老师 brought 小P同学 (80 学币); 小P同学 brought 高三李同学 (30, 20 days ago) and 王同学 (20, 2 days ago). */
    @Test
    public void showsMyEarningsAndTheRankings() {
        RecommendPrizeActivity prize = open();
        // 50 学币 is the sum of this user's two referrals, 30 plus 20, and 2 人 is their count.
        assertEquals("50 学币", text(prize, R.id.layout_recommend_prize_money));
        assertEquals("2 人", text(prize, R.id.layout_recommend_people));
        prize.findViewById(R.id.layout_recommend_prize_title).performClick();
        assertEquals(run.backend.url() + "h5/extension-rules.html",
                AppRun.awaitStarted(WebActivity.class).getStringExtra("key_url"));

        // Waits until the earnings ranking holds both referrers: the one with 80 and this user at
        // 第2名 with 50.
        AppRun.await(() -> page(prize, 0).containsAll(Arrays.asList("第2名", "周老师", "共收益80学币", "小P同学", "共收益50学币")));
        List<String> byAmount = page(prize, 0);
        // Higher earnings are listed first, so the 80 row precedes the 50 row.
        assertTrue(byAmount.indexOf("周老师") < byAmount.indexOf("小P同学"));
        List<String> byPeople = page(prize, 1);
        assertTrue(byPeople.containsAll(Arrays.asList("第1名", "共推广2人", "共推广1人")));
        // In the people ranking the order flips: this user's two referrals outrank the other
        // referrer's single one.
        assertTrue(byPeople.indexOf("小P同学") < byPeople.indexOf("周老师"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The later referral's time is read from the backend and formatted as yyyy-MM-dd in the
        // default time zone, the form the third tab is expected to show.
        long wang = run.backend.get("shareReferrals.2.time").getAsLong();
        assertTrue(page(prize, 2).containsAll(Arrays.asList("王同学", day.format(wang), "高三李同学")));

        // 本周排行: only 王同学 came this week, so 小P同学 leads with 20 学币 and 周老师 is off the list.
        HomeViews.withText(tab(prize, 0), "总排行").performClick();
        // The 总排行 tap opens a dialog, and its NumberPicker is found by walking the dialog window's
        // decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // After the wheel value is set, 确定 confirms the choice and settle lets the reload finish
        // before the ranking is read.
        findWheel(picker).setValue(2);
        HomeViews.withText(picker, "确定").performClick();
        run.settle();
        AppRun.await(() -> page(prize, 0).containsAll(Arrays.asList("本周排行", "第1名", "共收益20学币")));
        assertTrue(!page(prize, 0).contains("周老师"));
    }

    @Test
    public void theSharePopupCopiesTheServersLinkAndThePosterShowsItsQrCode() {
        RecommendPrizeActivity prize = open();
        // The share link uses share.html, unlike the invite popup's invite.html, with the same
        // code 10001.
        String link = run.backend.url() + "h5/share.html?code=10001";

        prize.findViewById(R.id.tv_recommend_study).performClick();
        run.settle();
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        View content = laidOut(popup);
        assertEquals("推荐好友学习", text(content, R.id.tv_recommend_title));
        HomeViews.tapRow(content, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) prize.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在P咖学习，推荐给你，点击链接一起来学习吧：" + link, clipboard.getText().toString());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        AppRun.tap(prize.findViewById(R.id.tv_recommend_class_begins));
        content = laidOut(shadowOf(AppRun.app()).getLatestPopupWindow());
        assertEquals("推荐好友开课", text(content, R.id.tv_recommend_title));
        HomeViews.tapRow(content, "生成海报");
        // The poster is a DialogFragment added under tag 1, and the wait polls the fragment
        // manager until it is there.
        AppRun.await(() -> prize.getSupportFragmentManager().findFragmentByTag("1") != null);
        DialogFragment poster = (DialogFragment) prize.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(poster.getDialog().isShowing());
        View posterView = poster.getView();
        assertEquals("我是小P同学\n邀请你来P咖和我一起学习", text(posterView, R.id.tv_poster_title));
        Bitmap qr = ((BitmapDrawable) ((ImageView) posterView.findViewById(R.id.act_recommend_qrcode)).getDrawable()).getBitmap();
        // The poster's code is generated without a logo, unlike the QR screen's, and at the
        // displayed bitmap's own size.
        assertArrayEquals(pixels(QrCodeUtils.createQrCode(link, qr.getWidth(), qr.getHeight())), pixels(qr));
    }

    /**
     * Measures the popup content at exactly 1080 wide and at most 1920 tall, then lays it out at
     * its measured height, so its children have bounds before texts are read or rows tapped.
     */
    private static View laidOut(PopupWindow popup) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /**
     * Copies every pixel into one array of width times height entries, with the stride equal to
     * the width, so two bitmaps compare equal only with the same pixel count and every pixel
     * matching.
     */
    static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    /**
     * Depth-first search, children in order, for the first NumberPicker under v; it returns null
     * if there is none, and the setValue call above would then throw a NullPointerException.
     */
    private static NumberPicker findWheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = findWheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
