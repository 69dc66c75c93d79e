/*
 * Opens the all-discussions screen for one PPT lesson from hand-built launch extras. It checks the
 * featured list, the paged full list and a deletion made by the PPT's author. The full list fills
 * twice, first from page one and then by scrolling to the end, and the later deletion acts on that
 * loaded data.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.adapter.DanmuAdapter;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllDiscussActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void allDiscussionsLoadPageByPage() {
        PptMessgeDatileBean ppt = new PptMessgeDatileBean();
        ppt.unionTitle = "导数压轴题精讲";
        ppt.authorName = "高三李同学";
        ppt.offerType = 0;
        // The extras AllDiscussActivity.launch puts.
        Intent intent = new Intent(AppRun.app(), AllDiscussActivity.class).putExtra("data", ppt)
                .putExtra("customerId", 10002).putExtra("curriculum_id", 8301)
                .putExtra("subTitle", "第1讲").putExtra("cover", "");
        AllDiscussActivity screen = Robolectric.buildActivity(AllDiscussActivity.class, intent).setup().get();
        run.settle();

        // The title carries the total count, 14, while the first page of the full list holds only
        // 12 of them.
        assertEquals("全部讨论/14", ((TextView) screen.findViewById(R.id.top_navigation_title)).getText().toString());
        RecyclerView wonderful = screen.findViewById(R.id.rv_wonderful_discuss);
        assertEquals(5, wonderful.getAdapter().getItemCount());
        assertEquals("第14条讨论(第3页)", ((TextView) wonderful.getChildAt(0).findViewById(R.id.tv_discuss_content)).getText().toString());

        RecyclerView all = screen.findViewById(R.id.rv_all_discuss);
        DanmuAdapter adapter = (DanmuAdapter) all.getAdapter();
        // The full list is newest first: position i shows 第(14−i)条. So index 11 is 第3条 and, after
        // the second page, index 13 is 第1条.
        assertEquals(12, adapter.getData().size());
        assertEquals("第3条讨论", adapter.getData().get(11).content);

        // Scrolling to the last row requests the next page. Its 2 remaining discussions bring the
        // list to 14 (12 + 2).
        all.scrollToPosition(adapter.getItemCount() - 1);
        run.settle();
        assertEquals(14, adapter.getData().size());
        assertEquals("第1条讨论", adapter.getData().get(13).content);
        // Only requests with listType 2 belong to the full list, and the last of them must have
        // asked for pageIndex 2.
        assertEquals("2", run.backend.requests("/api/barrage/getVideoBarrage").stream()
                .filter(c -> "2".equals(c.query("listType"))).reduce((a, b) -> b).get().query("pageIndex"));

        DiscussionViews.signIn("10002");                                  // the PPT's author removes 周老师's discussion
        // Scrolls back so that position 0, the newest discussion 第14条, has a view holder to tap.
        all.scrollToPosition(0);
        run.settle();
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_discuss_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_zero).performClick();  // 删除
        // Success is read from the backend, not the screen: the wait ends once no stored comment
        // contains 第14条讨论.
        AppRun.await(() -> !run.backend.get("bulletComments").toString().contains("第14条讨论"));
    }
}
