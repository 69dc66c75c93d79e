// Test-side replacement for the app's backend (not part of the app): the start program, which runs the app's start against FakeBackend under Robolectric.
package com.telnemex.pptdaka.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way a user does: splash, then the main screen, against a local FakeBackend.
 * Prints the visible texts and the requests the backend got, and saves target/start-main.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (the class name keeps it out of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        FakeBackend backend = new FakeBackend().start();
        try {
            run(backend);
        } finally {
            backend.shutdown();
        }
    }

    private void run(FakeBackend backend) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend: " + backend.url());

        // The app's base-URL preference (PrefsUtils: file "config", key "key_baseurl"), written before
        // the first screen; the app reads it on its first request.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("key_baseurl", backend.url()).commit();

        // The server publishes the installed version, so no upgrade dialog covers the start screen.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        System.out.println("installed versionCode=" + info.versionCode + " versionName=" + info.versionName
                + " (server's published version set to " + info.versionCode + ")");
        backend.setAppVersion(String.valueOf(info.versionCode));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStartedActivity(app, MainActivity.class, 20_000);
        if (next == null) throw new AssertionError("the splash did not start MainActivity within 20 s");
        System.out.println("splash started: " + next);

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(backend, 15_000);

        View decor = main.getWindow().getDecorView();
        System.out.println("---- visible texts of " + main.getClass().getSimpleName());
        printTexts(decor);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("---- visible texts of dialog " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        System.out.println("---- requests received by the backend");
        for (ApiCall call : backend.requests()) System.out.println(call);

        File png = new File("target/start-main.png").getAbsoluteFile();
        screenshot(decor, png);
        System.out.println("screenshot: " + png);
    }

    /** Runs the main looper and lets real time pass (Rx timers run on real threads) until `target` is started. */
    private static Intent waitForStartedActivity(Application app, Class<?> target, long maxMillis) throws InterruptedException {
        long end = System.nanoTime() + maxMillis * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                    return intent;
                }
                System.out.println("also started: " + intent);
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Runs the main looper until the backend has had no new request for about a second. */
    private static void settle(FakeBackend backend, long maxMillis) throws InterruptedException {
        long end = System.nanoTime() + maxMillis * 1_000_000L;
        int last = -1;
        int quiet = 0;
        while (System.nanoTime() < end && quiet < 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            int count = backend.requestCount();
            quiet = count == last ? quiet + 1 : 0;
            last = count;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(idName(view) + ": " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return view.getClass().getSimpleName();
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void screenshot(View decor, File file) throws Exception {
        int w = decor.getWidth();
        int h = decor.getHeight();
        if (w == 0 || h == 0) {
            w = decor.getResources().getDisplayMetrics().widthPixels;
            h = decor.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
