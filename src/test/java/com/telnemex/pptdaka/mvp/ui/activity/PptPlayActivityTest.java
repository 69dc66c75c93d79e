package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.global.PlaybackSource;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;

/** A phone screen tall enough for the play page and its panels below the video. */
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner.class)
public class PptPlayActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonObject kept(String list, String field, long value) {
        for (JsonElement e : run.backend.get(list).getAsJsonArray()) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsLong() == value) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * PPT 7001 as the home page opens it: its first lecture plays with the lecture's PPT pages, the
     * three panels show the lectures, the detail and similar PPTs; a lecture downloaded earlier (its
     * row in the app's database) plays from its file, and the lecture left is kept as a play record.
     */
    @Test
    public void playsLecturesWithPagesPanelsTheSavedSelectionAndThePlayRecord() {
        QaViews.signIn("10002", 0);
        String savedPath = saveDownloadedLecture();

        // As PptPlayActivity.start(context, 7001) opens it (from the home page, notices, 找相似).
        Intent intent = new Intent(AppRun.app(), PptPlayActivity.class).putExtra("ppt_id", 7001);
        JsonObject bullet = new JsonObject();                                       // a bullet comment on lecture 1
        bullet.addProperty("commentId", 901);
        bullet.addProperty("customerId", "10001");
        bullet.addProperty("sectionId", 8101);
        bullet.addProperty("videoTime", 10);
        bullet.addProperty("content", "裂项相消最常考");
        synchronized (run.backend.store()) {
            run.backend.store().list("bulletComments").add(bullet);
        }
        PptPlayActivity play = Robolectric.buildActivity(PptPlayActivity.class, intent).setup().get();
        View page = play.getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1").getView();
        AliyunVodPlayerView video = page.findViewById(R.id.video_view);
        AppRun.await(video::isPlaying);
        run.settle();
        assertEquals("全部讨论(1)", text(page, R.id.tv_all_discuss));
        assertEquals("数列求和的五种方法", text(page, R.id.top_navigation_title));
        assertEquals("1/3", text(page, R.id.ppt_page_tv));
        assertEquals(3, ((ViewPager) page.findViewById(R.id.ppt_img_vp)).getAdapter().getCount());
        assertEquals("共2讲", text(page, R.id.tv_count));                              // 选集
        assertTrue(text(page, R.id.tv_ppt_owner).contains("小P同学"));                  // 简介
        assertEquals("喜欢 8", text(page, R.id.home_item_play_tv_like));               // as 点赞 on the detail page
        assertEquals("上传于" + new SimpleDateFormat("yyyy年MM月dd日").format(
                run.backend.store().entry("unionDetails", "7001").get("createTime").getAsLong()), text(page, R.id.home_item_daytime_tv));
        assertNotNull(QaViews.text(page.findViewById(R.id.rv_recommend), "圆锥曲线大题模板")); // 找相似
        assertEquals(View.VISIBLE, QaViews.row(play, "错位相减法").findViewById(R.id.iv_downloaded).getVisibility());

        page.findViewById(R.id.send_danmu_img).performClick();                         // 发弹幕: it shows in 全部讨论
        EditText input = shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.et_danmaku);
        input.setText("分组求和要先拆项");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.await(() -> run.backend.get("bulletComments").toString().contains("分组求和要先拆项"));
        page.findViewById(R.id.tv_all_discuss).performClick();
        AllDiscussActivity all = Robolectric.buildActivity(AllDiscussActivity.class, AppRun.awaitStarted(AllDiscussActivity.class)).setup().get();
        run.settle();
        assertEquals("全部讨论/2", text(all.getWindow().getDecorView(), R.id.top_navigation_title));
        assertNotNull(QaViews.text(all.findViewById(R.id.rv_all_discuss), "分组求和要先拆项"));

        page.findViewById(R.id.ppt_play_right_img).performClick();                     // next page: 01:00
        AppRun.await(() -> "2/3".equals(text(page, R.id.ppt_page_tv)));

        QaViews.row(play, "错位相减法").performClick();
        AppRun.await(() -> video.isPlaying() && savedPath.equals(PlaybackSource.uri));
        assertEquals("1/2", text(page, R.id.ppt_page_tv));
        run.settle();
        JsonObject record = kept("pptPlayRecords", "curriculumId", 8101);
        assertNotNull(record);
        assertEquals("10002", record.get("customerId").getAsString());
        assertEquals(7001, record.get("unionId").getAsLong());
        assertEquals(60, record.get("playRate").getAsLong());
        assertNotNull(kept("pptStudyTimes", "curriculumId", 8101));
    }

    /** Lecture 2 of PPT 7001 (错位相减法) as the app's database keeps it once downloaded; returns its file's path. */
    private static String saveDownloadedLecture() {
        String savedPath = new File(AppRun.app().getFilesDir(), "vid-1022.mp4").getPath();
        PptSelectionsBean saved = new PptSelectionsBean();
        saved.setPptId(7001);
        saved.setVid("vid-1022");
        saved.setCurriculumId(8102L);
        saved.setSeqNum(2);
        saved.setCurriculumName("错位相减法");
        saved.setPptPhotos("a.jpg,b.jpg");
        saved.setPptNodes("0,90");
        saved.setmSavePath(savedPath);
        ((TelnemexApp) AppRun.app()).getDaoSession().getPptSelectionsBeanDao().insert(saved);
        return savedPath;
    }

    /** A downloaded lecture tapped just before the app is sent to the back does not play there; it plays on return. */
    @Test
    public void aLectureTappedJustBeforeGoingToTheBackPlaysOnlyOnReturn() {
        QaViews.signIn("10002", 0);
        saveDownloadedLecture();
        ActivityController<PptPlayActivity> controller = Robolectric.buildActivity(PptPlayActivity.class,
                new Intent(AppRun.app(), PptPlayActivity.class).putExtra("ppt_id", 7001)).setup();
        PptPlayActivity play = controller.get();
        AliyunVodPlayerView video = play.getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1").getView().findViewById(R.id.video_view);
        AppRun.await(video::isPlaying);
        run.settle();

        QaViews.row(play, "错位相减法").performClick();  // still preparing when the home key is pressed
        controller.pause().stop();
        run.settle();
        assertFalse(video.isPlaying());
        controller.restart().resume();
        AppRun.await(video::isPlaying);
    }

    /** A paid PPT not bought: its free lecture plays, the buy area shows the price, a paid lecture is refused. */
    @Test
    public void aPaidPptPlaysOnlyItsFreeLectures() {
        QaViews.signIn("10001", 0);
        Intent intent = new Intent(AppRun.app(), PptPlayActivity.class).putExtra("ppt_id", 7003);
        PptPlayActivity play = Robolectric.buildActivity(PptPlayActivity.class, intent).setup().get();
        View page = play.getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1").getView();
        AliyunVodPlayerView video = page.findViewById(R.id.video_view);
        AppRun.await(video::isPlaying);
        run.settle();
        assertEquals("vid-1021", PlaybackSource.uri);                                // 第 1 讲, free
        assertEquals(View.VISIBLE, page.findViewById(R.id.ppt_isbuy_rl).getVisibility());
        assertEquals("29.90学币", text(page, R.id.voice_ppt_tv));

        QaViews.row(play, "隐零点问题").performClick();
        run.settle();
        assertTrue(QaViews.shows(play, "购买后才能观看"));
        assertEquals("vid-1021", PlaybackSource.uri);
    }

    /** Turning the phone while a PPT plays recreates the screen: the same PPT page shows again. */
    @Test
    public void turningThePhoneKeepsThePptShown() {
        QaViews.signIn("10001", 0);
        Intent intent = new Intent(AppRun.app(), PptPlayActivity.class).putExtra("ppt_id", 7001);
        ActivityController<PptPlayActivity> controller = Robolectric.buildActivity(PptPlayActivity.class, intent).setup();
        run.settle();
        controller.recreate();
        run.settle();
        View page = controller.get().getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1").getView();
        assertEquals("数列求和的五种方法", text(page, R.id.top_navigation_title));
    }
}
