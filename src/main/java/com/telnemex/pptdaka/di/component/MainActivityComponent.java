/*
 * Declares the one injection entry point for MainActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface MainActivityComponent {

    void inject(MainActivity context);
}
