/*
 * Checks two picture uploads that feed a real file through the picker screens: adding and deleting
 * an album photo, and setting the background of one's own home page. jpegFile writes a small file
 * and publishes its path under the system property that the picker class names. The picker screen
 * is built from the started intent, and its result is returned with returnResult. The app then
 * uploads the bytes and saves the resulting URL on the customer record. The @After method clears
 * both properties so no test sees a file left from another.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.returnResult;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.robolectric.shadows.ShadowDialog;

import photopicker.PhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoAlbumActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @After
    public void noMorePhotos() {
        System.clearProperty(PhotoPickerActivity.PROVIDED_FILES_PROPERTY);
        System.clearProperty(PictureSelector.PROVIDED_FILE_PROPERTY);
    }

    private static byte[] jpegFile(String property) throws IOException {
        // Seven fixed bytes under a .jpg name are enough, because the test only checks that the
        // same bytes come back from the server, byte for byte.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        File picked = File.createTempFile("beach", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg);
        }
        // The property holds the temp file's absolute path, and the byte array is returned for the
        // later comparison.
        System.setProperty(property, picked.getAbsolutePath());
        return jpeg;
    }

    private String pictures() {
        // Reads the album's pictures field from customer 10001's stored record, where an empty
        // string means no photos.
        return run.backend.store().find("customers", "customerId", "10001").get("pictures").getAsString();
    }

    /** My album (opened from my page with my id and photos): a picked photo is uploaded and kept in the album; selected and deleted, it is gone. */
    @Test
    public void addsAnUploadedPhotoAndDeletesIt() throws IOException {
        byte[] jpeg = jpegFile(PhotoPickerActivity.PROVIDED_FILES_PROPERTY);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn(run, "10001");
        // The album opens with an empty photo list and the user's own id, so it starts at "0张照片".
        Intent intent = new Intent(AppRun.app(), MyPhotoAlbumActivity.class)
                .putExtra("photos", "").putExtra("customId", "10001");
        MyPhotoAlbumActivity album = Robolectric.buildActivity(MyPhotoAlbumActivity.class, intent).setup().get();
        assertEquals("0张照片", text(album, R.id.photo_number_tv));

        album.findViewById(R.id.uploading_tv).performClick();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                AppRun.awaitStarted(PhotoPickerActivity.class)).setup().get();
        returnResult(run, picker, album);
        // One request to the photo-edit endpoint means the uploaded URL has been saved, and the
        // count then reads 1.
        AppRun.await(() -> run.backend.requestCount("/api/photo/editPhotoByCustomerId") == 1);
        run.settle();
        assertEquals("1张照片", text(album, R.id.photo_number_tv));
        String url = pictures();
        assertTrue(url, url.startsWith(run.backend.url() + "pptdaka/4/"));
        // Cutting at the base URL's length minus one keeps its last character. For a base ending
        // in "/", the path passed to uploaded therefore starts with "/pptdaka/4/".
        assertArrayEquals(jpeg, run.backend.uploaded(url.substring(run.backend.url().length() - 1)));

        // The first tap on remove_tv turns on selection. The grid's first item is then selected,
        // and the second tap deletes it.
        album.findViewById(R.id.remove_tv).performClick();
        RecyclerView grid = album.findViewById(R.id.photo_rv);
        run.settle();
        grid.getChildAt(0).findViewById(R.id.select_img).performClick();
        album.findViewById(R.id.remove_tv).performClick();
        run.settle();
        // After the delete the stored list is empty, the count is back to zero and the button
        // again reads "编辑".
        assertEquals("", pictures());
        assertEquals("0张照片", text(album, R.id.photo_number_tv));
        assertEquals("编辑", text(album, R.id.remove_tv));
    }

    /** On my own page (MyHomePageActivity.start with no id) a tap on the background picks a picture; it is uploaded and kept as my page background. */
    @Test
    public void setsThePageBackground() throws IOException {
        byte[] jpeg = jpegFile(PictureSelector.PROVIDED_FILE_PROPERTY);
        signIn(run, "10001");
        // A null customerId extra opens the signed-in user's own page, where the background can be
        // changed.
        MyHomePageActivity page = Robolectric.buildActivity(MyHomePageActivity.class,
                new Intent(AppRun.app(), MyHomePageActivity.class).putExtra("customerId", (String) null)).setup().get();
        run.settle();

        page.findViewById(R.id.back_img).performClick();
        // The background tap opens a choice dialog, and its btn_two leads to
        // PictureSelectActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class,
                AppRun.awaitStarted(PictureSelectActivity.class)).setup().get();
        returnResult(run, picker, page);
        AppRun.await(() -> run.backend.requestCount("/api/customer/editBackgPhotoByCustomerId") == 1);
        run.settle();
        String url = run.backend.store().find("customers", "customerId", "10001").get("backgroundPhoto").getAsString();
        assertTrue(url, url.startsWith(run.backend.url() + "pptdaka/4/"));
        assertArrayEquals(jpeg, run.backend.uploaded(url.substring(run.backend.url().length() - 1)));
        android.view.View back = page.findViewById(R.id.back_img);
        // The page keeps the new background's URL as a tag on back_img, keyed by the view's own
        // id.
        assertEquals(url, back.getTag(back.getId()));
    }
}
