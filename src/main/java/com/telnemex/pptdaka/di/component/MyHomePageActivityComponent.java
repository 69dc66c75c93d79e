/*
 * Declares the single member-injection method for MyHomePageActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 我的主页
 */
@ActivityScope
public interface MyHomePageActivityComponent {

    void inject(MyHomePageActivity activity);
}
