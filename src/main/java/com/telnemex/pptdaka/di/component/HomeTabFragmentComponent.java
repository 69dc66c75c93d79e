/*
 * Declares the one member-injection entry point for HomeTabFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.HomeTabFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface HomeTabFragmentComponent {

    void inject(HomeTabFragment context);
}
