/*
 * Seeds study records, signs in, and goes from the splash to the main screen's 我的学习 tab, whose
 * card opens the achievement page. It checks the page's totals and its seven-day bar chart against
 * those records. Two records are restamped to the current time before the app starts, so that the
 * 'today' bar holds no matter when the test runs.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StudyAchievementActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The study tab's card opens the achievement: 540 + 660 + 840 seconds over sections 1021 and 1022, one bullet comment; today and two days ago. */
    @Test
    public void theStudyCardOpensTheTotalsTheServerKeeps() {
        // The seed's records of today (minutes ago) are stamped now, so that they still fall on today just after midnight.
        run.backend.store().find("studyRecords", "studyId", "2").addProperty("time", System.currentTimeMillis());
        run.backend.store().find("studyRecords", "studyId", "3").addProperty("time", System.currentTimeMillis());
        signIn(run, "10001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class)).setup().get();
        run.settle();
        ((View) SettingsViews.findText(main.findViewById(R.id.activity_main_tab_layout), "我的学习").getParent()).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        run.settle();
        // Page 1 of the pager is the study tab; the card can be clicked only once its view is
        // shown.
        View card = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.ll_card);
        AppRun.await(card::isShown);
        card.performClick();

        StudyAchievementActivity achievement = SettingsViews.open(run, StudyAchievementActivity.class);
        // The count of two sections (1021 and 1022) is the sign that the server's totals have
        // arrived.
        AppRun.await(() -> "2节".equals(text(achievement, R.id.tv_study_ppt_cnt)));
        // 540 + 660 + 840 = 2040 seconds = 34 minutes ≈ 0.567 hours, shown to one decimal as 0.6.
        assertEquals("0.6小时", text(achievement, R.id.tv_study_time_count));
        assertEquals("1条", text(achievement, R.id.tv_study_opinion_cnt));
        assertEquals("1天", text(achievement, R.id.tv_study_date_cnt));
        // The last 7 days' bars, in minutes: 660 + 840 seconds today, 540 two days ago.
        ViewGroup bars = achievement.findViewById(R.id.ll_study_histogram);
        // Seven bars, oldest first: child 6 is today, 5 is yesterday and 4 is two days ago.
        assertEquals(7, bars.getChildCount());
        assertEquals("今天", text(bars.getChildAt(6), R.id.tv_study_histogram_date));
        // Today's 660 + 840 = 1500 seconds = 25 minutes.
        assertEquals("25", text(bars.getChildAt(6), R.id.tv_study_histogram_duration));
        // Record 0 was not restamped, so it keeps its time of two days back; its label is
        // formatted in GMT+08 to match the bar's MM.dd text.
        long twoDaysAgo = run.backend.get("studyRecords.0.time").getAsLong();
        SimpleDateFormat day = new SimpleDateFormat("MM.dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        assertEquals(day.format(twoDaysAgo), text(bars.getChildAt(4), R.id.tv_study_histogram_date));
        // 540 seconds = 9 minutes.
        assertEquals("9", text(bars.getChildAt(4), R.id.tv_study_histogram_duration));
        // Yesterday has no records, so its bar shows 0.
        assertEquals("0", text(bars.getChildAt(5), R.id.tv_study_histogram_duration));
    }
}
