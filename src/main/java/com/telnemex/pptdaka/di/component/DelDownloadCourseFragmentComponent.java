/*
 * Declares the one member-injection entry point an activity-scoped component offers
 * DelDownloadCourseFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.DelDownloadCourseFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface DelDownloadCourseFragmentComponent {

    void inject(DelDownloadCourseFragment delDownloadCourseFragment);
}
