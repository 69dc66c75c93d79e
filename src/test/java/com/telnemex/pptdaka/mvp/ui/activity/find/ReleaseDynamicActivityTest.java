/*
 * Publishes a post from the signed-in user's home page through ReleaseDynamicActivity. It first
 * submits nothing to see the prompt, then submits text with one picture. The picture comes through
 * PictureSelector, which the test points at a temp file by a system property that is set only for
 * the pick and cleared after it. The checks read the stored post, the uploaded file on the backend
 * and the home page list.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.returnResult;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PostViews;
import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** From one's home page's publish button: an empty post gets the prompt; text and a picture (uploaded) are
     *  published and the post shows first among one's posts. */
    @Test
    public void publishesTextAndPictureFirstInTheList() throws Exception {
        signIn(run, "10001");
        MyHomePageActivity home = PostViews.openHomePage(run, null);
        PostViews.tapTab(run, home, "1 动态");
        home.findViewById(R.id.fab_publish_dynamic).performClick();
        ReleaseDynamicActivity release = open(run, ReleaseDynamicActivity.class);

        // top_navigation_more serves as the publish button; with no text it shows the prompt
        // instead.
        release.findViewById(R.id.top_navigation_more).performClick();
        assertTrue(shows(release, "请输入动态内容！"));

        ((EditText) release.findViewById(R.id.dunamic_et)).setText("周末去图书馆自习");
        File picture = File.createTempFile("post", ".jpg");
        // Five bytes are written so that the uploaded file's length can be checked as exactly 5
        // below.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 8, 9});
        System.setProperty(PictureSelector.PROVIDED_FILE_PROPERTY, picture.getAbsolutePath());
        release.findViewById(R.id.iv_picture).performClick();
        // The picture dialog's second button starts PictureSelectActivity, and returnResult hands
        // that screen's result back to the release screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        returnResult(run, open(run, PictureSelectActivity.class), release);
        // The property is cleared at once so that no later pick in the same JVM reads this file.
        System.clearProperty(PictureSelector.PROVIDED_FILE_PROPERTY);
        RecyclerView pictures = release.findViewById(R.id.ry_release_dynamic_picture);
        // The adapter fills only after the picked file has been handled, so the test waits until
        // it holds at least one row.
        AppRun.await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);

        release.findViewById(R.id.top_navigation_more).performClick();
        run.settle();
        assertTrue(release.isFinishing());
        JsonObject post = run.backend.store().find("actions", "actionTitle", "周末去图书馆自习");
        assertEquals(10001, post.get("customerId").getAsInt());
        String url = post.get("actionPictures").getAsString();
        // The stored picture URL lies under the backend's "pptdaka/1/" path; the URL is passed as
        // the message so that a failure shows it.
        assertTrue(url, url.startsWith(run.backend.url() + "pptdaka/1/"));
        // Cutting the backend base off the URL and adding "/" gives the path under which
        // uploaded() looks up the bytes.
        assertEquals(5, run.backend.uploaded("/" + url.substring(run.backend.url().length())).length);

        MyHomePageActivity again = PostViews.openHomePage(run, null);
        // The tab now reads "2 动态", one more than the "1 动态" before publishing.
        PostViews.tapTab(run, again, "2 动态");
        assertTrue(PostViews.firstRowShows(again.findViewById(R.id.rv_dynamic_list), "周末去图书馆自习"));
    }
}
