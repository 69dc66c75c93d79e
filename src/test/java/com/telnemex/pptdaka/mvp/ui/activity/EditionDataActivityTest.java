/*
 * Edits the signed-in customer's profile, starting from the Me tab. Nickname checks are tried
 * first, then a picked picture is uploaded, a province and city are chosen on the area page, and
 * the edits are saved. The test checks that the backend kept the nickname, city and photo, and
 * that the app's logged-in user got the new nickname. It also checks that the Me tab shows the new
 * name and picture after the edit page returns.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.returnResult;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.startOnMeTab;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditionDataActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static void tapRow(RecyclerView list, int position, int viewId) {
        // Measuring and laying out the list at 1080 by 1920 creates its view holders. Without
        // this, findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void editedNamePictureAndAreaAreKeptByTheServerAndShownOnTheMeTab() throws IOException {
        signIn(run, "10001");
        Fragment me = startOnMeTab(run);
        MainActivity main = (MainActivity) me.getActivity();
        // Tapping the signed-in header on the Me tab starts the edit page.
        me.getView().findViewById(R.id.fragment_me_logined_toprl).performClick();
        EditionDataActivity edit = open(run, EditionDataActivity.class);
        EditText name = edit.findViewById(R.id.niname_et);
        assertEquals("小P同学", name.getText().toString());

        // The nickname checks the code makes before saving.
        name.setText("");
        edit.findViewById(R.id.top_navigation_more).performClick();
        assertTrue(shows(edit, "昵称不能为空！"));
        // One character is refused by the 2-to-10 rule, while "小P学霸" below has four characters and
        // passes.
        name.setText("王");
        edit.findViewById(R.id.top_navigation_more).performClick();
        assertTrue(shows(edit, "请输入2到10字的昵称!"));

        name.setText("小P学霸");
        // The picture the user picks (the picker stand-in hands back the run's file); it is uploaded.
        File picture = File.createTempFile("avatar", ".jpg");
        // A five-byte file; the upload check below expects exactly that length back.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // PictureSelector reads this property to find the file to return. It is cleared once the
        // upload toast shows, so later tests are not handed the same file.
        System.setProperty(PictureSelector.PROVIDED_FILE_PROPERTY, picture.getAbsolutePath());
        edit.findViewById(R.id.up_load_tv).performClick();
        returnResult(run, open(run, PictureSelectActivity.class), edit);
        AppRun.await(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty(PictureSelector.PROVIDED_FILE_PROPERTY);
        ImageView header = edit.findViewById(R.id.header_img);
        // The header image keeps its URL as a tag stored under its own id.
        String photo = (String) header.getTag(header.getId());
        // The uploaded path carries the customer id 10001, and the backend must hold all five
        // bytes under it.
        assertTrue(photo.startsWith(run.backend.url() + "pptdaka/4/10001/"));
        assertEquals(5, run.backend.uploaded("/" + photo.substring(run.backend.url().length())).length);

        edit.findViewById(R.id.city_select_tv).performClick();
        EditAreaActivity area = open(run, EditAreaActivity.class);
        // Row 2 of the provinces, then row 1 of the cities listed for it, yields "广东-深圳" per the
        // check below.
        tapRow(area.findViewById(R.id.provinces_ry), 2, R.id.province_rl);
        tapRow(area.findViewById(R.id.city_ry), 1, R.id.city);
        returnResult(run, area, edit);
        assertEquals("广东-深圳", text(edit, R.id.city_select_tv));

        edit.findViewById(R.id.top_navigation_more).performClick();
        AppRun.await(edit::isFinishing);
        JsonObject kept = run.backend.store().find("customers", "customerId", "10001");
        assertEquals("小P学霸", kept.get("nickname").getAsString());
        assertEquals("广东-深圳", kept.get("city").getAsString());
        assertEquals(photo, kept.get("photo").getAsString());
        // The app's in-memory user gets the new nickname too, not only the server's row.
        assertEquals("小P学霸", TelnemexApp.user.nickname);

        // Handing the edit page's result back to MainActivity lets the Me tab show the new name
        // and picture.
        returnResult(run, edit, main);
        assertEquals("小P学霸", text(me.getView(), R.id.fragment_me_logined_nickname));
        ImageView icon = me.getView().findViewById(R.id.fragment_me_logined_icon);
        assertEquals(photo, icon.getTag(icon.getId()));
    }
}
