/*
 * Exposes only inject() for WorkbenchActivity; WorkbenchComponentImpl implements it and its
 * build() returns this type.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.WorkbenchActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 工作台
 */
@ActivityScope
public interface WorkbenchActivityComponent {

    void inject(WorkbenchActivity activity);
}
