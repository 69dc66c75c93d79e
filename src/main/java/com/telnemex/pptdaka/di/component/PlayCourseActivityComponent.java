/*
 * Declares the one injection entry point an activity-scoped component offers PlayCourseActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.PlayCourseActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *视频界面
 */
@ActivityScope
public interface PlayCourseActivityComponent {

    void inject(PlayCourseActivity context);
}
