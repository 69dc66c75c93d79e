/*
 * Declares the single injection method an activity-scoped component offers
 * PlayPageEasyShowFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageEasyShowFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PlayPageEasyShowFragmentComponent {

    void inject(PlayPageEasyShowFragment fragment);
}
