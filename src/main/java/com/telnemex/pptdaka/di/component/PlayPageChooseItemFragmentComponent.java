/*
 * Declares the one member-injection entry point for PlayPageChooseItemFragment, marked with
 * activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageChooseItemFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PlayPageChooseItemFragmentComponent {

    void inject(PlayPageChooseItemFragment fragment);
}
