/*
 * Covers a discussion's detail page for PPT 7003. One test replies to the seeded discussion 9002.
 * It checks that the reply is kept by the backend, counted in the reply tab and shown on the page,
 * and that ReplyRyFragment inside ContainerActivity also lists it. The other test likes the
 * discussion from the list and sees both the count and the like tab rise. It then unlikes it from
 * the detail page and checks that the list shows 0 again once a pause and resume reloads it.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.fragment.ReplyRyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so every seeded row is laid out
public class DiscussionDetailsActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** Taps the discussion row showing `text` in a list and opens the detail page the app starts. */
    static DiscussionDetailsActivity openDetail(AppRun run, RecyclerView list, String text) {
        // DiscussionViews.row climbs from the view with the matching text up to its list row, and
        // clicking that row starts the detail page.
        DiscussionViews.row(list, text).performClick();
        DiscussionDetailsActivity detail = Robolectric.buildActivity(DiscussionDetailsActivity.class,
                AppRun.awaitStarted(DiscussionDetailsActivity.class)).setup().get();
        run.settle();
        return detail;
    }

    @Test
    public void aReplyShowsInTheRepliesList() {
        DiscussionViews.signIn("10001");
        PptMessgeDatileActivity page = PptMessgeDatileActivityTest.open(run, "7003");
        DiscussionDetailsActivity detail = openDetail(run, page.findViewById(R.id.comment_three_rv), "构造函数那一步很巧妙");
        SlidingTabLayout tabs = detail.findViewById(R.id.replyandlike_st);
        // Tab 0 counts replies and starts at zero for this discussion.
        assertEquals("回复 0", tabs.getTitleView(0).getText().toString());

        detail.findViewById(R.id.send_comment).performClick();
        assertEquals("请输入回复内容!", DiscussionViews.message(detail));
        // An empty reply is refused on the page, with no call to the reply endpoint.
        assertEquals(0, run.backend.requestCount("/api/unionAssessment/replyAssessment"));

        ((EditText) detail.findViewById(R.id.reply_et)).setText("谢谢周老师，学到了");
        detail.findViewById(R.id.send_comment).performClick();
        run.settle();
        assertEquals("回复成功!", DiscussionViews.message(detail));
        JsonArray replies = run.backend.get("unionReplies").getAsJsonArray();
        JsonObject reply = replies.get(replies.size() - 1).getAsJsonObject();
        // The clicked text belongs to discussion 9002, so the reply is filed under that commentId.
        assertEquals("9002", reply.get("commentId").getAsString());
        assertEquals("10001", reply.get("customerId").getAsString());
        assertEquals("谢谢周老师，学到了", reply.get("content").getAsString());

        assertEquals("回复 1", tabs.getTitleView(0).getText().toString());
        TextView shown = DiscussionViews.text(detail, "谢谢周老师，学到了");
        assertNotNull(shown);
        // The match must be the reply's comment_text view, not some other view that happens to
        // contain the same words.
        assertEquals(R.id.comment_text, shown.getId());

        // ReplyRyFragment, which nothing creates, shown through the app's ContainerActivity by its class name.
        android.os.Bundle args = new android.os.Bundle();
        // The fragment gets the same ppt_details extra that the detail page was started with.
        args.putSerializable("ppt_details", detail.getIntent().getSerializableExtra("ppt_details"));
        ContainerActivity.start(detail, ReplyRyFragment.class.getName(), args);
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class,
                AppRun.awaitStarted(ContainerActivity.class)).setup().get();
        run.settle();
        assertNotNull(DiscussionViews.text(container, "谢谢周老师，学到了"));
    }

    @Test
    public void likeAndUnlikeChangeTheCount() {
        DiscussionViews.signIn("10001");
        // The controller is kept so the list can later be paused and resumed to make it reload.
        ActivityController<DiscussionActivity> controller = Robolectric.buildActivity(DiscussionActivity.class,
                discussionsIntent());
        DiscussionActivity list = controller.setup().get();
        run.settle();
        RecyclerView rows = list.findViewById(R.id.discus_rv);
        TextView likes = DiscussionViews.row(rows, "构造函数那一步很巧妙").findViewById(R.id.tv_dynamic_list_like);
        assertEquals("0", likes.getText().toString());

        likes.performClick();
        run.settle();
        // The row is looked up again after the settle, since the list may have rebound its views
        // and the old TextView need not show the new count.
        likes = DiscussionViews.row(rows, "构造函数那一步很巧妙").findViewById(R.id.tv_dynamic_list_like);
        assertEquals("1", likes.getText().toString());
        assertTrue(hasLike("9002", "10001"));

        DiscussionDetailsActivity detail = openDetail(run, rows, "构造函数那一步很巧妙");
        SlidingTabLayout tabs = detail.findViewById(R.id.replyandlike_st);
        // Tab 1 counts likes and reflects the like just made from the list.
        assertEquals("赞 1", tabs.getTitleView(1).getText().toString());
        // On the detail page this view undoes the like, and the backend drops the pair.
        detail.findViewById(R.id.tv_dynamic_list_focus).performClick();
        run.settle();
        assertFalse(hasLike("9002", "10001"));

        // Back on the list, it reloads and shows the count the server now has.
        controller.pause().resume();
        run.settle();
        likes = DiscussionViews.row(rows, "构造函数那一步很巧妙").findViewById(R.id.tv_dynamic_list_like);
        assertEquals("0", likes.getText().toString());
    }

    /** The intent the detail page's "more" sends for PPT 7003. */
    private android.content.Intent discussionsIntent() {
        // The PPT 7003 page reports three discussions before its "more" is clicked. The intent it
        // then starts is returned rather than a built activity, so the caller can keep a
        // controller.
        PptMessgeDatileActivity page = PptMessgeDatileActivityTest.open(run, "7003");
        assertEquals("讨论(3)", ((TextView) page.findViewById(R.id.comment_num_tv)).getText().toString());
        page.findViewById(R.id.more_comment_tv).performClick();
        return AppRun.awaitStarted(DiscussionActivity.class);
    }

    private boolean hasLike(String commentId, String customerId) {
        // A linear scan for a like with both ids. An entry missing either field makes get return
        // null, and getAsString then throws.
        for (JsonElement e : run.backend.get("unionLikes").getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            if (commentId.equals(l.get("commentId").getAsString()) && customerId.equals(l.get("customerId").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
