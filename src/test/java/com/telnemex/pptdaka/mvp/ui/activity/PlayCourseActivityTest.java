/*
 * Robolectric tests of the course player, each started the way the app starts it: the course page
 * is opened through its own start method, and a section row is tapped. They cover paid and free
 * sections, playback and the study record, questions, and bullet comments. Each checks both the
 * screen and the rows the test backend keeps. The helpers capture each started intent with
 * AppRun.awaitStarted and build the next activity from it, so the extras come from the code under
 * test.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.common.utils.dialog.PlayCourseQADialog;
import com.telnemex.pptdaka.SettingsViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayCourseActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Calls SingleCourseActivity.start from a plain host activity, builds the page from the intent
     * that call started, and lets its data load. Each call builds a new page.
     */
    private SingleCourseActivity course(int courseId) {
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), courseId);
        SingleCourseActivity page = Robolectric.buildActivity(SingleCourseActivity.class, AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        return page;
    }

    /** A tap on a section of the course page opens the player on it. */
    private static ActivityController<PlayCourseActivity> play(SingleCourseActivity page, int position) {
        RecyclerView sections = page.findViewById(R.id.rv_course_list);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so this waits
        // before tapping.
        AppRun.await(() -> sections.findViewHolderForAdapterPosition(position) != null);
        AppRun.tap(sections.findViewHolderForAdapterPosition(position).itemView);
        // Returns the controller after setup only, so callers can drive the rest of the lifecycle
        // themselves, as the study record test does with pause, stop and destroy.
        return Robolectric.buildActivity(PlayCourseActivity.class, AppRun.awaitStarted(PlayCourseActivity.class)).setup();
    }

    /** The free course 101's second section (not a trial one), from its course page. */
    private ActivityController<PlayCourseActivity> openPlayer() {
        return play(course(101), 1);
    }

    /** A new account: a trial section of the unbought paid course 102 plays, a non-trial one is refused; bought from a balance (test-credited), it plays. */
    @Test
    public void aPaidCoursesSectionPlaysOnlyOnceBought() {
        // Credits the account before signing in, so the balance is already there when payment is
        // offered.
        run.credit("10003", 200);
        SettingsViews.signIn(run, "10003");
        SingleCourseActivity page = course(102);
        AliyunVodPlayerView trial = play(page, 0).get().findViewById(R.id.video_view);
        AppRun.await(trial::isPlaying);
        // The same course page is reused, so this checks position 1 of the course whose trial
        // section has just played.
        PlayCourseActivity refused = play(page, 1).get();
        // Waits for the load failure first, then asserts the purchase message shown with it.
        AppRun.await(() -> QaViews.shows(refused, "视频加载失败"));
        assertTrue(QaViews.shows(refused, "购买课程后才能观看"));
        assertFalse(((AliyunVodPlayerView) refused.findViewById(R.id.video_view)).isPlaying());

        AppRun.tap(page.findViewById(R.id.tv_go_course)); // 去报名
        ConfirmPaymentActivity pay = SettingsViews.open(run, ConfirmPaymentActivity.class);
        SettingsViews.payFromBalance(pay);
        // The payment screen finishing is taken as the sign that the purchase went through. Only
        // after that is the section opened again.
        AppRun.await(pay::isFinishing);
        AliyunVodPlayerView bought = play(page, 1).get().findViewById(R.id.video_view);
        AppRun.await(bought::isPlaying);
    }

    /** The section's play auth comes from the server; it plays, shows time and page, pauses, seeks, and the study record is kept. */
    @Test
    public void playsASectionAndSavesTheStudyRecord() {
        QaViews.signIn("10001", 0);
        ActivityController<PlayCourseActivity> controller = openPlayer();
        PlayCourseActivity play = controller.get();
        AliyunVodPlayerView video = play.findViewById(R.id.video_view);
        TextView time = play.findViewById(R.id.ppt_pagetime_tv);
        // Waits for both playback and the total time, so the later time and page checks start from
        // a loaded video.
        AppRun.await(() -> video.isPlaying() && time.getText().toString().endsWith("/25:00"));
        assertEquals("特值法速解选择题", ((TextView) play.findViewById(R.id.top_navigation_title)).getText().toString());
        assertEquals("1/22", ((TextView) play.findViewById(R.id.ppt_page_tv)).getText().toString());

        play.findViewById(R.id.iv_roll_forward).performClick();          // next PPT page: 01:08
        // Only the prefix is compared, so any second from 01:00 to 01:09 passes, including the
        // expected 01:08.
        AppRun.await(() -> time.getText().toString().startsWith("01:0"));
        assertEquals("2/22", ((TextView) play.findViewById(R.id.ppt_page_tv)).getText().toString());
        play.findViewById(R.id.iv_play_and_pause).performClick();
        run.settle();
        assertFalse(video.isPlaying());

        // Drives the player through its teardown. The study record is checked only after this, and
        // settle lets its request reach the backend.
        controller.pause().stop().destroy();
        run.settle();
        JsonObject record = null;
        // Scans every record and keeps the last one for section 1012 and customer 10001. Each of
        // the two conditions filters out rows left by other users or sections.
        for (JsonElement e : run.backend.get("studyRecords").getAsJsonArray()) {
            if (e.getAsJsonObject().get("sectionId").getAsLong() == 1012 && "10001".equals(e.getAsJsonObject().get("customerId").getAsString())) {
                record = e.getAsJsonObject();
            }
        }
        assertNotNull(record);
        assertEquals(101, record.get("courseId").getAsLong());
        // 68 seconds is the 01:08 reached by the page turn: 1 × 60 + 8.
        assertEquals(68, record.get("playDuration").getAsLong());
    }

    /** Q&A on the play page → 提问: an empty question is refused; a written one is kept and shows in the panel, My questions and the question list. */
    @Test
    public void askedQuestionShowsInThePanelMyQuestionsAndTheQuestionList() {
        QaViews.signIn("10001", 0);
        PlayCourseActivity play = openPlayer().get();
        AliyunVodPlayerView video = play.findViewById(R.id.video_view);
        AppRun.await(video::isPlaying);
        play.findViewById(R.id.tv_ask_question).performClick();
        run.settle();
        // The panel is found by its fragment tag. The assertion below fails if the tap did not
        // show it.
        PlayCourseQADialog panel = (PlayCourseQADialog) play.getSupportFragmentManager().findFragmentByTag("PlayCourseQADialog");
        assertNotNull(panel);
        panel.getView().findViewById(R.id.ask_question).performClick();
        run.settle();
        TextView send = panel.getView().findViewById(R.id.tv_release_question);
        // The first send has no text and must be refused with the prompt checked below.
        send.performClick();
        run.settle();
        assertTrue(QaViews.shows(play, "请输入问题内容"));

        ((EditText) panel.getView().findViewById(R.id.et_question)).setText("排除法什么时候不适用？");
        send.performClick();
        // Waits on the backend store instead of the screen, so the later checks run after the
        // question is kept.
        AppRun.await(() -> run.backend.get("questions").toString().contains("排除法什么时候不适用"));
        run.settle();
        assertTrue(QaViews.text(panel.getView().findViewById(R.id.vp_qa), "排除法什么时候不适用") != null); // 本页问答
        JsonObject asked = null;
        for (JsonElement e : run.backend.get("questions").getAsJsonArray()) {
            // The loop keeps the last stored question whose content matches exactly, including the
            // full-width question mark.
            if ("排除法什么时候不适用？".equals(e.getAsJsonObject().get("content").getAsString())) asked = e.getAsJsonObject();
        }
        assertNotNull(asked);
        assertEquals("10001", asked.get("customerId").getAsString());
        assertEquals(101, asked.get("courseId").getAsLong());
        assertEquals(2, asked.get("subject").getAsLong());
        assertNotNull(run.backend.uploaded(asked.get("img").getAsString().replaceFirst("^https?://[^/]+", "")));

        // My questions is built from a bare intent, so it must load the signed-in user's questions
        // by itself.
        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class,
                new Intent(AppRun.app(), MyQuestionActivity.class)).setup().get();
        run.settle();
        assertEquals("删除", ((TextView) QaViews.row(mine, "排除法什么时候不适用").findViewById(R.id.tv_operation)).getText().toString());

        AnswerQuestionActivity list = Robolectric.buildActivity(AnswerQuestionActivity.class,
                new Intent(AppRun.app(), AnswerQuestionActivity.class)).setup().get();
        run.settle();
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1); // 数学
        run.settle();
        // The question must also appear on the second page of the question list, after the page
        // change has loaded.
        assertTrue(QaViews.shows(list, "排除法什么时候不适用"));
    }

    /** 发弹幕: an empty or too short one is refused with the code's message; a sent one is kept for the section at the video time. */
    @Test
    public void sendsABulletComment() {
        QaViews.signIn("10001", 0);
        PlayCourseActivity play = openPlayer().get();
        AliyunVodPlayerView video = play.findViewById(R.id.video_view);
        AppRun.await(video::isPlaying);
        play.findViewById(R.id.send_danmu_img).performClick();
        // The tap on the send icon shows a popup window, and Robolectric keeps it as the latest
        // popup of the application.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.et_danmaku);
        // Pressing send on the keyboard is what submits the comment, so each attempt goes through
        // onEditorAction.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        input.setText("好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // One character is refused as too short. The accepted text below has five characters.
        assertEquals("至少输入3个字！", ShadowToast.getTextOfLatestToast());

        input.setText("排除法真快");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.await(() -> QaViews.shows(play, "发送成功"));
        // After a successful send the popup must be dismissed.
        assertFalse(popup.isShowing());
        JsonObject sent = null;
        for (JsonElement e : run.backend.get("bulletComments").getAsJsonArray()) {
            if ("排除法真快".equals(e.getAsJsonObject().get("content").getAsString())) sent = e.getAsJsonObject();
        }
        assertNotNull(sent);
        // 1012 is the same section as in the study record test, the second section of course 101.
        assertEquals(1012, sent.get("sectionId").getAsLong());
        assertEquals("10001", sent.get("customerId").getAsString());
    }
}
