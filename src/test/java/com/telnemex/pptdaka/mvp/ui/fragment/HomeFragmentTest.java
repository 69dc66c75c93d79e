/*
 * Robolectric test of HomeFragment, plus host(), the helper that other fragment tests use to open
 * a fragment inside ContainerActivity. The test waits for the server's topics and PPTs to show,
 * then adds a PPT to the backend store and pulls to refresh. It then taps banners and a topic and
 * checks the Intents that AppRun caught.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /** Opens a fragment the way the app hosts fragments: ContainerActivity by the fragment's class name. */
    static ContainerActivity host(Class<?> fragment, Bundle bundle) {
        // ContainerActivity.start is given a plain built Activity as the launcher, together with
        // the fragment's class name and the bundle. The Intent it sends is caught by
        // AppRun.awaitStarted and used to build the host, so the host gets the same extras the app
        // would send.
        ContainerActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), fragment.getName(), bundle);
        return Robolectric.buildActivity(ContainerActivity.class, AppRun.awaitStarted(ContainerActivity.class)).setup().get();
    }

    @Test
    public void homePageListsTheServersPptsRefreshesOnPullAndOpensWhatIsTapped() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "首页");
        ContainerActivity activity = host(HomeFragment.class, bundle);
        View root = activity.findViewById(R.id.content);
        // The last title is checked against the joined text rather than as one list element, so it
        // passes when that title is only part of a longer text.
        AppRun.await(() -> HomeViews.texts(root).containsAll(java.util.Arrays.asList("高考数学", "数学", "语文", "英语",
                "数列求和的五种方法", "导数压轴题精讲")) && String.join("|", HomeViews.texts(root)).contains("英语作文高级句型"));

        // A PPT the server gets later shows after a pull.
        JsonObject added = new JsonObject();
        added.addProperty("unionId", 6999);
        added.addProperty("pptId", 6999);
        added.addProperty("topicId", "11");
        added.addProperty("unionKind", 1);
        added.addProperty("title", "立体几何建系技巧");
        added.addProperty("saleAmt", "0");
        // Adds under the store object's monitor, so the insert does not interleave with other code
        // synchronized on the same store.
        synchronized (run.backend.store()) {
            run.backend.store().list("unions").add(added);
        }
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // The pull has to reload from the server: the new title must appear, and the spinner must
        // be off afterwards.
        HomeViews.pull(swipe);
        AppRun.await(() -> HomeViews.texts(root).contains("立体几何建系技巧"));
        assertFalse(swipe.isRefreshing());

        // A banner holding a PPT id opens that PPT, one holding an address opens the web page.
        ViewGroup banner = activity.findViewById(R.id.mzbv_banner);
        // Banner page 0 carries PPT id 7001 and opens PptPlayActivity; page 1 opens WebActivity on
        // the backend url followed by h5/forum.html.
        HomeViews.tapBannerPage(banner, 0);
        assertEquals(7001, AppRun.awaitStarted(PptPlayActivity.class).getIntExtra("ppt_id", 0));
        HomeViews.tapBannerPage(banner, 1);
        assertEquals(run.backend.url() + "h5/forum.html", AppRun.awaitStarted(WebActivity.class).getStringExtra("key_url"));

        // A topic opens its tab page in the fragment host.
        HomeViews.tapRow(root, "语文");
        Intent topic = AppRun.awaitStarted(ContainerActivity.class);
        assertEquals(HomeTabFragment.class.getName(), topic.getStringExtra("key_fragment"));
        assertEquals("12", topic.getBundleExtra("key_bundle").getString(HomeTabFragment.topicIdKey));
        assertEquals("语文", topic.getBundleExtra("key_bundle").getString("title"));
    }
}
