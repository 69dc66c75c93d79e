/*
 * Drives the post-details screen through Robolectric against the backend that AppRun holds, and
 * checks both the screen text and the records the backend stores. openPost reaches a post the way
 * a user does, through a home page tab and a row tap. kept reads a stored record back by one
 * field's value and returns null when none matches, which the unlike and delete checks rely on.
 * The tests cover liking, commenting, replying, forwarding, a PPT-sharing post and deleting one's
 * own post. After each tap that calls the server, a test calls run.settle() before it reads any
 * result.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import static com.telnemex.pptdaka.SettingsViews.findText;
import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PostViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** A tap on a post of a home page's "动态" tab opens its details (DynamicListFragment: startByBean). */
    private DynamicDetailsActivity openPost(String customerId, String tab, String post) {
        // The tab label carries the page's post count, so callers pass "2 动态" for user 10002's
        // posts and "3 动态" once a test has added one more.
        MyHomePageActivity home = PostViews.openHomePage(run, customerId);
        PostViews.tapTab(run, home, tab);
        HomeViews.tapRow(home.findViewById(R.id.rv_dynamic_list), post);
        return open(run, DynamicDetailsActivity.class);
    }

    /**
     * Reads the record straight from the backend store, so assertions check what the server kept
     * rather than what the screen shows.
     */
    private JsonObject kept(String list, String field, String value) {
        return run.backend.store().find(list, field, value);
    }

    /** Like and comment on another user's post; the likes and comments pages show them; a reply on the comment's page. */
    @Test
    public void likeCommentAndReply() {
        signIn(run, "10001");
        DynamicDetailsActivity detail = openPost("10002", "2 动态", "今天背完了三十个单词");

        // Liking is a server round trip, and run.settle() lets the response arrive before the
        // label and the store are read.
        detail.findViewById(R.id.tv_dynamic_like).performClick();
        run.settle();
        assertEquals("已赞", text(detail, R.id.tv_dynamic_like));
        // The post opened here has id 7001, and its stored like names the signed-in user 10001.
        assertEquals("10001", kept("actionLikes", "actionId", "7001").get("customerId").getAsString());
        // The like list shows the liker's nickname, 小P同学 for user 10001.
        assertNotNull(findText(detail.findViewById(R.id.like_frg_ry), "小P同学"));

        // tv_comment opens a popup, and sendInPopup types the text there and sends it.
        detail.findViewById(R.id.tv_comment).performClick();
        PostViews.sendInPopup(run, "一起加油！");
        assertEquals("7001", kept("actionComments", "content", "一起加油！").get("actionId").getAsString());
        ExpandableListView comments = detail.findViewById(R.id.comment_expand_lv);
        assertTrue(shows(detail, "一起加油！"));
        // "评论 1" counts the single comment just sent.
        assertTrue(shows(detail, "评论 1"));

        // Tapping the first group row opens the reply page for that comment; performItemClick
        // needs the row view and its id, both taken at position 0.
        View row = comments.getChildAt(0);
        comments.performItemClick(row, 0, comments.getItemIdAtPosition(0));
        DynamicDatilsReplyActivity reply = open(run, DynamicDatilsReplyActivity.class);
        // On the reply page the time label is the tap target that opens the reply popup.
        reply.findViewById(R.id.comment_time_tv).performClick();
        PostViews.sendInPopup(run, "谢谢");
        assertEquals("10001", kept("actionReplies", "content", "谢谢").get("customerId").getAsString());
        assertNotNull(findText(reply.findViewById(R.id.fans_comment), "谢谢"));

        // A new home page instance is opened so that the list loads the post, with its like state,
        // from the server.
        MyHomePageActivity again = PostViews.openHomePage(run, "10002");            // the list shows the like: a tap takes it back
        PostViews.tapTab(run, again, "2 动态");
        ((android.support.v7.widget.RecyclerView) again.findViewById(R.id.rv_dynamic_list)).getChildAt(0)
                .findViewById(R.id.tv_dynamic_list_like).performClick();
        run.settle();
        // The second tap on the like turns it off, so the stored like for post 7001 is gone and
        // kept returns null.
        assertNull(kept("actionLikes", "actionId", "7001"));
    }

    /** "评论并转发" opens ForwardActivity; the forward is kept as the user's post and shows in the forward list. */
    @Test
    public void forwardShowsInTheForwardList() {
        signIn(run, "10001");
        DynamicDetailsActivity detail = openPost("10002", "2 动态", "今天背完了三十个单词");

        // tv_forward opens a dialog whose first button (btn_one) leads on to ForwardActivity.
        detail.findViewById(R.id.tv_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_one).performClick();
        ForwardActivity forward = open(run, ForwardActivity.class);
        ((EditText) forward.findViewById(R.id.et_rich)).setText("同去同去");
        forward.findViewById(R.id.tv_commit).performClick();
        run.settle();
        // The forward screen finishes itself once the server has accepted the forward.
        assertTrue(forward.isFinishing());
        JsonObject kept = kept("actions", "actionTitle", "同去同去");
        // The forward is a new post of user 10001 whose flowActionId points at post 7001, and the
        // original's flowCnt goes from 0 to 1.
        assertEquals(7001, kept.get("flowActionId").getAsInt());
        assertEquals(10001, kept.get("customerId").getAsInt());
        assertEquals(1, kept("actions", "actionId", "7001").get("flowCnt").getAsInt());
        assertNotNull(findText(detail.findViewById(R.id.forward_list_ry), "同去同去"));

        // Passing null as the customer id opens the signed-in user's own page, where the forward
        // shows its original as "@nickname：title".
        MyHomePageActivity mine = PostViews.openHomePage(run, null);                 // one's own list shows the original
        PostViews.tapTab(run, mine, "2 动态");
        assertTrue(shows(mine, "@高三李同学：今天背完了三十个单词"));
        // This text would show in place of the original if the forward's original could not be
        // found.
        assertFalse(shows(mine, "该条动态已被删除，无法查看！"));

        HomeViews.tapRow(mine.findViewById(R.id.rv_dynamic_list), "同去同去");          // deleted, the forward is no longer counted
        DynamicDetailsActivity own = open(run, DynamicDetailsActivity.class);
        own.findViewById(R.id.top_navigation_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_one).performClick();
        run.settle();
        // Deleting the forward through its own more menu takes the original's flowCnt back from 1
        // to 0.
        assertEquals(0, kept("actions", "actionId", "7001").get("flowCnt").getAsInt());
    }

    /** A post sharing a PPT: its details show the PPT's lectures and length in minutes. */
    @Test
    public void aSharedPptShowsItsLengthPlaysAndLikes() {
        // The post is stored before any screen loads, so user 10002's tab reads "3 动态". With
        // pptDuration 540 and pptPageCnt '2' the screen shows "2讲  9分钟", since 540 divided by 60
        // is 9.
        run.put("actions", "[{actionId:7009, customerId:10002, nickname:'高三李同学', photo:'', actionType:2, isFlow:0, actionTitle:'推荐这门课',"
                + " createTime:'@now-1h', canComment:1, likeCnt:0, commentCnt:0, flowCnt:0, isCertified:0,"
                + " pptId:'7003', pptTitle:'导数压轴题精讲', pptType:1, pptPageCnt:'2', pptDuration:540, pptPlayCnt:35, pptLikeCnt:8}]"); // test-only post sharing a PPT
        DynamicDetailsActivity detail = openPost("10002", "3 动态", "推荐这门课");
        assertEquals("2讲  9分钟", text(detail, R.id.tv_study_rate));
        // pptPlayCnt and pptLikeCnt show as stored, 35 and 8.
        assertEquals("35", text(detail, R.id.tv_play_number));
        assertEquals("8", text(detail, R.id.tv_like));
    }

    /** One's own post: "删除" in the more menu deletes it; the details close and one's list drops it. */
    @Test
    public void deleteOwnPost() {
        signIn(run, "10001");
        MyHomePageActivity home = PostViews.openHomePage(run, null);
        PostViews.tapTab(run, home, "1 动态");
        HomeViews.tapRow(home.findViewById(R.id.rv_dynamic_list), "第一次发动态");
        DynamicDetailsActivity detail = open(run, DynamicDetailsActivity.class);

        detail.findViewById(R.id.top_navigation_more).performClick();
        // On one's own post the more menu's first button reads 删除, and the next line taps it.
        assertEquals("删除", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_one)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_one).performClick();
        run.settle();
        // The details screen closes after the delete, and the home page opened before it no longer
        // lists the post.
        assertTrue(detail.isFinishing());
        assertNull(kept("actions", "actionId", "7003"));
        assertFalse(shows(home, "第一次发动态"));
    }
}
