package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.TeacherHomePageActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface TeacherHomePageComponent {

    /**
     * Fills the injected members of the given teacher home page.
     */
    void inject(TeacherHomePageActivity activity);
}
