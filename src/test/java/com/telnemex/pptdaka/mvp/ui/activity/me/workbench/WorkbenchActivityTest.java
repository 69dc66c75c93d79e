/*
 * Robolectric tests of the workbench screen for a signed-in user. They cover the review tab's list
 * of PPTs, editing a rejected PPT through EditPPTActivity and PreviewPptActivity, and deleting a
 * PPT after a confirm dialog. Each test opens the workbench through open() and reaches the second
 * pager page through reviewList(). Rows are read through row(), which waits until the RecyclerView
 * has bound a holder for the position. Started activities are caught with AppRun.awaitStarted and
 * built by hand from the returned Intent, and results are checked both in the views and in records
 * of run.backend's store.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.me.WalletTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Signs in before building, so the activity is created with a session; setup() drives the
     * activity to resumed, and run.settle() follows so each test begins on the settled screen.
     */
    private WorkbenchActivity open() {
        WalletTestSupport.signIn();
        WorkbenchActivity workbench = Robolectric.buildActivity(WorkbenchActivity.class,
                new Intent(AppRun.app(), WorkbenchActivity.class)).setup().get();
        run.settle();
        return workbench;
    }

    /** The list of the "审核中" (waiting or rejected) tab. */
    private static RecyclerView reviewList(WorkbenchActivity workbench) {
        // Moves the pager to page 1 and takes that page's RecyclerView. The code relies on
        // getItem(1) returning the fragment whose view is attached, because getView() must not be
        // null here.
        ViewPager pager = workbench.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        AppRun.await(() -> true);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Waits until the list has a holder bound at this adapter position, then looks up the child
     * view by id inside that row's itemView.
     */
    private static View row(RecyclerView list, int position, int id) {
        AppRun.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** A rejected PPT gets a new title and a price, is saved for review again, shows so in the list and in its preview. */
    @Test
    public void editingAPptSavesItAndTheListAndPreviewShowIt() {
        // Tab titles carry counts, 3 published and 2 in review. Row 1 is the rejected PPT, stored
        // as unionId 8002, as the store lookup after the save shows.
        WorkbenchActivity workbench = open();
        SlidingTabLayout tabs = workbench.findViewById(R.id.sliding_tab);
        assertEquals("已发布 3", tabs.getTitleView(0).getText().toString());
        assertEquals("审核中 2", tabs.getTitleView(1).getText().toString());
        RecyclerView list = reviewList(workbench);
        assertEquals("英语听力提分", text(row(list, 0, R.id.tv_ppt_title)));
        assertEquals("数学错题本方法", text(row(list, 1, R.id.tv_ppt_title)));
        assertEquals("审核失败", text(row(list, 1, R.id.tv_examine_state)));

        // tv_right is the row's edit action; the EditPPTActivity it starts is built from the
        // Intent that AppRun caught.
        row(list, 1, R.id.tv_right).performClick(); // 修改
        EditPPTActivity edit = Robolectric.buildActivity(EditPPTActivity.class,
                AppRun.awaitStarted(EditPPTActivity.class)).setup().get();
        assertEquals("修改PPT", text(edit.findViewById(R.id.top_navigation_title)));
        ((EditText) edit.findViewById(R.id.et_edit_ppt_title)).setText("错题本五步法");
        // Toggles cb_pay before the price is typed; the saved record then carries unionAmt 9.
        edit.findViewById(R.id.cb_pay).performClick();
        ((EditText) edit.findViewById(R.id.et_edit_ppt_price)).setText("9");
        edit.findViewById(R.id.tv_edit_ppt_save).performClick();
        // The edit screen finishing is what marks the save as done.
        AppRun.await(edit::isFinishing);

        // The stored record keeps its topic, relatedTopics 教育, while title and price change, and
        // reviewState returns to 0. The list row shows the new title without reopening the
        // workbench.
        JsonObject saved = run.backend.store().find("unionHandles", "unionId", "8002");
        assertEquals("错题本五步法", saved.get("title").getAsString());
        assertEquals(9, saved.get("unionAmt").getAsInt());
        assertEquals("教育", saved.get("relatedTopics").getAsString());
        assertEquals(0, saved.get("reviewState").getAsInt());
        assertEquals("错题本五步法", text(row(list, 1, R.id.tv_ppt_title)));

        AppRun.await(() -> true);
        // Opening edit again and tapping preview shows the saved data, with price 9 rendered as
        // 共9.0学币.
        row(list, 1, R.id.tv_right).performClick();
        EditPPTActivity again = Robolectric.buildActivity(EditPPTActivity.class,
                AppRun.awaitStarted(EditPPTActivity.class)).setup().get();
        again.findViewById(R.id.tv_edit_ppt_preview).performClick();
        PreviewPptActivity preview = Robolectric.buildActivity(PreviewPptActivity.class,
                AppRun.awaitStarted(PreviewPptActivity.class)).setup().get();
        assertEquals("错题本五步法", text(preview.findViewById(R.id.home_item_title_tv)));
        assertTrue(text(preview.findViewById(R.id.buy_notes_tv)).contains("共9.0学币"));
        assertEquals("小P  数学老师", text(preview.findViewById(R.id.tv_ppt_owner)));
    }

    /** Deleting asks first; on yes the PPT leaves the server and the list. */
    @Test
    public void deletingAPptRemovesIt() {
        // Row 0 of the review list is unionId 8003; confirming with the dialog's dialog_yes
        // deletes it.
        RecyclerView list = reviewList(open());
        row(list, 0, R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        run.settle();
        // After settling, the record is gone from the store and the adapter holds one item, with
        // the former row 1 moved up to position 0.
        assertNull(run.backend.store().find("unionHandles", "unionId", "8003"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("数学错题本方法", text(row(list, 0, R.id.tv_ppt_title)));
    }
}
