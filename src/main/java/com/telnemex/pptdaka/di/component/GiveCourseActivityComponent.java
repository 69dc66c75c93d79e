/*
 * Declares the single injection method an activity-scoped component offers GiveCourseActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.GiveCourseActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *赠送课程
 */
@ActivityScope
public interface GiveCourseActivityComponent {

    void inject(GiveCourseActivity activity);
}
