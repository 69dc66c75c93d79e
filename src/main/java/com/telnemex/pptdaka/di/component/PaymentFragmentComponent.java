/*
 * Declares the single injection method for PaymentFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.PaymentFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PaymentFragmentComponent {

    void inject(PaymentFragment context);
}
