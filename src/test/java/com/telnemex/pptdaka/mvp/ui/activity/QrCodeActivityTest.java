/*
 * A Robolectric test checks the Me tab's invite popup. Its copy action must put the server's
 * invite link with the signed-in user's code on the clipboard, and its QR action must open a
 * screen whose code encodes that same link. The invitePopup helper opens a fresh popup for each
 * action and lays out its content so its rows can be tapped. The displayed QR bitmap is compared
 * pixel by pixel with one regenerated from the same link, size and app logo.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.startOnMeTab;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.QrCodeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static View invitePopup(View me) {
        AppRun.await(() -> true); // lets ButterKnife take the next tap
        me.findViewById(R.id.item_recommend_award).performClick();
        View content = shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        // The popup content is measured and laid out by hand at exactly 1080 wide and at most 1920
        // tall, so its rows have real sizes and positions before they are tapped.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /** The Me tab's 推荐有奖 popup: its link is the server's invite URL with the user's code, and 二维码 shows that link's code. */
    @Test
    public void theInvitePopupsQrCodeIsTheLinkItCopies() {
        signIn(run, "10001");
        View me = startOnMeTab(run).getView();
        // Built from the backend's own base URL plus the user's code 10001, so the expectation
        // follows whatever address the test server uses.
        String link = run.backend.url() + "h5/invite.html?code=10001";

        HomeViews.tapRow(invitePopup(me), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getText().toString());

        HomeViews.tapRow(invitePopup(me), "二维码");
        QrCodeActivity qr = com.telnemex.pptdaka.SettingsViews.open(run, QrCodeActivity.class);
        assertEquals("小P同学", text(qr, R.id.txt_mine_nick_name));
        assertEquals("P咖号：10001", text(qr, R.id.txt_mine_jwid));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        // Regenerates the code at the displayed bitmap's own width and height with the app logo,
        // so equal pixel arrays mean the screen encodes exactly the copied link.
        Bitmap expected = QrCodeUtils.createQrCode(link, code.getWidth(), code.getHeight(),
                BitmapFactory.decodeResource(qr.getResources(), R.drawable.app_logo));
        assertArrayEquals(RecommendPrizeActivityTest.pixels(expected), RecommendPrizeActivityTest.pixels(code));
    }
}
