/*
 * Opens the discussions of PPT 7004 from its detail page and publishes one that starts with a
 * mention. An empty post is refused on the publish page without any request. The posted one is
 * kept by the backend with the signed-in customer and PPT. It then shows as the list's top row
 * with one mention span, while the count goes from 2 to 3.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.richText.span.MentionSpan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so every seeded row is laid out
public class DiscussionActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The PPT's discussions, opened from its detail page's "more" as a user does. */
    static DiscussionActivity openDiscussions(AppRun run, String pptId) {
        PptMessgeDatileActivity page = PptMessgeDatileActivityTest.open(run, pptId);
        // The detail page's "more" starts the discussion list. awaitStarted returns that intent,
        // so the list is built the way the app would open it.
        page.findViewById(R.id.more_comment_tv).performClick();
        DiscussionActivity list = Robolectric.buildActivity(DiscussionActivity.class,
                AppRun.awaitStarted(DiscussionActivity.class)).setup().get();
        run.settle();
        return list;
    }

    @Test
    public void aPublishedDiscussionWithAMentionShowsFirst() {
        DiscussionViews.signIn("10001");
        DiscussionActivity list = openDiscussions(run, "7004");
        TextView count = list.findViewById(R.id.item_number_tv);
        assertEquals("2条讨论", count.getText().toString());

        list.findViewById(R.id.top_navigation_more).performClick();
        PublishDiscussionActivity publish = Robolectric.buildActivity(PublishDiscussionActivity.class,
                AppRun.awaitStarted(PublishDiscussionActivity.class)).setup().get();
        publish.findViewById(R.id.top_navigation_more).performClick();
        assertEquals("内容不能为空！", DiscussionViews.message(publish));
        // Zero calls reached the add endpoint, so the empty-content check stops the post on the
        // page.
        assertEquals(0, run.backend.requestCount("/api/unionAssessment/addAssessment"));

        ((EditText) publish.findViewById(R.id.change_introduce_et)).setText("@高三李同学 第5个实词的例句出自哪篇？");
        publish.findViewById(R.id.top_navigation_more).performClick();
        AppRun.await(publish::isFinishing);
        run.settle();

        JsonArray kept = run.backend.get("unionAssessments").getAsJsonArray();
        // The newest kept discussion is the last element of the backend's array.
        JsonObject mine = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("10001", mine.get("customerId").getAsString());
        assertEquals("7004", mine.get("pptId").getAsString());
        assertEquals("@高三李同学 第5个实词的例句出自哪篇？", mine.get("content").getAsString());

        RecyclerView rows = list.findViewById(R.id.discus_rv);
        // Child 0 is the top row on screen. The tall-screen qualifier lets every row be laid out,
        // so finding the new post first reflects the list's order.
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_dynamic_list_content);
        assertEquals("@高三李同学 第5个实词的例句出自哪篇？", first.getText().toString());
        assertEquals(1, ((Spanned) first.getText()).getSpans(0, first.length(), MentionSpan.class).length);
        // The count view read earlier now says 3, so the still-open list refreshed after the
        // publish page closed.
        assertEquals("3条讨论", count.getText().toString());
    }
}
