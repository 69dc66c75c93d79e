/*
 * Robolectric test of the notice list for a PPT author: it signs in as 10002, opens the
 * notification screen, checks the notices the adapter holds in order, then checks the first row's
 * PPT title and study line. Tapping that row's PPT area must start the player on PPT 7003.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.telnemex.pptdaka.mvp.adapter.PptNoticeAdapter;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PPTNotificationActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void listsTheNoticesOfTheUsersPptAndOpensThePpt() {
        // 10002 wrote PPT 7003 and discussion 9003 on it.
        DiscussionViews.signIn("10002");
        PPTNotificationActivity screen = Robolectric.buildActivity(PPTNotificationActivity.class,
                new Intent(AppRun.app(), PPTNotificationActivity.class)).setup().get();
        // Lets the notice request finish and the list fill before its adapter is read; reading it
        // earlier would find no rows.
        run.settle();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Reads the adapter's data rather than the row views, so rows that are not laid out are
        // checked too.
        for (PPTNotificationBean n : ((PptNoticeAdapter) list.getAdapter()).getData()) {
            rows.add(n.noticeType + " " + n.nickname + " " + n.content);
        }
        assertEquals(Arrays.asList("1 周老师 构造函数那一步很巧妙", "1 小P同学 讲得很清楚，@高三李同学 第三题能再讲讲吗",
                "2 小P同学 收到", "3 周老师 赞了你", "1 周老师 实词卡片很实用"), rows);
        // Only the first two name cells are compared, against the nicknames of the first two
        // notices.
        assertEquals(Arrays.asList("周老师", "小P同学"), DiscussionViews.column(list, R.id.tv_ppt_msg_name).subList(0, 2));

        // Child 0 is the first laid-out row, which is the first notice only while the list is
        // unscrolled.
        View first = list.getChildAt(0);
        assertEquals("导数压轴题精讲", ((android.widget.TextView) first.findViewById(R.id.tv_ppt_title)).getText().toString());
        assertEquals("2讲  9分钟", ((android.widget.TextView) first.findViewById(R.id.tv_study_rate)).getText().toString());
        first.findViewById(R.id.ll_ppt).performClick();
        // The default 0 makes a missing extra fail the comparison with 7003.
        assertEquals(7003, AppRun.awaitStarted(PptPlayActivity.class).getIntExtra("ppt_id", 0));
    }
}
