/*
 * Declares the single injection method for MeFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.MeFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface MeFragmentComponent {

    void inject(MeFragment context);
}
