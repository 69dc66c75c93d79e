/*
 * Declares the one injection entry point for HomeFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface HomeFragmentComponent {

    void inject(HomeFragment context);
}
