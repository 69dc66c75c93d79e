/*
 * Covers the answer-detail screen for one answer. It checks the shown content, posts a comment
 * through the keyboard's send action, deletes that comment from its row menu and likes the answer.
 * Each step is checked both on screen and in the backend's stored arrays. The steps run in order,
 * so the counts build on one another: comments go from 1 to 2 and back, and likes go from 1 to 2.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnswerDetailActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 回答详情: comment on the answer (an empty one is refused), delete one's own comment, like the answer. */
    @Test
    public void commentDeleteOwnCommentAndLike() {
        QaViews.signIn("10001", 0);
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class,
                new Intent(AppRun.app(), AnswerDetailActivity.class).putExtra("answerId", 601)).setup().get();
        run.settle();
        assertTrue(QaViews.shows(detail, "先看要证的不等式"));
        assertTrue(QaViews.shows(detail, "谢谢老师，明白了！"));
        assertEquals("评论（1）", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());

        EditText comment = detail.findViewById(R.id.et_comment);
        // Three spaces count as empty, so whitespace alone must be refused with a message and
        // nothing sent.
        comment.setText("   ");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.await(() -> QaViews.shows(detail, "请输入评论内容")); // the app shows it in a snackbar

        comment.setText("这个方法很实用");
        // Sending goes through onEditorAction with IME_ACTION_SEND, the same path a keyboard's
        // send key takes.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        run.settle();
        AppRun.await(() -> QaViews.shows(detail, "发布成功")); // the app shows it in a snackbar
        assertTrue(QaViews.shows(detail, "这个方法很实用"));
        assertEquals("评论（2）", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals(2, run.backend.get("answerComments").getAsJsonArray().size());

        // The row's more button opens a dialog whose btn_two must read 删除. The label is checked
        // before the tap, so a changed dialog layout fails here instead of deleting something
        // else.
        QaViews.row(detail, "这个方法很实用").findViewById(R.id.tv_more).performClick();
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.btn_two);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        run.settle();
        AppRun.await(() -> QaViews.shows(detail, "删除成功")); // the app shows it in a snackbar
        assertFalse(QaViews.shows(detail, "这个方法很实用"));
        // Checks every stored comment, so the deleted text must be gone from the backend, not just
        // hidden on screen.
        for (JsonElement e : run.backend.get("answerComments").getAsJsonArray()) {
            assertFalse(e.getAsJsonObject().get("content").getAsString().equals("这个方法很实用"));
        }

        // The like count starts at 1. One tap raises both the label and the number of stored likes
        // to 2.
        TextView like = detail.findViewById(R.id.tv_like);
        assertEquals("1", like.getText().toString());
        like.performClick();
        run.settle();
        assertEquals("2", like.getText().toString());
        assertEquals(2, run.backend.get("answerLikes").getAsJsonArray().size());
    }
}
