/*
 * Declares the single injection method for FocusFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.FocusFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 关注子页面
 */
@ActivityScope
public interface FocusFragmentComponent {

    void inject(FocusFragment fragment);
}
