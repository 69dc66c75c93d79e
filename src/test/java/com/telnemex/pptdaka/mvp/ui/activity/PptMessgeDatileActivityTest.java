/*
 * Robolectric tests of the PPT detail page, opened by id with the "pptId" extra. The first checks
 * the header, the three discussions with their like counts and the author reply. It then checks
 * that a like survives reopening, and that the picture button hands the loaded details on. The
 * second pays for PPT 7003 from a test-credited balance and checks the kept purchase and the video
 * playback after it.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PptMessgeDatileActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The detail page as the app opens it by id (the extra startWithPptId puts). */
    static PptMessgeDatileActivity open(AppRun run, String pptId) {
        Intent intent = new Intent(AppRun.app(), PptMessgeDatileActivity.class).putExtra("pptId", pptId);
        PptMessgeDatileActivity page = Robolectric.buildActivity(PptMessgeDatileActivity.class, intent).setup().get();
        run.settle();
        return page;
    }

    @Test
    public void showsThePptAndItsDiscussionsAndOpensItsPictures() {
        DiscussionViews.signIn("10001");
        PptMessgeDatileActivity page = open(run, "7003");

        assertEquals("导数压轴题精讲", ((android.widget.TextView) page.findViewById(R.id.home_item_title_tv)).getText().toString());
        assertEquals("含参不等式与构造函数", ((android.widget.TextView) page.findViewById(R.id.home_item_subhead_tv)).getText().toString());
        assertEquals("高三李同学", ((android.widget.TextView) page.findViewById(R.id.name_tv)).getText().toString());
        // The count in the header matches the three rows asserted below.
        assertEquals("讨论(3)", ((android.widget.TextView) page.findViewById(R.id.comment_num_tv)).getText().toString());
        RecyclerView list = page.findViewById(R.id.comment_three_rv);
        assertEquals(Arrays.asList("讲得很清楚，@高三李同学 第三题能再讲讲吗", "补充：注意定义域", "构造函数那一步很巧妙"),
                DiscussionViews.column(list, R.id.tv_dynamic_list_content));
        // Like counts are read from the same rows in the same order as the contents above.
        assertEquals(Arrays.asList("2", "1", "0"), DiscussionViews.column(list, R.id.tv_dynamic_list_like));
        assertTrue(QaViews.shows(page, "作者回复：第三题下次专门出一讲"));                  // the PPT author's reply

        AppRun.tap(page.findViewById(R.id.home_item_like_tv));                         // 点赞: the reopened page agrees
        run.settle();
        // The count is read from a newly opened page, not from the tapped one. This shows the like
        // was kept on the server.
        assertEquals("37", ((android.widget.TextView) open(run, "7003").findViewById(R.id.home_item_like_tv)).getText().toString());

        page.findViewById(R.id.free_playppt_tv).performClick();
        Intent pictures = AppRun.awaitStarted(PptSeePictureActivity.class);
        // The picture screen receives the whole detail bean as a serializable extra. It is checked
        // by id and by the first screenshot URL.
        PptMessgeDatileBean shown = (PptMessgeDatileBean) pictures.getSerializableExtra("ppt_details");
        assertEquals(7003, shown.pptId);
        // Screenshots are one comma-separated string, and the trailing comma shows at least one
        // more picture follows the first.
        assertTrue(shown.screenshots.startsWith(run.backend.url() + "ppt/7003/1.jpg,"));
    }

    /** 10002's PPT costs 29.9: bought from the balance, the server keeps the purchase and the PPT then plays. */
    @Test
    public void aPaidPptIsBoughtFromTheBalanceAndThenPlays() {
        run.credit("10001", 100); // test-only credit: the server gives no money of its own
        SettingsViews.signIn(run, "10001");
        PptMessgeDatileActivity page = open(run, "7003");
        AppRun.tap(page.findViewById(R.id.video_ppt_rl));
        // The first tap on the video area asks to buy, and the dialog's yes button confirms it.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes));
        run.settle();
        JsonObject me = run.backend.store().find("customers", "customerId", "10001");
        // The new balance is 100 − 29.9 = 70.1. The delta absorbs double rounding.
        assertEquals(70.1, me.get("rechargeBal").getAsDouble(), 0.001);
        assertNotNull(run.backend.store().find("unionPurchases", "unionId", "7003"));

        // The same tap, once the PPT is bought, starts the video player instead of the purchase
        // dialog.
        AppRun.tap(page.findViewById(R.id.video_ppt_rl));
        PptPlayVideoActivity play = Robolectric.buildActivity(PptPlayVideoActivity.class, AppRun.awaitStarted(PptPlayVideoActivity.class)).setup().get();
        AliyunVodPlayerView video = play.findViewById(R.id.video_view);
        AppRun.await(video::isPlaying);                                               // 有声PPT plays once bought
    }
}
