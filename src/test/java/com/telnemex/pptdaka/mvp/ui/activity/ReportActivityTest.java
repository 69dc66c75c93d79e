/*
 * Robolectric tests send reports from the report screen. One reaches it through a discussion's
 * share menu and checks the saved customer, type, target id and chosen reason. The other builds
 * the intent an answer screen sends, first lets the backend refuse with a message, then sends
 * again with 其他 chosen. open builds the screen from a given intent and settles so the reason list
 * has loaded, and lastReport reads the newest entry in the backend's reports array.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so every seeded row is laid out
public class ReportActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static ReportActivity open(AppRun run, Intent intent) {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        run.settle();
        return report;
    }

    private JsonObject lastReport() {
        JsonArray reports = run.backend.get("reports").getAsJsonArray();
        // Takes the last element of reports; with an empty array the index would be -1 and the get
        // would throw.
        return reports.get(reports.size() - 1).getAsJsonObject();
    }

    @Test
    public void reportingADiscussionKeepsTheChosenReason() {
        DiscussionViews.signIn("10001");
        PptMessgeDatileActivity page = PptMessgeDatileActivityTest.open(run, "7003");
        // Opens the discussion details through the row showing this comment text in PPT 7003's
        // comment list.
        DiscussionDetailsActivity detail = DiscussionDetailsActivityTest.openDetail(run,
                page.findViewById(R.id.comment_three_rv), "构造函数那一步很巧妙");
        detail.findViewById(R.id.top_navigation_share).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu's btn_zero is checked by its 举报 text before it is tapped.
        Button report = menu.findViewById(R.id.btn_zero);
        assertEquals("举报", report.getText().toString());
        report.performClick();

        ReportActivity screen = open(run, AppRun.awaitStarted(ReportActivity.class));
        RecyclerView reasons = screen.findViewById(R.id.act_report_dynamic_recyclerview);
        // Picks the 政治敏感 reason by its radio button, which is saved as reason 2.
        DiscussionViews.row(reasons, "政治敏感").findViewById(R.id.item_report_dynamic_rb).performClick();
        screen.findViewById(R.id.view_title_right_rl).performClick();
        run.settle();

        assertEquals("感谢你的举报，我们将尽快核实并给出反馈！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppRun.await(screen::isFinishing);
        JsonObject kept = lastReport();
        assertEquals("10001", kept.get("customerId").getAsString());
        // The discussion report carries reportType 3 and typeId 9002; the answer report below
        // carries 1 and 601.
        assertEquals(3, kept.get("reportType").getAsInt());
        assertEquals(9002, kept.get("typeId").getAsInt());
        assertEquals("2", kept.get("reportReason").getAsString());
    }

    @Test
    public void reportingAnAnswerSendsOtherAsZeroAndShowsAServerRefusal() {
        DiscussionViews.signIn("10002");
        // The intent AnswerDetailActivity sends for answer 601 (ReportActivity.start(activity, 1, answerId)).
        Intent intent = new Intent(AppRun.app(), ReportActivity.class).putExtra("reportType", 1).putExtra("typeId", 601);

        // With addReport failing 403, sending shows the server's message as a toast and the screen
        // stays open.
        run.backend.failCode("/api/report/addReport", 403, "你今天的举报次数已用完");
        ReportActivity refused = open(run, intent);
        refused.findViewById(R.id.view_title_right_rl).performClick();
        run.settle();
        assertEquals("你今天的举报次数已用完", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        // Failures are cleared and a fresh screen is opened from the same intent for the send that
        // succeeds.
        run.backend.clearFailures();
        ReportActivity screen = open(run, intent);
        RecyclerView reasons = screen.findViewById(R.id.act_report_dynamic_recyclerview);
        DiscussionViews.row(reasons, "其他").findViewById(R.id.item_report_dynamic_rb).performClick();
        screen.findViewById(R.id.view_title_right_rl).performClick();
        run.settle();
        AppRun.await(screen::isFinishing);
        JsonObject kept = lastReport();
        assertEquals(1, kept.get("reportType").getAsInt());
        assertEquals(601, kept.get("typeId").getAsInt());
        // The 其他 reason is sent as the string 0.
        assertEquals("0", kept.get("reportReason").getAsString());
    }
}
