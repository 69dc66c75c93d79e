package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.ui.activity.WriteAnswerActivity;

/**
 * 写回答Component
 */
@ActivityScope
public interface WriteAnswerComponent {

    /**
     * Fills the injected members of the given write-answer activity.
     */
    void inject(WriteAnswerActivity activity);
}
