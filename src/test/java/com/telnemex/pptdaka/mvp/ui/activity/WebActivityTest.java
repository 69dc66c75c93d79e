/*
 * Checks that WebActivity shows the title it is given and loads the given page address, and that
 * VideoPlayerActivity plays a given video URL. It also checks that a video given only by its id
 * makes the player show a toast and close.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.VideoView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void webAndVideoPagesOpenTheAddressTheyAreGiven() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = run.backend.url() + "h5/activity.html";
        WebActivity.start(from, page, "暑期活动");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, AppRun.awaitStarted(WebActivity.class)).setup().get();
        assertTrue(HomeViews.texts(web.findViewById(android.R.id.content)).contains("暑期活动"));
        // The WebView shadow records the last URL passed to it, so no page really loads.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());

        String video = run.backend.url() + "show/201.mp4";
        // The id argument comes first and is empty here, so the player works from the URL alone.
        VideoPlayerActivity.start(from, "", video);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                AppRun.awaitStarted(VideoPlayerActivity.class)).setup().get();
        // The VideoView is found as the first child of the content view's first child; a layout
        // that wraps it differently breaks this lookup.
        VideoView view = (VideoView) ((android.view.ViewGroup) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(video, shadowOf(view).getVideoURIString());

        // A video known only by its id can't be played here: the user is told and the page closes.
        VideoPlayerActivity.start(from, "vid-201", "");
        // This player is started with an id and no URL, the case the player rejects.
        VideoPlayerActivity none = Robolectric.buildActivity(VideoPlayerActivity.class,
                AppRun.awaitStarted(VideoPlayerActivity.class)).setup().get();
        assertEquals("暂不支持播放该视频", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
