/*
 * Declares the one member-injection entry point for MyStudyFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.study.MyStudyFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface MyStudyFragmentComponent {

    void inject(MyStudyFragment fragment);
}
