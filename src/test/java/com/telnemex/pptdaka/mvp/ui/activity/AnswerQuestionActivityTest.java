/*
 * Walks the online Q&A feature across its screens: the subject pager, a question's detail page,
 * the user's own Q&A hub, the questions list and the answer notices. Each screen is reached by a
 * tap; the test then waits for the intent and builds the activity itself. The tests check both
 * on-screen labels and backend records, such as the want-to-ask record and the read marker. The
 * third test seeds its own question with run.put before it opens the list.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 在线答疑 → a subject's question → 想问; the question then shows in 我的提问 as one the user wants answered. */
    @Test
    public void wantingToAskAQuestionShowsItInMyQuestions() {
        QaViews.signIn("10001", 0);
        AnswerQuestionActivity list = Robolectric.buildActivity(AnswerQuestionActivity.class,
                new Intent(AppRun.app(), AnswerQuestionActivity.class)).setup().get();
        run.settle();
        assertTrue(QaViews.shows(list, "文言文实词积累"));              // 语文, the first page
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1); // 数学
        run.settle();
        // This row sits on pager page 1, the second subject, so it is only reachable after the
        // switch above.
        QaViews.row(list, "导数压轴题").performClick();

        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                AppRun.awaitStarted(QuestionDetailActivity.class)).setup().get();
        run.settle();
        TextView wantAsk = detail.findViewById(R.id.tv_want_ask);
        // The label joins the count with 想问, and one tap must raise it from 1 to 2.
        assertEquals("1想问", wantAsk.getText().toString());
        assertTrue(QaViews.shows(detail, "函数与导数专题精讲") && QaViews.shows(detail, "2节课 | 865人已报名") && QaViews.shows(detail, "¥149"));
        wantAsk.performClick();
        run.settle();
        assertEquals("2想问", wantAsk.getText().toString());
        // kept becomes true if any stored want-to-ask record pairs question 501 with user 10001;
        // the |= keeps it true once a match is found.
        boolean kept = false;
        for (JsonElement ask : run.backend.get("questionAsks").getAsJsonArray()) {
            kept |= ask.getAsJsonObject().get("questionId").getAsInt() == 501
                    && ask.getAsJsonObject().get("customerId").getAsString().equals("10001");
        }
        assertTrue(kept);

        // The list activity is still usable after the detail screen, so its my-question entry
        // opens the hub without going back.
        list.findViewById(R.id.rl_my_question).performClick();
        MyAnsweringQuestionActivity mine = Robolectric.buildActivity(MyAnsweringQuestionActivity.class,
                AppRun.awaitStarted(MyAnsweringQuestionActivity.class)).setup().get();
        run.settle();
        mine.findViewById(R.id.rl_my_question).performClick();
        MyQuestionActivity questions = Robolectric.buildActivity(MyQuestionActivity.class,
                AppRun.awaitStarted(MyQuestionActivity.class)).setup().get();
        run.settle();
        View asked = QaViews.row(questions, "导数压轴题");
        // The operation button depends on how the question relates to the user: a question only
        // wanted shows 取消想问, and one the user asked shows 删除.
        assertEquals("取消想问", ((TextView) asked.findViewById(R.id.tv_operation)).getText().toString());
        assertEquals("删除", ((TextView) QaViews.row(questions, "文言文实词积累").findViewById(R.id.tv_operation)).getText().toString());
    }

    /** The badge counts answers to one's questions not yet read; 我的答疑 → 被回答 marks them read and lists them. */
    @Test
    public void answerNoticesAreCountedListedAndMarkedRead() {
        QaViews.signIn("10001", 0);
        AnswerQuestionActivity list = Robolectric.buildActivity(AnswerQuestionActivity.class,
                new Intent(AppRun.app(), AnswerQuestionActivity.class)).setup().get();
        run.settle();
        TextView badge = list.findViewById(R.id.tv_unread_num);
        // The badge is visible and shows 1 unread answer to this user's questions.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        list.findViewById(R.id.rl_my_question).performClick();
        MyAnsweringQuestionActivity mine = Robolectric.buildActivity(MyAnsweringQuestionActivity.class,
                AppRun.awaitStarted(MyAnsweringQuestionActivity.class)).setup().get();
        run.settle();
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_be_answered_count)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_my_answer_count)).getText().toString());

        mine.findViewById(R.id.rl_be_answered).performClick();
        AnswerNoticeActivity notices = Robolectric.buildActivity(AnswerNoticeActivity.class,
                AppRun.awaitStarted(AnswerNoticeActivity.class)).setup().get();
        run.settle();
        assertTrue(QaViews.shows(notices, "按课本篇目整理实词卡片"));
        // Opening the notices writes a read marker for this user under qaRead, and its presence is
        // checked directly in the backend.
        assertTrue(run.backend.get("qaRead.10001.1") != null);

        // A fresh hub built from a new intent, not a tap, loads the counts again. With the answer
        // now read, the 被回答 count is empty text, not 0.
        MyAnsweringQuestionActivity again = Robolectric.buildActivity(MyAnsweringQuestionActivity.class,
                new Intent(AppRun.app(), MyAnsweringQuestionActivity.class)).setup().get();
        run.settle();
        assertEquals("", ((TextView) again.findViewById(R.id.tv_be_answered_count)).getText().toString());
    }

    /** 在线答疑 → tapping the picture of a question not yet answered opens it full screen. */
    @Test
    public void tappingAnUnansweredQuestionsPictureShowsIt() {
        // The image path starts with @base/, which the assertion below expects to turn into the
        // backend's own URL followed by question/504.jpg.
        run.put("questions", "[{questionId:504,customerId:'10002',subject:1,courseId:103,content:'古诗鉴赏怎么分析意象？',"
                + "img:'@base/question/504.jpg',askTime:'@now-1h',browseCount:0}]"); // test-only question, no answer
        AnswerQuestionActivity list = Robolectric.buildActivity(AnswerQuestionActivity.class,
                new Intent(AppRun.app(), AnswerQuestionActivity.class)).setup().get();
        run.settle();
        // The full-screen viewer receives its images as a one-element string list under the
        // dataBean extra.
        AppRun.tap(QaViews.row(list, "古诗鉴赏怎么分析意象").findViewById(R.id.iv_question));
        assertEquals(Collections.singletonList(run.backend.url() + "question/504.jpg"),
                AppRun.awaitStarted(DragPhotoActivity.class).getStringArrayListExtra("dataBean"));
    }
}
