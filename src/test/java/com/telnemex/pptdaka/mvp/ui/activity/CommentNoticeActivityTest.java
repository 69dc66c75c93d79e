/*
 * Opens the comment-notice list as the author of an answer. It checks one notice, a reply posted
 * from that notice, and the two screens its row opens. The reply is read back as the last stored
 * answer comment. The row is looked up again after the reply, so the later taps use the list as it
 * stands after the send.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentNoticeActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void listsCommentsOnTheUsersAnswersOpensTheAnswerAndReplies() {
        // 19001 wrote answer 601; 10002 commented on it.
        DiscussionViews.signIn("19001");
        CommentNoticeActivity screen = Robolectric.buildActivity(CommentNoticeActivity.class,
                new Intent(AppRun.app(), CommentNoticeActivity.class)).setup().get();
        run.settle();

        RecyclerView list = screen.findViewById(R.id.rv_answer_comment);
        // The row is found by its comment text, and it shows the commenter's nickname and the text
        // of the answer commented on.
        View row = DiscussionViews.row(list, "谢谢老师，明白了！");
        assertEquals("高三李同学", ((android.widget.TextView) row.findViewById(R.id.tv_commenter_nickname)).getText().toString());
        assertNotNull(DiscussionViews.text(row, "先看要证的不等式两边的结构"));

        row.findViewById(R.id.tv_reply).performClick();
        EditText box = screen.findViewById(R.id.et_comment);
        // Sending with an empty box must be refused with a message before anything is stored.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入回复内容", DiscussionViews.message(screen));
        box.setText("不客气，多练几道就熟了");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        run.settle();
        JsonArray comments = run.backend.get("answerComments").getAsJsonArray();
        // The new reply is the last stored entry, tied to the replying author, to comment 701 as
        // its parent and to answer 601.
        JsonObject reply = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("19001", reply.get("customerId").getAsString());
        assertEquals("701", reply.get("parentId").getAsString());
        assertEquals(601, reply.get("answerId").getAsInt());

        // Tapping the answer area opens that answer's detail, and tapping the avatar opens the
        // answerer's Q&A home page, each with its id as an extra.
        DiscussionViews.row(list, "谢谢老师，明白了！").findViewById(R.id.ll_answer).performClick();
        assertEquals(601, AppRun.awaitStarted(AnswerDetailActivity.class).getIntExtra("answerId", 0));

        DiscussionViews.row(list, "谢谢老师，明白了！").findViewById(R.id.civ_answerer_avatar).performClick();
        assertEquals(19001, AppRun.awaitStarted(AQUserHomePageActivity.class).getIntExtra("userId", 0));
    }
}
