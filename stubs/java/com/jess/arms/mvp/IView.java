// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

import android.content.Intent;

/**
 * View layer of an MVP screen. Every view of the app implements showMessage and launchActivity;
 * the rest have defaults that a view may override.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** Shows a short message to the user. */
    void showMessage(String message);

    /** Opens another screen. */
    void launchActivity(Intent intent);

    /** Closes this screen. */
    default void killMyself() {
    }

    /** Switches the load-state layout for a result (or null for an error); no-op by default. */
    default void showLoadSir(Object status) {
    }

    /** Short message; shown through showMessage unless the view overrides it. */
    default void showToast(String message) {
        showMessage(message);
    }

    /** Message with a duration; shown through showMessage unless the view overrides it. */
    default void showToast(String message, int duration) {
        showMessage(message);
    }

    /** Message with a delay; shown through showMessage unless the view overrides it. */
    default void showCustomToast(String message, int delay) {
        showMessage(message);
    }
}
