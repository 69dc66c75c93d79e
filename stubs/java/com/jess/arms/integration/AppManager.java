// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's activities through Application.ActivityLifecycleCallbacks and knows the one
 * in front. Messages posted with {@link #post(Message)} are handled on the main thread; what ==
 * 5003 exits the app: every activity is finished and the process is killed.
 * The app's Application creates one and returns it from AppComponent.appManager().
 */
public class AppManager {

    /** Message code the app posts to quit. */
    private static final int APP_EXIT = 5003;

    private static volatile AppManager sInstance;
    private static Handler sHandler;

    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Tracker());
        sInstance = this;
    }

    /** The instance the Application created, or null before that (used by ArmsUtils). */
    public static AppManager getAppManager() {
        return sInstance;
    }

    /** Hands a message to the main thread; what == 5003 finishes every activity and kills the app. */
    public static void post(Message msg) {
        synchronized (AppManager.class) {
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message m) {
                        if (m.what == APP_EXIT) {
                            exitApp();
                        }
                    }
                };
            }
        }
        sHandler.sendMessage(Message.obtain(msg));
    }

    private static void exitApp() {
        AppManager manager = sInstance;
        if (manager != null) {
            manager.finishAll();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The last resumed activity that is still alive, else the newest live one, else null. */
    public synchronized Activity getCurrentActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity;
        }
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Starts from the current activity, or from the Application in a new task if there is none. */
    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    private void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(mActivities);
            mActivities.clear();
            mCurrentActivity = null;
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (AppManager.this) {
                mActivities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (AppManager.this) {
                mCurrentActivity = activity;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AppManager.this) {
                mActivities.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
