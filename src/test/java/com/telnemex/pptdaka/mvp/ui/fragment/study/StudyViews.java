package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;

/** What a user of the study tab does: start the app and tap "我的学习". */
final class StudyViews {
    private StudyViews() {
    }

    /** The app's start through the splash, then a tap on the "我的学习" tab; returns the study tab. */
    static MyStudyFragment startOnStudyTab(AppRun run) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class))
                .setup().get();
        run.settle();
        ((View) SettingsViews.findText(main.findViewById(R.id.activity_main_tab_layout), "我的学习").getParent()).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        Fragment study = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        run.settle();
        return (MyStudyFragment) study;
    }
}
