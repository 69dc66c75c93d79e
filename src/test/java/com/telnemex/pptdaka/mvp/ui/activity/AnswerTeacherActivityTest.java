/*
 * Opens the teacher profile from a hand-built bean and checks what its connect button does for
 * each teacher state, and for a user whose balance is too low. teacher() fills the fields the page
 * shows and varies only state: 0 leads to a call, 1 to a busy toast and 2 to an online reminder.
 * The call path goes on into the call screen, built from the intent the profile started.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.mvp.model.bean.AnswerQuestionTeacherBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnswerTeacherActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Only state differs between uses; the other fields stay fixed so the page's text checks find
     * the same values.
     */
    private static AnswerQuestionTeacherBean teacher(int state) {
        AnswerQuestionTeacherBean bean = new AnswerQuestionTeacherBean();
        bean.author = "周晓";
        bean.cover = R.drawable.user_1;
        bean.state = state;
        bean.special = "高考政治,时间管理";
        bean.favorableRate = "98%";
        bean.intro = "北京大学政治学专业";
        bean.major = "政治学";
        bean.nativePlace = "湖南";
        bean.university = "北京大学";
        bean.helpNum = 120;
        return bean;
    }

    /**
     * Puts the bean under the data extra and runs the full lifecycle through setup(), so the
     * returned page is ready to tap.
     */
    private static AnswerTeacherActivity open(AnswerQuestionTeacherBean bean) {
        return Robolectric.buildActivity(AnswerTeacherActivity.class,
                new Intent(AppRun.app(), AnswerTeacherActivity.class).putExtra("data", bean)).setup().get();
    }

    /** 答疑老师 → 立即连线 → pick a question → 呼叫: the call screen rings with the teacher and the question; 取消 ends it. */
    @Test
    public void askingAnOnlineTeacherCallsThemWithTheChosenQuestion() {
        run.credit("10001", 100); // test-only credit: the server gives no money of its own
        SettingsViews.signIn(run, "10001");
        AnswerTeacherActivity page = open(teacher(0));
        assertTrue(QaViews.shows(page, "周晓"));
        assertTrue(QaViews.shows(page, "如何学好政治"));       // 周晓's questions (row 1 of the code's tables)
        assertTrue(QaViews.shows(page, "路过的学生"));         // and evaluations

        TextView connect = page.findViewById(R.id.tv_connection);
        assertEquals("立即连线", connect.getText().toString());
        connect.performClick();
        // Confirming in the popup that the connect tap opened picks the question and starts the
        // call.
        page.getPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();

        Intent call = AppRun.awaitStarted(CallTeacherActivity.class);
        // Registers media info for any source before the call screen is built. Any MediaPlayer it
        // creates during setup then finds a 1000 ms clip that prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CallTeacherActivity calling = Robolectric.buildActivity(CallTeacherActivity.class, call).setup().get();
        assertEquals("周晓", ((TextView) calling.findViewById(R.id.tv_teacher_nickname)).getText().toString());
        assertEquals("如何学好政治", ((TextView) calling.findViewById(R.id.tv_question)).getText().toString());
        calling.findViewById(R.id.tv_cancel).performClick();
        assertTrue(calling.isFinishing());
    }

    /** The code's branches of 立即连线: a busy teacher, an offline one (上线提醒), and too low a balance. */
    @Test
    public void busyOfflineAndLowBalanceDoWhatTheCodeSays() {
        run.credit("10001", 100); // test-only credit: the server gives no money of its own
        SettingsViews.signIn(run, "10001");
        // For a busy teacher (state 1), the tap only shows a toast.
        open(teacher(1)).findViewById(R.id.tv_connection).performClick();
        assertEquals("老师正忙请稍后再试！", ShadowToast.getTextOfLatestToast());

        // For an offline teacher (state 2), the button changes to a reminder, and tapping it
        // confirms with a toast.
        AnswerTeacherActivity offline = open(teacher(2));
        TextView remind = offline.findViewById(R.id.tv_connection);
        assertEquals("上线提醒", remind.getText().toString());
        remind.performClick();
        assertEquals("已添加提醒，老师上线后将及时通知您！", ShadowToast.getTextOfLatestToast());

        // User 10002 was given no credit in this test, so connecting to an online teacher shows a
        // dialog containing 余额不足.
        QaViews.signIn("10002", 0);
        open(teacher(0)).findViewById(R.id.tv_connection).performClick();
        assertTrue(QaViews.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足") != null);
    }
}
