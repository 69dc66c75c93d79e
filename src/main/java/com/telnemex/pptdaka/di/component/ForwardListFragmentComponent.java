/*
 * Declares the one injection entry point an activity-scoped component offers ForwardListFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.ForwardListFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 *找动态
 */
@ActivityScope
public interface ForwardListFragmentComponent {

    void inject(ForwardListFragment fragment);
}
