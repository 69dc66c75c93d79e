/*
 * Declares the single injection method for PlayCourseQAFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.PlayCourseQAFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PlayCourseQAFragmentComponent {

    void inject(PlayCourseQAFragment fragment);
}
