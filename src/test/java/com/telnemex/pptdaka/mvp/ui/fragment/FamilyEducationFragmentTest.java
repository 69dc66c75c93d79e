/*
 * Robolectric test of FamilyEducationFragment, hosted in ContainerActivity through
 * HomeFragmentTest.host. It checks that the tutor's details are shown, and that the booking view
 * opens a dialog only once a user is logged in through TelnemexApp.login.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FamilyEducationFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void tutorsAreListedAndOnlyASignedInUserBooksOne() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "家庭教育");
        ContainerActivity activity = HomeFragmentTest.host(FamilyEducationFragment.class, bundle);
        AppRun.await(() -> true);
        View root = activity.findViewById(android.R.id.content);
        assertTrue(HomeViews.texts(root).toString(),
                HomeViews.texts(root).containsAll(Arrays.asList("家庭教育", "李小明", "北京大学", "¥380/时", "已授240课时")));

        // Signed out, tapping tv_other shows no dialog, so ShadowDialog.getLatestDialog() is still
        // null at this point.
        View book = activity.findViewById(R.id.tv_other);
        book.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A UserBean carrying just a customer id and a token is enough for the fragment to treat
        // the user as logged in; the same tap then shows a dialog.
        UserBean user = new UserBean();
        user.customerId = "10001";
        user.token = "tok-10001";
        TelnemexApp.login(user);
        book.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
