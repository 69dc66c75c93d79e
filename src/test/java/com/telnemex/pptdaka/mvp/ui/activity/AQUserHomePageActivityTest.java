/*
 * Starts the question detail screen for question 501 and taps the avatar on the answer row with a
 * given text. It then builds the Q&A home page from the intent the app actually sent and checks
 * that the page shows the answerer's profile and answers.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AQUserHomePageActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** An answerer's avatar on 问题详情 opens their Q&A page: profile and their answers. */
    @Test
    public void anAnswerersAvatarOpensTheirQaPage() {
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent(AppRun.app(), QuestionDetailActivity.class).putExtra("questionId", 501)).setup().get();
        run.settle();
        // The click only records a start request under Robolectric; the page itself is created
        // below, as the system would create it.
        QaViews.row(detail, "先看要证的不等式").findViewById(R.id.civ_answer_avatar).performClick();

        // Building from the captured intent passes on the extras that the avatar tap put in, so
        // the page loads the answerer who was tapped.
        AQUserHomePageActivity page = Robolectric.buildActivity(AQUserHomePageActivity.class,
                AppRun.awaitStarted(AQUserHomePageActivity.class)).setup().get();
        run.settle();
        assertTrue(QaViews.shows(page, "周老师"));
        assertTrue(QaViews.shows(page, "十年高三教学经验"));
        assertTrue(QaViews.shows(page, "先看要证的不等式"));
        assertTrue(QaViews.shows(page, "导数压轴题"));
    }
}
