// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/** An activity that publishes its lifecycle events, so Rx streams can be bound to it. */
public interface ActivityLifecycleable {
    Subject<ActivityEvent> provideLifecycleSubject();
}
