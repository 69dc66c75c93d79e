/*
 * Declares the one injection entry point for DynamicDetailsActivity, marked with activity scope
 * annotation.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicDetailsActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 动态详情
 *
 */
@ActivityScope
public interface DynamicDetailsActivityComponent {

    void inject(DynamicDetailsActivity activity);
}
