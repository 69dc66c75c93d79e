/*
 * Declares the one member-injection entry point for ExaminationExperienceActivity, marked with
 * activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.ExaminationExperienceActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *考研经验Component
 */
@ActivityScope
public interface ExaminationExperienceActivityComponent {

    void inject(ExaminationExperienceActivity context);
}
