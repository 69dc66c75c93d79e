/*
 * Declares the one member-injection entry point for MyAnsweringQuestionActivity, marked with
 * activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.MyAnsweringQuestionActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 我正在回答的问题
 */
@ActivityScope
public interface MyAnsweringQuestionActivityComponent {

    void inject(MyAnsweringQuestionActivity activity);
}
