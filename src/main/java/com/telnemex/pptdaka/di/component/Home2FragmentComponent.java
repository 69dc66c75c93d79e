/*
 * Declares the one injection entry point for Home2Fragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.Home2Fragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface Home2FragmentComponent {

    void inject(Home2Fragment fragment);
}
