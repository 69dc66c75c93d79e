/*
 * Robolectric tests reach the PPT video player the way a signed-in user does: from the PPT detail
 * screen, whose tap on the video area starts the player with an intent the tests capture and
 * rebuild. The first test plays the video, steps to the next page and taps the play button. It
 * then tears the activity down and reads the backend's play-record and study-time collections for
 * PPT 7006. The second seeds a play info that offers only an SD m3u8 stream, queues a download
 * from the popup, and reads back the single serialized record in the media-info directory.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PptPlayVideoActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Reads the text of the TextView with the given id; the cast throws if that id names some
     * other kind of view.
     */
    private static String text(PptPlayVideoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A free PPT's detail page → 播放: its video plays with the page nodes; leaving keeps the play record and watched time. */
    @Test
    public void playsThePptVideoByPagesAndKeepsThePlayRecord() {
        // Signs in customer 10001 with a zero balance before the detail screen loads, so the play
        // record asserted below is filed under that customer id.
        QaViews.signIn("10001", 0);
        PptMessgeDatileActivity detail = PptMessgeDatileActivityTest.open(run, "7006");
        detail.findViewById(R.id.video_ppt_rl).performClick();
        Intent intent = AppRun.awaitStarted(PptPlayVideoActivity.class);
        // The player is built from the intent the detail screen actually started, so its extras
        // are the ones the app passes; keeping the controller lets the test drive pause, stop and
        // destroy later.
        ActivityController<PptPlayVideoActivity> controller = Robolectric.buildActivity(PptPlayVideoActivity.class, intent).setup();
        PptPlayVideoActivity play = controller.get();
        AliyunVodPlayerView video = play.findViewById(R.id.video_view);
        // The wait needs both the playing state and the 04:00 duration, so the stream's length is
        // known before the title and page label are checked.
        AppRun.await(() -> video.isPlaying() && text(play, R.id.time_duration_tv).equals("04:00"));
        run.settle();
        assertEquals("三角函数公式总表", text(play, R.id.top_navigation_title));
        assertEquals("1/3", text(play, R.id.page_tv));

        play.findViewById(R.id.next_page).performClick();                             // 下一页: 01:00
        AppRun.await(() -> "2/3".equals(text(play, R.id.page_tv)));
        // The play button is tapped while the video plays, and settle runs the resulting work
        // before teardown.
        play.findViewById(R.id.play_img).performClick();
        run.settle();

        // Pause, stop and destroy run in lifecycle order; the play record and watched time are
        // expected to reach the backend from this teardown, and settle lets those requests finish.
        controller.pause().stop().destroy();
        run.settle();
        JsonObject record = null;
        // Scans every play record and keeps the last one whose unionId is 7006; if none matches,
        // record stays null and the assertNotNull below fails.
        for (JsonElement e : run.backend.get("pptPlayRecords").getAsJsonArray()) {
            if (e.getAsJsonObject().get("unionId").getAsLong() == 7006) record = e.getAsJsonObject();
        }
        assertNotNull(record);
        assertEquals("10001", record.get("customerId").getAsString());
        // playRate 60 is the page-two start of 01:00 counted in seconds.
        assertEquals(60, record.get("playRate").getAsLong());
        JsonObject watched = null;
        for (JsonElement e : run.backend.get("pptStudyTimes").getAsJsonArray()) {
            if (e.getAsJsonObject().get("unionId").getAsLong() == 7006) watched = e.getAsJsonObject();
        }
        // Only the presence of a study-time entry for 7006 is checked, not its length.
        assertNotNull(watched);
    }

    /** 下载 on a video offered only in SD (高清): the queued record asks for SD with its format. */
    @Test
    public void downloadingAnSdOnlyVideoQueuesTheSdTrack() {
        QaViews.signIn("10001", 0);
        // Without the app directories the media-info path listed below may not exist, and
        // listFiles would then return null instead of an array.
        FileCache.createAppDirs(); // as MainActivity does
        // Replaces the play info for vid-1022 with a single SD definition in m3u8, so SD is the
        // only quality the download can pick.
        run.put("videoPlayInfos", "[{vid:'vid-1022', playInfo:[{Definition:'SD', Size:40000, Format:'m3u8', PlayURL:'@base/pptdaka/media/v1022.mp4'}]}]");
        PptMessgeDatileActivity detail = PptMessgeDatileActivityTest.open(run, "7006");
        detail.findViewById(R.id.video_ppt_rl).performClick();
        Intent intent = AppRun.awaitStarted(PptPlayVideoActivity.class);
        PptPlayVideoActivity play = Robolectric.buildActivity(PptPlayVideoActivity.class, intent).setup().get();
        AppRun.await(() -> text(play, R.id.top_navigation_title).equals("三角函数公式总表"));

        play.findViewById(R.id.download_tv).performClick();
        // The download choice appears as a popup window on the application shadow, and its
        // tv_download view is what queues the download.
        AppRun.await(() -> shadowOf(AppRun.app()).getLatestPopupWindow() != null);
        shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_download).performClick();
        File[] records = new File(FileCache.getMediaInfoPath("")).listFiles();
        // Exactly one record file must exist, meaning the download wrote one serialized bean.
        assertEquals(1, records.length);
        // Deserializes that file back into the download bean so the chosen quality and format can
        // be read.
        AliyunDownloadMediaBean queued = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(play, records[0]);
        assertEquals("SD", queued.getQuality());
        assertEquals("m3u8", queued.getFormat());
    }
}
