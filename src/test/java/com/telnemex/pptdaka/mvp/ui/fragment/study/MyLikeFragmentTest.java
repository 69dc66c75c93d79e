/*
 * Opens the liked-PPT list the way a caller that picks a PPT does, with FROM_KEY set to 1 and a
 * result requested. It checks that the list shows the liked PPT with its like count and the given
 * title. It then checks that tapping the row finishes the screen with RESULT_OK and hands back
 * that PPT, unionId 7001, in the "data" extra.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyLikeFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void likesListsTheLikedPptsAndATapHandsOneBack() {
        SettingsViews.signIn(run, "10001");
        // As ReleaseDynamicActivity opens it to pick a liked PPT.
        Bundle bundle = new Bundle();
        // FROM_KEY 1 is the picking caller's value; the result assertions below depend on the
        // screen being opened this way.
        bundle.putInt(MyLikeFragment.FROM_KEY, 1);
        bundle.putString("title", "我喜欢的");
        ContainerActivity.startForResult(Robolectric.buildActivity(Activity.class).setup().get(),
                MyLikeFragment.class.getName(), bundle, 100);
        // The intent recorded by startForResult is used to build the real host activity.
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class,
                AppRun.awaitStarted(ContainerActivity.class)).setup().get();
        run.settle();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // The like count is awaited together with the title because both come from the list's
        // request.
        AppRun.await(() -> HomeViews.texts(list).containsAll(java.util.Arrays.asList("数列求和的五种方法", "8人喜欢"))); // as on the PPT's page
        assertTrue(SettingsViews.shows(host, "我喜欢的"));

        HomeViews.tapRow(list, "数列求和的五种方法");
        // Finishing follows the tap's handling, so it is awaited rather than asserted at once.
        AppRun.await(host::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // The returned bean is the tapped row's PPT, so its unionId must be that PPT's id, 7001.
        assertEquals(7001, ((PPTBean) shadowOf(host).getResultIntent().getParcelableExtra("data")).unionId);
    }
}
