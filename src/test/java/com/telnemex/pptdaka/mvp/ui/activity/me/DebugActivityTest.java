package com.telnemex.pptdaka.mvp.ui.activity.me;

import static com.telnemex.pptdaka.SettingsViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** RetrofitUrlManager lives as long as the test JVM: the next run starts with no chosen server again. */
    @After
    public void forgetTheChosenServer() throws ReflectiveOperationException {
        Field domain = RetrofitUrlManager.class.getDeclaredField("mGlobalDomain");
        domain.setAccessible(true);
        domain.set(RetrofitUrlManager.getInstance(), null);
    }

    @Test
    public void theChosenServerAddressIsSavedAndTheAppRestarts() {
        // The app has been talking to the replacement since its start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.awaitStarted(MainActivity.class);
        assertTrue(run.backend.requestCount("/api/system/getConfigure") > 0);

        // As DebugActivity.start sends it (the Me tab's "调试页" entry).
        Intent intent = new Intent(AppRun.app(), DebugActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        findText(debug.findViewById(R.id.actitity_debug_tablayout1), "测试").performClick();
        debug.findViewById(R.id.actitity_debug_confirm).performClick();
        assertEquals("https://203.0.113.20:8443", AppRun.app().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("key_baseurl", null));

        // The app starts anew from its launch screen; no run calls the listed fixed addresses, so the
        // restarted screen is not built here.
        assertEquals(SplashActivity.class.getName(), AppRun.awaitStarted(SplashActivity.class).getComponent().getClassName());
    }
}
