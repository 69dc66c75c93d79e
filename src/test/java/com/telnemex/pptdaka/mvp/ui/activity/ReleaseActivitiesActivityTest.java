/*
 * A Robolectric test commits the publish-activity form one field at a time and checks the snackbar
 * message each commit shows. It then makes the backend reject the complete form and checks that
 * the server's message is shown, the screen stays open and no activity was stored.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.SettingsViews.shows;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivitiesActivityTest {
    @Rule
    public AppRun run = new AppRun();

    private static void commit(ReleaseActivitiesActivity release) {
        AppRun.tap(release.findViewById(R.id.tv_commit));
    }

    /** 发布活动 says (in a snackbar) what is missing or wrong before sending, and shows the server's message when it refuses. */
    @Test
    public void missingOrWrongFieldsAndServerRefusalAreShown() {
        signIn(run, "10001");
        ReleaseActivitiesActivity release = Robolectric.buildActivity(ReleaseActivitiesActivity.class,
                new Intent(AppRun.app(), ReleaseActivitiesActivity.class)).setup().get();
        // The activity count before any commit, compared at the end to show nothing was added.
        int before = run.backend.store().list("activities").size();

        commit(release);
        assertTrue(shows(release, "请输入活动主题"));
        release.<EditText>findViewById(R.id.et_activity_title).setText("物理实验开放日");
        // Without a scheme this address is refused with 官网地址不正确; the https form set below passes.
        release.<EditText>findViewById(R.id.et_activity_url).setText("lab.example/open");
        commit(release);
        assertTrue(shows(release, "官网地址不正确"));
        release.<EditText>findViewById(R.id.et_activity_url).setText("https://lab.example/open");
        release.<EditText>findViewById(R.id.et_activity_contacts).setText("陈老师");
        release.<EditText>findViewById(R.id.et_activity_phone).setText("13800004444");
        commit(release);
        assertTrue(shows(release, "请输入活动简介"));
        // Three refusals so far, and the add endpoint has received zero requests.
        assertEquals(0, run.backend.requestCount("/api/activity/addActivityHandle"));

        // Makes the add endpoint answer 400 with this message, so the final, complete commit
        // reaches the server and is refused.
        run.backend.failCode("/api/activity/addActivityHandle", 400, "活动主题含有敏感词");
        release.<EditText>findViewById(R.id.et_activity_introduction).setText("带你动手做十个实验");
        commit(release);
        run.settle();
        // Settle lets the refused request finish; the server's own message is then shown, the
        // screen is not finishing and the activities list keeps its size.
        assertTrue(shows(release, "活动主题含有敏感词"));
        assertFalse(release.isFinishing());
        assertEquals(before, run.backend.store().list("activities").size());
    }
}
