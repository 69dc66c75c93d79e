/*
 * Lets one activity-scoped component fill both a CourseListFragment and a CourseListActivity
 * through two inject overloads.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.CourseListActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.CourseListFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface CourseListComponent {

    void inject(CourseListFragment fragment);

    void inject(CourseListActivity activity);
}
