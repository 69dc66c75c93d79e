/*
 * Robolectric tests of NoticeFragment, the message centre hosted in ContainerActivity. Each test
 * first makes other users act through the backend's HTTP API with post(), then signs in as 10001
 * and opens the fragment with notices(). notices() returns the controller, so a test can pause and
 * resume the host. The rows show unread counts and the newest item; opening a row marks that kind
 * as read on the backend, and after pause and resume the count view is hidden. One test checks
 * that a reply sent from the post notice list goes under the comment of the row tapped last.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import static com.telnemex.pptdaka.HomeViews.texts;
import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PostViews;
import com.telnemex.pptdaka.mvp.ui.activity.find.BillNotificationsActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicNotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Starts ContainerActivity with NoticeFragment's class name and no bundle, builds it from the
     * caught Intent and settles. It returns the controller rather than the activity, so tests can
     * call pause() and resume().
     */
    private ActivityController<ContainerActivity> notices() {
        ContainerActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), NoticeFragment.class.getName(), null);
        ActivityController<ContainerActivity> host = Robolectric.buildActivity(ContainerActivity.class,
                AppRun.awaitStarted(ContainerActivity.class)).setup();
        run.settle();
        return host;
    }

    /** Another user does something on a post, through the server as the app would send it. */
    private void post(String token, String path, String json) throws java.io.IOException {
        // Drops the leading slash of path, because the backend url is joined directly with
        // relative paths. The token header names the acting user, and the call is a blocking
        // OkHttp execute.
        okhttp3.Request request = new okhttp3.Request.Builder().url(run.backend.url() + path.substring(1)).header("token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The response body is the failure message, so a rejected call shows what the server
            // answered.
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** The post notices row shows the unread count; tapping it marks them read and opens the list of what the server holds. */
    @Test
    public void postNoticesAreListedAndMarkedRead() throws java.io.IOException {
        // On 小P同学's post 7003: 周老师 likes it, then 高三李同学 comments.
        post("tok-19001", "/api/action/isLikeAction", "{\"actionId\":7003,\"likeType\":1}");
        post("tok-10002", "/api/actionComment/commentAction", "{\"actionId\":7003,\"commentContent\":\"这道题的解法很清楚\"}");
        signIn(run, "10001");
        ActivityController<ContainerActivity> host = notices();
        View root = host.get().getWindow().getDecorView();
        // The post notices row counts the like and the comment, 2, and previews the comment's
        // text, which was the later action.
        assertEquals("2", text(root, R.id.msg_num_two_tv));
        assertEquals("这道题的解法很清楚", text(root, R.id.lecturer_title_two_tv));
        // The PPT notices row: two likes and a reply on 10001's discussions, the newest a like.
        assertEquals("3", text(root, R.id.msg_num_three_tv));
        assertEquals("赞了你", text(root, R.id.lecturer_title_three_tv));

        // Opening the post notices records a read under noticeReads.10001.action, and the list
        // shows both actors, their actions and the quoted post.
        root.findViewById(R.id.msg_two_rl).performClick();
        DynamicNotificationActivity list = open(run, DynamicNotificationActivity.class);
        assertNotNull(run.backend.get("noticeReads.10001.action"));
        List<String> shown = texts(list.findViewById(R.id.recycler_view));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("高三李同学", "这道题的解法很清楚",
                "周老师", "赞了你", "@小P同学\n第一次发动态")));

        // Pausing and resuming makes the row counts show again; with the notices read,
        // msg_num_two_tv is hidden.
        host.pause().resume();
        run.settle();
        assertEquals(View.GONE, root.findViewById(R.id.msg_num_two_tv).getVisibility());
    }

    /** Reply on row 1, dismiss, reply on row 2 and send: the reply must go under row 2's comment. */
    @Test
    public void replyGoesToTheRowTappedLast() throws java.io.IOException {
        // Two comments on post 7003 from two users give the list two rows.
        post("tok-10002", "/api/actionComment/commentAction", "{\"actionId\":7003,\"commentContent\":\"第一条评论\"}");
        post("tok-19001", "/api/actionComment/commentAction", "{\"actionId\":7003,\"commentContent\":\"第二条评论\"}");
        signIn(run, "10001");
        notices().get().findViewById(R.id.msg_two_rl).performClick();
        android.support.v7.widget.RecyclerView rows = open(run, DynamicNotificationActivity.class).findViewById(R.id.recycler_view);
        // The first reply tap opens a popup that is dismissed unused. The reply is then sent from
        // a popup opened on row 1, so a target kept from the first tap would put the reply under
        // the wrong comment.
        rows.getChildAt(0).findViewById(R.id.tv_dynamic_msg_replay).performClick();
        shadowOf(AppRun.app()).getLatestPopupWindow().dismiss();
        rows.getChildAt(1).findViewById(R.id.tv_dynamic_msg_replay).performClick();
        PostViews.sendInPopup(run, "谢谢你的评论");
        // Row 1's comment ends in 条评论, one of the two comments posted above; the stored reply must
        // share its commentId with the stored comment of that text.
        String second = text(rows.getChildAt(1), R.id.tv_dynamic_msg_comment);
        assertTrue(second, second.endsWith("条评论"));
        assertEquals(run.backend.store().find("actionComments", "content", second).get("commentId").getAsString(),
                run.backend.store().find("actionReplies", "content", "谢谢你的评论").get("commentId").getAsString());
    }

    /** The bill notices row opens the signed-in user's bills; they are then read. */
    @Test
    public void billNoticesAreListedAndMarkedRead() {
        signIn(run, "10001");
        ActivityController<ContainerActivity> host = notices();
        View root = host.get().getWindow().getDecorView();
        // Two bill notices are unread for 10001 before the row is opened.
        assertEquals("2", text(root, R.id.msg_num_four_tv));

        // Opening the bills records a read under noticeReads.10001.account; the first row is a
        // course purchase, and a recharge is also listed.
        root.findViewById(R.id.msg_four_rl).performClick();
        BillNotificationsActivity bills = open(run, BillNotificationsActivity.class);
        assertNotNull(run.backend.get("noticeReads.10001.account"));
        List<String> shown = texts(bills.findViewById(R.id.bill_notification_ry));
        assertEquals(shown.toString(), "购买课程", shown.get(0));
        assertTrue(shown.toString(), shown.contains("充值"));

        // After pause and resume, the bill count view is hidden.
        host.pause().resume();
        run.settle();
        assertEquals(View.GONE, root.findViewById(R.id.msg_num_four_tv).getVisibility());
    }
}
