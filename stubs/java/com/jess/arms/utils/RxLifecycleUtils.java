// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

/** Binds Rx streams to an activity's or fragment's lifecycle (rxlifecycle2). */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Ends the stream when the view's activity or fragment reaches the matching end event
     * (e.g. subscribed in onResume, disposed in onPause). A view that publishes no lifecycle
     * gets a transformer that never ends the stream.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof ActivityLifecycleable) {
            return bindToLifecycle((ActivityLifecycleable) view);
        }
        if (view instanceof FragmentLifecycleable) {
            return bindToLifecycle((FragmentLifecycleable) view);
        }
        return RxLifecycle.bind(Observable.never());
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(ActivityLifecycleable lifecycleable) {
        return RxLifecycleAndroid.bindActivity(lifecycleable.provideLifecycleSubject());
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(FragmentLifecycleable lifecycleable) {
        return RxLifecycleAndroid.bindFragment(lifecycleable.provideLifecycleSubject());
    }
}
