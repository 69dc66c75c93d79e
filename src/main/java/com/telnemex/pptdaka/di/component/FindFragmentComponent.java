/*
 * Declares the one injection entry point for FindFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.FindFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 *找动态
 */
@ActivityScope
public interface FindFragmentComponent {

    void inject(FindFragment fragment);
}
