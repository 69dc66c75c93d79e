/*
 * Declares the single member-injection entry point for AnswerNoticeActivity, marked with activity
 * scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.AnswerNoticeActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 回答通知
 */
@ActivityScope
public interface AnswerNoticeActivityComponent {

    void inject(AnswerNoticeActivity activity);
}
