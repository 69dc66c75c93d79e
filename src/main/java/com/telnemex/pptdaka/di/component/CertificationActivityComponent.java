/*
 * Declares one activity-scoped injection target so a component can fill a CertificationActivity
 * screen.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.CertificationActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 认证
 */
@ActivityScope
public interface CertificationActivityComponent {

    void inject(CertificationActivity activity);
}
