/*
 * Robolectric tests of the "who visited me" screens, signed in as customer 10001. Each test opens
 * a screen, finds the seeded visitor row "高三李同学", deletes it, and then checks two things: the
 * backend's "accesses" collection is empty and the row no longer shows. The first test clears all
 * visits with one button. The second selects the row first and uses the same remove button.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.DelectBatchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VisiteMeFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /** Who visited me (built through ContainerActivity by class name): lists the visitor; "一键清空" deletes the visits. */
    @Test
    public void listsVisitorsAndClearsThem() {
        signIn(run, "10001");
        // Robolectric only records the intent of a started activity and does not launch it. So the
        // start call here only yields the intent, and the next line builds the real host from it.
        ContainerActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), VisiteMeFragment.class.getName(), null);
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class,
                AppRun.awaitStarted(ContainerActivity.class)).setup().get();
        // The list comes from a backend request, so the run is settled before the visitor row is
        // looked for.
        run.settle();
        assertTrue(shows(host, "高三李同学"));

        host.findViewById(R.id.visite_remove_tv).performClick();
        run.settle();
        // Checking the backend store, not only the view, makes a list that is cleared only on
        // screen fail the test.
        assertEquals(0, run.backend.store().list("accesses").size());
        assertFalse(shows(host, "高三李同学"));
    }

    /** 谁看过我's batch delete (DelectBatchActivity, started by no screen, so opened by its class): the selected visit is deleted. */
    @Test
    public void batchDeleteRemovesTheSelectedVisit() {
        signIn(run, "10001");
        // Nothing in the app starts this activity, so it is built directly from an explicit
        // intent.
        DelectBatchActivity batch = Robolectric.buildActivity(DelectBatchActivity.class,
                new Intent(AppRun.app(), DelectBatchActivity.class)).setup().get();
        run.settle();
        // The row must be selected before the remove button, which has the same id as on the
        // visite-me screen, has anything to delete.
        HomeViews.tapRow(batch.findViewById(R.id.visite_me_ry), "高三李同学");
        batch.findViewById(R.id.visite_remove_tv).performClick();
        run.settle();
        // The toast is the success message, so this proves the delete went down its success path
        // and not a failure branch.
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.backend.store().list("accesses").size());
        assertFalse(shows(batch, "高三李同学"));
    }
}
