/*
 * Declares the single injection method an activity-scoped component offers FansListFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.FansListFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 *找人子页面粉丝页
 */
@ActivityScope
public interface FansListFragmentComponent {

    void inject(FansListFragment fragment);
}
