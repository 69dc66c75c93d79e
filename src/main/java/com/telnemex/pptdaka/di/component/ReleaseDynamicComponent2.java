package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 发布动态
 */
@ActivityScope
public interface ReleaseDynamicComponent2 {
    /**
     * Fills the injected members of the given publish-post screen.
     */
    void inject(ReleaseDynamicActivity activity);
}
