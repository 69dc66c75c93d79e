/*
 * Opens the content source page for id 2 titled "PPT咖", the way the home page's expert detail
 * does. It then checks that the page shows the source's name, its introduction heading and text,
 * the contact person and the contact line.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContentSourceDetailsActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void aSourcesPageShowsWhatTheServerHoldsForIt() {
        // As the home page's expert "detail" opens it.
        ContentSourceDetailsActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 2, "PPT咖");
        // AppRun.awaitStarted hands back the intent that start fired, so the built activity
        // receives the id and title that start put into it.
        ContentSourceDetailsActivity page = Robolectric.buildActivity(ContentSourceDetailsActivity.class,
                AppRun.awaitStarted(ContentSourceDetailsActivity.class)).setup().get();
        View root = page.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.texts(root).containsAll(Arrays.asList("PPT咖", "什么是PPT咖", "各科状元亲自制作的复习PPT",
                "刘老师", "QQ：800100201    微信：pptdaka_ka")));
    }
}
