/*
 * Declares one activity-scoped injection target so a component can fill a ConfirmPaymentActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.ConfirmPaymentActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 确认付款页面
 */
@ActivityScope
public interface ConfirmPaymentComponent {

    void inject(ConfirmPaymentActivity activity);
}
