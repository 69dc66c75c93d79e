/*
 * Declares the single member-injection method for DynamicFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.DynamicFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 找动态
 *
 */
@ActivityScope
public interface DynamicFragmentComponent {

    void inject(DynamicFragment fragment);
}
