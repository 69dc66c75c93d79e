/*
 * Answers question 501 as customer 10001. The test goes from the question detail to the write
 * page, adds a picture through the picture selector, and lets it upload to a route added at run
 * time. It then finds the answer in the backend's answers list, on the question page and in 我的回答.
 * A second test fails the publish request and checks that the page stays open.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WriteAnswerActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 问题详情 (opened by open) → 写回答. */
    private WriteAnswerActivity openWritePage(Intent open) {
        // The detail is settled before tapping, so the write-answer button acts on a loaded
        // question.
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        run.settle();
        detail.findViewById(R.id.tv_write_answer).performClick();
        return Robolectric.buildActivity(WriteAnswerActivity.class,
                AppRun.awaitStarted(WriteAnswerActivity.class)).setup().get();
    }

    /** 问题详情 → 写回答 with text and a picture; the answer then shows on the question and in 我的回答. */
    @Test
    public void anAnswerWithAPictureShowsOnTheQuestionAndInMyAnswers() throws Exception {
        QaViews.signIn("10001", 0);
        Intent open = new Intent(AppRun.app(), QuestionDetailActivity.class).putExtra("questionId", 501);
        WriteAnswerActivity write = openWritePage(open);
        // The write page carries the question's title from the detail.
        assertTrue(QaViews.shows(write, "导数压轴题"));

        // Publishing before any text is typed is refused with a prompt, and the page stays open.
        write.findViewById(R.id.top_navigation_more).performClick();
        AppRun.await(() -> QaViews.shows(write, "请输入文字描述")); // the app shows it in a snackbar

        ((EditText) write.findViewById(R.id.et_answer)).setText("构造 g(x)=f(x)-kx 再求导");
        // The add slot, then 从相册选取; the picker hands back the picture the run provides.
        ((RecyclerView) write.findViewById(R.id.rv_photo)).getChildAt(0).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(R.id.btn_two).performClick();
        // The album choice asks for a result, which is the request the picker activity is built
        // from.
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        File picture = File.createTempFile("answer", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The picker returns the file named by this property instead of showing a gallery.
        System.setProperty(PictureSelector.PROVIDED_FILE_PROPERTY, picture.getPath());
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick.intent).setup().get();
        Intent picked = shadowOf(picker).getResultIntent();
        // The upload path depends on the returned file's name, so it is read from the picker's
        // result.
        String name = new File(picked.getStringExtra(PictureSelector.IMAGE_PATH)).getName();
        // Object storage PUTs the picture to the server at /pptdaka/4/<name> (FakeBackend has only exact-path routes, so the
        // route is added once the name is known); the bytes are kept in the store.
        String objectPath = "/pptdaka/4/" + name;
        // The handler stores the uploaded body under the request path in the store's ossObjects
        // object.
        run.backend.route("PUT", objectPath, c -> {
            run.backend.store().obj("ossObjects").addProperty(c.path(), c.body());
            return null;
        });
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // Waits for both the PUT and the photo list growing to two items, the picture beside the
        // add slot.
        AppRun.await(() -> run.backend.requests(objectPath).stream().anyMatch(c -> c.method().equals("PUT"))
                && ((RecyclerView) write.findViewById(R.id.rv_photo)).getAdapter().getItemCount() == 2);

        // Publishing finishes the page once the answer is sent.
        write.findViewById(R.id.top_navigation_more).performClick();
        run.settle();
        assertTrue(write.isFinishing());
        JsonObject kept = null;
        // The new answer is found by its text; if none matches, kept stays null and the next
        // assertion fails with a NullPointerException.
        for (com.google.gson.JsonElement e : run.backend.get("answers").getAsJsonArray()) {
            if (e.getAsJsonObject().get("content").getAsString().equals("构造 g(x)=f(x)-kx 再求导")) kept = e.getAsJsonObject();
        }
        assertEquals(501, kept.get("questionId").getAsInt());
        assertEquals("10001", kept.get("customerId").getAsString());
        // The answer's img field holds the full backend URL of the uploaded object.
        assertEquals(run.backend.url() + "pptdaka/4/" + name, kept.get("img").getAsString());

        QuestionDetailActivity again = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        run.settle();
        assertTrue(QaViews.shows(again, "构造 g(x)=f(x)-kx 再求导"));
        // The reopened question's answer count now reads 2.
        assertTrue(QaViews.shows(again, "回答  2"));

        // Extra type 1 opens the list of the user's own answers.
        MyAnswerActivity mine = Robolectric.buildActivity(MyAnswerActivity.class,
                new Intent(AppRun.app(), MyAnswerActivity.class).putExtra("type", 1)).setup().get();
        run.settle();
        assertTrue(QaViews.shows(mine, "构造 g(x)=f(x)-kx 再求导"));
    }

    /** A publish that the server fails says so, and the answer stays on the screen to send again. */
    @Test
    public void aFailedPublishIsReported() {
        QaViews.signIn("10001", 0);
        Intent open = new Intent(AppRun.app(), QuestionDetailActivity.class).putExtra("questionId", 501);
        WriteAnswerActivity write = openWritePage(open);
        ((EditText) write.findViewById(R.id.et_answer)).setText("先求导再讨论单调性");
        // Only the publish endpoint fails, so the page and question still load normally.
        run.backend.failHttp("/api/answer/addAnswer", 500);
        write.findViewById(R.id.top_navigation_more).performClick();
        AppRun.await(() -> QaViews.shows(write, "发布失败"));
        // The page stays open with its text, so the answer can be sent again.
        assertFalse(write.isFinishing());
    }
}
