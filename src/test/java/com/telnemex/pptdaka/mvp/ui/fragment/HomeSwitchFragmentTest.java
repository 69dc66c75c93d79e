/*
 * Robolectric tests of the home tab inside MainActivity. Which page HomeSwitchFragment holds
 * depends on the audit status the backend reports, and each home page's entries and banners start
 * the screens they name. startHome() runs the splash screen, builds the MainActivity it starts,
 * and returns the single child fragment of HomeSwitchFragment. The first test calls startHome()
 * twice and changes run.backend.setAuditStatus in between, so the second start reads the new
 * status.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.ui.activity.ChampionClassActivity;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.CourseListActivity;
import com.telnemex.pptdaka.mvp.ui.activity.VideoPlayerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.ExaminationExperienceActivity;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SingleCourseActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SplashActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeSwitchFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /** The app's start (splash, then main) and the home page the home tab holds. */
    private Fragment startHome() {
        // Resets the static TelnemexApp.status before each start, so a second call in the same
        // test begins from the same value as the first.
        TelnemexApp.status = 0;
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class)).setup().get();
        run.settle();
        // Finds HomeSwitchFragment among MainActivity's fragments; get() throws if none is
        // present, and exactly one child page is required.
        Fragment homeSwitch = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeSwitchFragment).findFirst().get();
        List<Fragment> pages = homeSwitch.getChildFragmentManager().getFragments();
        assertEquals(1, pages.size());
        return pages.get(0);
    }

    @Test
    public void theConfigureFlagChoosesHome2OrTheChampionPage() {
        // With the default audit status the page is Home2Fragment; after setAuditStatus(1) and a
        // fresh start, it is HomeChampionFragment.
        Fragment home = startHome();
        assertEquals(Home2Fragment.class, home.getClass());
        View home2 = home.getView();
        AppRun.await(() -> HomeViews.texts(home2).containsAll(Arrays.asList("语文", "数学", "生物", "高考作文素材与结构")));

        run.backend.setAuditStatus(1);
        home = startHome();
        assertEquals(HomeChampionFragment.class, home.getClass());
        View page = home.getView();
        AppRun.await(() -> HomeViews.texts(page).containsAll(Arrays.asList("王同学", "理科状元：数学压轴题的三步拆解", "金榜课堂", "化学")));

        // A classroom opens its subject's course list; a show plays its video and counts the play.
        HomeViews.tapRow(page, "化学");
        Intent list = AppRun.awaitStarted(CourseListActivity.class);
        assertEquals(5, list.getBundleExtra("sl_bundle").getInt("key_subject_index"));
        assertEquals("化学", list.getBundleExtra("sl_bundle").getString("key_title"));
        // The play count is read before the tap. The show for 王同学 then plays the backend's
        // show/201.mp4, and the wait checks that the first scholar show's playCount rose by
        // exactly one.
        long plays = run.backend.get("scholarShows.0.playCount").getAsLong();
        HomeViews.tapRow(page, "王同学");
        assertEquals(run.backend.url() + "show/201.mp4", AppRun.awaitStarted(VideoPlayerActivity.class).getStringExtra("key_video_url"));
        AppRun.await(() -> run.backend.get("scholarShows.0.playCount").getAsLong() == plays + 1);
    }

    @Test
    public void home2BannersAndEntriesOpenWhatTheyName() throws Exception {
        View home = startHome().getView();
        // ll_item_poser starts ChampionClassActivity with type "2"; ll_item_experience opens
        // CourseListFragment in ContainerActivity with key_type "3".
        home.findViewById(R.id.ll_item_poser).performClick();
        assertEquals("2", AppRun.awaitStarted(ChampionClassActivity.class).getStringExtra("type"));
        home.findViewById(R.id.ll_item_experience).performClick();
        android.content.Intent experience = AppRun.awaitStarted(ContainerActivity.class);
        assertEquals(CourseListFragment.class.getName(), experience.getStringExtra("key_fragment"));
        assertEquals("3", experience.getBundleExtra("key_bundle").getString("key_type"));

        ViewGroup banner = home.findViewById(R.id.mzbv_banner);
        // The three banner pages lead to three kinds of target: course 102 in
        // SingleCourseActivity, ExaminationExperienceActivity with no extras checked, and a web
        // page at the backend url plus h5/activity.html.
        HomeViews.tapBannerPage(banner, 0);
        assertEquals(102, AppRun.awaitStarted(SingleCourseActivity.class).getIntExtra("courseId", 0));
        HomeViews.tapBannerPage(banner, 1);
        AppRun.awaitStarted(ExaminationExperienceActivity.class);
        HomeViews.tapBannerPage(banner, 2);
        assertEquals(run.backend.url() + "h5/activity.html", AppRun.awaitStarted(WebActivity.class).getStringExtra("key_url"));
    }
}
