/*
 * Declares the single injection method for HomeChampionFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.HomeChampionFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface HomeChampionFragmentComponent {

    void inject(HomeChampionFragment context);
}
