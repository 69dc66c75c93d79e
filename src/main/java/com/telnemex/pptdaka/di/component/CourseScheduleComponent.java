/*
 * Declares one activity-scoped injection target so a component can fill a CourseScheduleActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课程表
 */
@ActivityScope
public interface CourseScheduleComponent {

    void inject(CourseScheduleActivity activity);
}
