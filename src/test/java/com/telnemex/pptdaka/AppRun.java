package com.telnemex.pptdaka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.server.FakeBackend;

import org.junit.rules.ExternalResource;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A test's run of the app: the server replacement up and the app's base-URL setting pointed at it. */
public class AppRun extends ExternalResource {
    public FakeBackend backend;

    @Override
    protected void before() {
        // The app's static state lives as long as the test JVM; each run starts it as a new install does.
        TelnemexApp.status = 0;
        TelnemexApp.appData = null;
        TelnemexApp.logout();
        // Screens of earlier runs are never destroyed: their subscribers would get this run's events.
        try {
            Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
            subscriptions.setAccessible(true);
            ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
            // The guard against quick second taps keeps its last tap statically, on a clock each run restarts.
            Field lastClickTime = LoginUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        backend = new FakeBackend().start();
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("key_baseurl", backend.url()).commit();
    }

    @Override
    protected void after() {
        // Runs what the last taps left on the main looper, such as ButterKnife letting taps through again.
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    /** Test-only money in the server's store (the server gives none of its own): the customer's balance. */
    public void credit(String customerId, double amount) {
        synchronized (backend.store()) {
            com.google.gson.JsonObject me = backend.store().find("customers", "customerId", customerId);
            me.addProperty("rechargeBal", amount);
            me.addProperty("amt", amount + (me.has("gainsBal") ? me.get("gainsBal").getAsDouble() : 0));
        }
    }

    /** Test-only rows (a JSON array, "@now-1d" times as in the seed) added to a list of the server's store. */
    public void put(String list, String json) {
        synchronized (backend.store()) {
            backend.store().add(list, json);
        }
    }

    /** Whether the server's store holds a purchase of the course by the customer. */
    public boolean owns(String customerId, String courseId) {
        for (com.google.gson.JsonObject p : backend.store().objects("purchases")) {
            if (customerId.equals(p.get("customerId").getAsString()) && courseId.equals(p.get("courseId").getAsString())) return true;
        }
        return false;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting real time pass for the app's background work, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user does, and lets the main looper run (ButterKnife lets the next tap through only then). */
    public static void tap(View v) {
        v.performClick();
        await(() -> true);
    }

    /** Waits until the app has asked to start an activity of the given class, and returns the intent. */
    public static Intent awaitStarted(Class<?> activity) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Lets the app's requests come back and be shown: waits until the server has been quiet a moment. */
    public void settle() {
        int[] last = {-1};
        long[] quietSince = {System.currentTimeMillis()};
        await(() -> {
            int count = backend.requestCount();
            if (count != last[0]) {
                last[0] = count;
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 400;
        });
    }
}
