/*
 * Checks the Me tab's system-notice row. The dot shows while a notice is unread, and tapping the
 * row hides it and opens SystemNotificationActivity, whose list column reads row by row. Switching
 * to 首页 and back to 账户 afterwards must query the notice list again and keep the dot hidden.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import static com.telnemex.pptdaka.SettingsViews.findText;
import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.startOnMeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemNotificationActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The Me tab's 系统通知 row shows a dot for a newer notice; it opens the notices the server holds, newest first, and they count as read after. */
    @Test
    public void meTabRowListsSystemNoticesAndMarksThemRead() {
        signIn(run, "10001");
        View me = startOnMeTab(run).getView();
        // The dot is visible before any tap because the backend holds a notice the user has not
        // yet read.
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_notification_remind).getVisibility());

        me.findViewById(R.id.item_specilist_account).performClick();
        // The dot hides on the tap itself, before the notice screen is read.
        assertEquals(View.GONE, me.findViewById(R.id.iv_notification_remind).getVisibility());
        SystemNotificationActivity notices = open(run, SystemNotificationActivity.class);
        assertTrue(findText(notices.findViewById(R.id.title), "通知") != null);
        assertEquals(Arrays.asList("暑期冲刺课程上线，新用户领20元券", "P咖1.0版本发布"),
                column(notices.findViewById(R.id.system_notification_ry)));

        // Back on the app, going to another tab and back to 账户 checks the notices again: no dot.
        Activity main = (Activity) me.getContext();
        // The count is taken before the tab switches, so the later check proves a new request and
        // not the one made at start.
        int checks = run.backend.requestCount("/api/messageSystem/getMessageList");
        ((View) findText(main.findViewById(R.id.activity_main_tab_layout), "首页").getParent()).performClick();
        run.settle();
        ((View) findText(main.findViewById(R.id.activity_main_tab_layout), "账户").getParent()).performClick();
        run.settle();
        assertTrue(run.backend.requestCount("/api/messageSystem/getMessageList") > checks);
        assertEquals(View.GONE, me.findViewById(R.id.iv_notification_remind).getVisibility());
    }

    /**
     * Collects the tv_content text of the list's attached child rows in order; rows without that
     * view are skipped, and rows that are not laid out are never seen.
     */
    private static List<String> column(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) out.add(content.getText().toString());
        }
        return out;
    }
}
