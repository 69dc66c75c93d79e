/*
 * Walks a signed-in user through the daka certification form. The entry screen's card opens the
 * form, and each missing or invalid field is reported in turn. A picture chosen through
 * PictureSelector is then uploaded by a PUT to the backend, and submitting keeps the application
 * in the backend's certifications list. The picture comes from a temporary file whose path is put
 * in a system property before the picker starts and cleared once the upload has been seen.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.EnterActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.WalletTestSupport;
import com.telnemex.pptdaka.server.ApiCall;
import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    @Rule
    public AppRun run = new AppRun();
    /**
     * TemporaryFolder gives the picture file a fresh directory that is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        AppRun.tap(a.findViewById(id));
    }

    /** 申请认证: the daka card opens the daka form; what is missing is asked for; a picked picture is uploaded and the application is kept. */
    @Test
    public void choosingAKindOpensItsFormWhichAsksForWhatIsMissingThenUploadsThePictureAndSubmits() throws Exception {
        WalletTestSupport.signIn();
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        tap(enter, R.id.daka_cd);
        CertificationActivity form = Robolectric.buildActivity(CertificationActivity.class,
                AppRun.awaitStarted(CertificationActivity.class)).setup().get();
        assertEquals("大咖认证", ((TextView) form.findViewById(R.id.top_navigation_title)).getText().toString());
        assertTrue(form.findViewById(R.id.scrollView).isShown());

        // Each commit reports one problem at a time (the title, then the phone number, then the
        // picture), so the fields are filled in step by step.
        tap(form, R.id.tv_certification_commit);
        AppRun.await(() -> WalletTestSupport.hasText(form, "认证头衔不能为空"));
        type(form, R.id.et_certification_job, "数学老师");
        type(form, R.id.et_certification_company, "第一中学");
        type(form, R.id.et_certification_name, "张三");
        type(form, R.id.et_certification_phone, "1380000");
        tap(form, R.id.tv_certification_commit);
        AppRun.await(() -> WalletTestSupport.hasText(form, "请输入正确的手机号"));
        type(form, R.id.et_certification_phone, "13800001234");
        tap(form, R.id.tv_certification_commit);
        AppRun.await(() -> WalletTestSupport.hasText(form, "请上传认证图片"));
        // Nothing has been sent to the server while the form is still incomplete.
        assertEquals(0, run.backend.requestCount("/api/customerHandle/addHandleByCustomerId"));

        // 从相册选取: the picker hands back the picture, which goes up to the server.
        File picture = folder.newFile("card.jpg");
        // A few bytes are enough for a file to upload.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Set before the tap that starts the picker; it is cleared once the upload has been seen.
        System.setProperty(PictureSelector.PROVIDED_FILE_PROPERTY, picture.getPath());
        tap(form, R.id.rl_photo_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        // The picker is built from the intent the form started for a result, and its result code
        // and intent are handed back to the form by hand.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is the first PUT among the backend's recorded requests.
        AppRun.await(() -> run.backend.requests().stream().anyMatch(c -> c.method().equals("PUT")));
        ApiCall upload = run.backend.requests().stream().filter(c -> c.method().equals("PUT")).findFirst().get();
        // The path must start with /pptdaka/4/ and end with 10001.jpg; the path itself is the
        // failure message.
        assertTrue(upload.path(), upload.path().startsWith("/pptdaka/4/") && upload.path().endsWith("10001.jpg"));
        System.clearProperty(PictureSelector.PROVIDED_FILE_PROPERTY);
        AppRun.await(() -> form.findViewById(R.id.iv_certification_photo).isShown());

        // 提交: the application, with the picture's link, is kept and the form gives way to the notice.
        tap(form, R.id.tv_certification_commit);
        AppRun.await(() -> form.findViewById(R.id.tv_certification_success).isShown());
        assertFalse(form.findViewById(R.id.scrollView).isShown());
        JsonArray kept = run.backend.get("certifications").getAsJsonArray();
        // The last entry in the array is the one this submission added.
        JsonObject cert = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("10001", cert.get("customerId").getAsString());
        assertEquals("数学老师", cert.get("job").getAsString());
        assertEquals("第一中学", cert.get("company").getAsString());
        assertEquals("张三", cert.get("realName").getAsString());
        assertEquals("13800001234", cert.get("contactPhone").getAsString());
        // proveAlbum ends with the upload path, which ties the application to the uploaded
        // picture.
        assertTrue(cert.get("proveAlbum").getAsString().endsWith(upload.path()));
        // The daka form submits kind 0.
        assertEquals(0, cert.get("kind").getAsInt());
    }
}
