/*
 * Declares one activity-scoped injection target so a component can fill CashOutActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.CashOutActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 提现
 */
@ActivityScope
public interface CashOutActivityComponent {

    void inject(CashOutActivity activity);
}
