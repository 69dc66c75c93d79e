/*
 * Declares the one member-injection entry point an activity-scoped component offers
 * QuestionDetailActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 问答详情
 */
@ActivityScope
public interface QuestionDetailActivityComponent {

    void inject(QuestionDetailActivity context);
}
