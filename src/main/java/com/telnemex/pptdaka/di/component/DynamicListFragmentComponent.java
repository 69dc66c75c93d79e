/*
 * Declares the one injection entry point for DynamicListFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.DynamicListFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 找动态
 *
 */
@ActivityScope
public interface DynamicListFragmentComponent {

    void inject(DynamicListFragment fragment);
}
