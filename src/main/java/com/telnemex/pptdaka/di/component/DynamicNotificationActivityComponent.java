/*
 * Declares the single member-injection method an activity-scoped component offers
 * DynamicNotificationActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicNotificationActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 信息页面
 */
@ActivityScope
public interface DynamicNotificationActivityComponent {

    void inject(DynamicNotificationActivity activity);
}
