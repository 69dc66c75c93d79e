/*
 * Declares the one member-injection entry point for PPTNotificationActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.PPTNotificationActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *我的通知
 */
@ActivityScope
public interface PPTNotificationActivityComponent {

    void inject(PPTNotificationActivity context);
}
