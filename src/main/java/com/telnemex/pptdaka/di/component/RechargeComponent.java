/*
 * Declares the single injection entry point for RechargeActivity, under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 充值
 */
@ActivityScope
public interface RechargeComponent {

    void inject(RechargeActivity activity);
}
