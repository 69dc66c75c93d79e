package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.SystemNotificationActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 系统通知
 */
@ActivityScope
public interface SystemNotificationComponent {
    /**
     * Fills the injected members of the given system notice activity.
     */
    void inject(SystemNotificationActivity activity);
}
