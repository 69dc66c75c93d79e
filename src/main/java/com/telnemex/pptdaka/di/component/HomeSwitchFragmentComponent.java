/*
 * Declares the single injection method for HomeSwitchFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.HomeSwitchFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface HomeSwitchFragmentComponent {

    void inject(HomeSwitchFragment context);
}
