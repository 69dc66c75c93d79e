/*
 * Declares the single injection entry point for SingleCourseActivity, under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.SingleCourseActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课程详情
 */
@ActivityScope
public interface SingleCourseComponent {

    void inject(SingleCourseActivity target);
}
