package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.ActivityManageActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 活动管理
 */
@ActivityScope
public interface ActivityManageActivityComponent {
    /**
     * Fills the injected members of the given activity management screen.
     */
    void inject(ActivityManageActivity activity);
}
