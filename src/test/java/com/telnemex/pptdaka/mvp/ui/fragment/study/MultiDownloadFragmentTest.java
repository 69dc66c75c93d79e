package com.telnemex.pptdaka.mvp.ui.fragment.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.app.service.DownloadService;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.greendao.manager.DbManager;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.telnemex.pptdaka.mvp.ui.activity.DownloadingActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.DelDownloadCourseFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.DownloadFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.MultiDownloadFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;

// A tall screen, so that lists show all their rows.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class MultiDownloadFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeViews.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static <T extends Fragment> T page(MyStudyFragment study, int index, Class<T> type) {
        ((ViewPager) study.getView().findViewById(R.id.view_pager)).setCurrentItem(index);
        return type.cast(study.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /** A new start of the app's process: its static state and open database go, what is on disk stays. */
    private static void restartApp() throws Exception {
        for (Class<?> c : new Class<?>[]{DbManager.class, CourseDownloadManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        TelnemexApp.user = null;
        TelnemexApp.customerId = null;
        TelnemexApp.token = null;
        TelnemexApp.loggedIn = false;
        AppRun.app().onCreate();
    }

    private static final String MEDIA = "/pptdaka/media/v1021.mp4";
    /** Section 1021's video, as the server keeps it (the seed gives its size, 40000 bytes, and its m3u8 format). */
    private static final long MEDIA_SIZE = 40_000;

    @Before
    public void sectionVideo() {
        // The phone has 200 MB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // User 10001 bought course 102.
        run.put("purchases", "[{customerId:'10001', courseId:102, orderId:5001, courseStatus:1, sectionId:0,"
                + " sectionTitle:'', recordDate:'@now-10d', endDate:'@now+355d'}]");
    }

    /**
     * From the study tab: the purchased course's schedule, 批量下载, pick section 1, 下载 and confirm the
     * mobile-data prompt; then the 下载 page's button opens the downloading screen. Returns the service start.
     */
    private Intent downloadSectionOne(MyStudyFragment study) {
        RecyclerView purchased = page(study, 0, PurchasedFragment.class).getView().findViewById(R.id.recycler_view);
        AppRun.await(() -> row(purchased, "函数与导数专题精讲") != null);
        row(purchased, "函数与导数专题精讲").performClick();
        CourseScheduleActivity schedule = SettingsViews.open(run, CourseScheduleActivity.class);
        schedule.findViewById(R.id.iv_multi_download).performClick();
        Intent opened = AppRun.awaitStarted(ContainerActivity.class);
        assertEquals(MultiDownloadFragment.class.getName(), opened.getStringExtra("key_fragment"));
        ContainerActivity multi = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        run.settle();
        row(multi.findViewById(R.id.recycler_view), "导数的几何意义").performClick();
        multi.findViewById(R.id.tv_download).performClick();
        // On mobile data (the emulated network) the app asks first.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您当前正在使用移动网络，点击确定将消耗流量!", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.dialog_yes).performClick();
        Intent service = shadowOf(AppRun.app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());

        DownloadFragment downloads = page(study, 2, DownloadFragment.class);
        run.settle();
        downloads.getView().findViewById(R.id.download_img).performClick();
        return service;
    }

    @Test
    public void pickedSectionDownloadsFromTheServerAndStaysListedAfterARestartUntilDeleted() throws Exception {
        SettingsViews.signIn(run, "10001");
        MyStudyFragment study = StudyViews.startOnStudyTab(run);
        Intent service = downloadSectionOne(study);
        DownloadingActivity downloading = SettingsViews.open(run, DownloadingActivity.class);
        RecyclerView queue = downloading.findViewById(R.id.downloading_ry);
        assertNotNull(row(queue, "第1节  导数的几何意义"));

        // The service fetches the file from the server; the screen shows its progress, then drops it when complete.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        File saved = new File(FileCache.getVideoDownloadDir(), "v1021_0.m3u8");
        // The app's work runs one step at a time: up to its request for the file, then, once the file is saved, until the screen shows progress.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (run.backend.requestCount(MEDIA) < 1 && System.currentTimeMillis() < end) {
            if (main.isIdle()) Thread.sleep(5);
            else main.runOneTask();
        }
        while (!saved.exists() && System.currentTimeMillis() < end) Thread.sleep(5);
        int shown = 0;
        while (shown == 0 && !main.isIdle()) {
            main.runOneTask();
            queue.layout(0, 0, queue.getWidth(), queue.getHeight()); // a frame is drawn
            shown = ((ProgressBar) queue.getChildAt(0).findViewById(R.id.download_pgb)).getProgress();
        }
        assertTrue("progress " + shown, shown > 0 && shown < 100);
        AppRun.await(() -> queue.getAdapter().getItemCount() == 0);
        assertEquals(MEDIA_SIZE, saved.length());

        // After a restart the 下载 page lists the course from the database, with its one section.
        restartApp();
        study = StudyViews.startOnStudyTab(run);
        DownloadFragment downloads = page(study, 2, DownloadFragment.class);
        run.settle();
        RecyclerView list = downloads.getView().findViewById(R.id.recycler_view);
        AppRun.await(() -> row(list, "函数与导数专题精讲") != null);
        assertTrue(HomeViews.texts(downloads.getView()).contains("1 节"));

        // 删除 in the row's menu opens the course's downloaded sections; removing them all deletes the course and its file.
        row(list, "函数与导数专题精讲").findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(AppRun.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_play_most).performClick();
        Intent opened = AppRun.awaitStarted(ContainerActivity.class);
        assertEquals(DelDownloadCourseFragment.class.getName(), opened.getStringExtra("key_fragment"));
        ContainerActivity del = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        run.settle();
        RecyclerView downloaded = del.findViewById(R.id.recycler_view);
        row(downloaded, "导数的几何意义").performClick();
        del.findViewById(R.id.remove_tv).performClick();
        run.settle();
        assertTrue(del.isFinishing());
        assertTrue(CourseDownloadManager.getInstance().getAllCourses().isEmpty());
        assertFalse(saved.exists());
        AppRun.await(() -> row(list, "函数与导数专题精讲") == null);
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndATapRetriesIt() throws Exception {
        SettingsViews.signIn(run, "10001");
        Intent service = downloadSectionOne(StudyViews.startOnStudyTab(run));
        DownloadingActivity downloading = SettingsViews.open(run, DownloadingActivity.class);
        RecyclerView queue = downloading.findViewById(R.id.downloading_ry);

        // The server fails to send the file.
        run.backend.failHttp(MEDIA, 500);
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        AppRun.await(() -> HomeViews.texts(queue).contains("下载出错，点击重试！"));

        run.backend.clearFailures();
        SettingsViews.findText(queue, "下载出错，点击重试！").performClick();
        Robolectric.buildService(DownloadService.class, shadowOf(AppRun.app()).getNextStartedService()).create().startCommand(0, 1);
        AppRun.await(() -> queue.getAdapter().getItemCount() == 0);
        assertEquals(MEDIA_SIZE, new File(FileCache.getVideoDownloadDir(), "v1021_0.m3u8").length());
    }
}
