// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the app's Application: hands out the app-wide AppComponent. */
public interface App {
    AppComponent getAppComponent();
}
