/*
 * Declares one activity-scoped injection target so a component can fill a
 * CourseAskQuestionFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.CourseAskQuestionFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课程提问
 */
@ActivityScope
public interface CourseAskQuestionComponent {

    void inject(CourseAskQuestionFragment fragment);
}
