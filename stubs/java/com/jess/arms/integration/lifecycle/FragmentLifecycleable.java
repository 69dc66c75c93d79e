// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/** A fragment that publishes its lifecycle events, so Rx streams can be bound to it. */
public interface FragmentLifecycleable {
    Subject<FragmentEvent> provideLifecycleSubject();
}
