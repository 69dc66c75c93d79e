/*
 * Declares the one injection entry point for MyGiveCourseActivity, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.MyGiveCourseActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *我的赠课
 */
@ActivityScope
public interface MyGiveCourseActivityComponent {

    void inject(MyGiveCourseActivity context);
}
