package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.BillNotificationsActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 账单通知
 */
@ActivityScope
public interface BillNotificationsActivityComponent {
    /**
     * Fills the injected members of the given bill notice activity.
     */
    void inject(BillNotificationsActivity activity);
}
