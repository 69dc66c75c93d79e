// Stand-in for AndroidEventBus (org.simple.eventbus): only the members this app calls.
package org.simple.eventbus;

/** Where a subscriber method runs. */
public enum ThreadMode {
    /** On the main (UI) thread. */
    MAIN
}
