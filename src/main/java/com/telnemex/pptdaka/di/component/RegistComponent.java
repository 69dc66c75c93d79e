package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.RegistActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 注册
 */
@ActivityScope
public interface RegistComponent {

    /**
     * Fills the injected members of the given registration activity.
     */
    void inject(RegistActivity activity);
}
