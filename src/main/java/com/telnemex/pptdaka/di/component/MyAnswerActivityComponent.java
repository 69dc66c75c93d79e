/*
 * Declares the single injection method an activity-scoped component offers MyAnswerActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.MyAnswerActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 我的回答component
 */
@ActivityScope
public interface MyAnswerActivityComponent {

    void inject(MyAnswerActivity context);
}
