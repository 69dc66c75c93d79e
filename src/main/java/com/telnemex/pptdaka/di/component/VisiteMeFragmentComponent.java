package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.VisiteMeFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 谁看过我
 */
@ActivityScope
public interface VisiteMeFragmentComponent {
    /**
     * Fills the injected members of the given visitor fragment.
     */
    void inject(VisiteMeFragment fragment);
}
