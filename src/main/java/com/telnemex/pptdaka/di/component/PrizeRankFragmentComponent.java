/*
 * Declares the one injection entry point for PrizeRankFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.PrizeRankFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PrizeRankFragmentComponent {

    void inject(PrizeRankFragment activity);
}
