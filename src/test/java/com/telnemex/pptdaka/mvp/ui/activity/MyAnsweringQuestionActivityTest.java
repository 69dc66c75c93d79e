/*
 * Checks deleting one's own question and answer from the Q&A hub screen, signed in as customer
 * 10001. Each sub-list is opened from a row of the hub, and its started intent is built into a
 * real activity and settled. Each delete must remove the row from the list and the record from the
 * server store.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAnsweringQuestionActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 我的答疑 → 我的提问 → 删除 (confirmed), and → 我的回答 → 删除: both leave the lists and the server. */
    @Test
    public void deletingOnesOwnQuestionAndAnswer() {
        QaViews.signIn("10001", 0);
        MyAnsweringQuestionActivity mine = Robolectric.buildActivity(MyAnsweringQuestionActivity.class,
                new Intent(AppRun.app(), MyAnsweringQuestionActivity.class)).setup().get();
        run.settle();

        mine.findViewById(R.id.rl_my_question).performClick();
        MyQuestionActivity questions = Robolectric.buildActivity(MyQuestionActivity.class,
                AppRun.awaitStarted(MyQuestionActivity.class)).setup().get();
        run.settle();
        // A question's delete button sits on its own row and asks for confirmation first. The test
        // reads the latest dialog's title and presses yes.
        QaViews.row(questions, "文言文实词积累").findViewById(R.id.tv_operation).performClick();
        assertEquals("确定删除吗？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        run.settle();
        assertFalse(QaViews.shows(questions, "文言文实词积累"));
        // find returns null once the server store no longer holds question 502.
        assertNull(run.backend.store().find("questions", "questionId", "502"));

        mine.findViewById(R.id.rl_my_answer).performClick();
        MyAnswerActivity answers = Robolectric.buildActivity(MyAnswerActivity.class,
                AppRun.awaitStarted(MyAnswerActivity.class)).setup().get();
        run.settle();
        assertEquals("我的回答", QaViews.text(answers, "我的回答").getText().toString());
        // An answer's delete has no confirmation step: the row and answer 603 are gone as soon as
        // the settle finishes.
        QaViews.row(answers, "先通读全文").findViewById(R.id.tv_delete_answer).performClick();
        run.settle();
        assertFalse(QaViews.shows(answers, "先通读全文"));
        assertNull(run.backend.store().find("answers", "answerId", "603"));
    }
}
