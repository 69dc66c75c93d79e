/*
 * Declares the one injection method an activity-scoped component offers for AnswerDetailActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.AnswerDetailActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 回答详情Component
 */
@ActivityScope
public interface AnswerDetailActivityComponent {

    void inject(AnswerDetailActivity context);
}
