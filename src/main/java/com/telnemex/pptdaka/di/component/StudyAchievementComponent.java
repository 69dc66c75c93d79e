/*
 * Declares the single injection entry point for StudyAchievementActivity, under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.StudyAchievementActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 学习成就
 */
@ActivityScope
public interface StudyAchievementComponent {

    void inject(StudyAchievementActivity target);
}
