package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.AttentionActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 关注、粉丝列表
 */
@ActivityScope
public interface AttentionActivityComponent {
    /**
     * Fills the injected members of the given follows and fans activity.
     */
    void inject(AttentionActivity activity);
}
