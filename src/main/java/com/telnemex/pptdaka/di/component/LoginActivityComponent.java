/*
 * Declares the single injection method for LoginActivity, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *登录
 */
@ActivityScope
public interface LoginActivityComponent {

    void inject(LoginActivity context);
}
