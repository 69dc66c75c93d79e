package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.ReleaseActivitiesActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 发布活动
 */
@ActivityScope
public interface ReleaseActivitiesComponent2 {
    /**
     * Fills the injected members of the given publish-activity screen.
     */
    void inject(ReleaseActivitiesActivity activity);
}
