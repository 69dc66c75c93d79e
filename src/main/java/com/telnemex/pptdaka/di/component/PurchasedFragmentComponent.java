/*
 * Declares the single injection method for PurchasedFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.study.PurchasedFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PurchasedFragmentComponent {

    void inject(PurchasedFragment activity);
}
