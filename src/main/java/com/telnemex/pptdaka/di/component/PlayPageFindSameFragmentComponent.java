/*
 * Declares the one injection entry point for PlayPageFindSameFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageFindSameFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PlayPageFindSameFragmentComponent {

    void inject(PlayPageFindSameFragment fragment);
}
