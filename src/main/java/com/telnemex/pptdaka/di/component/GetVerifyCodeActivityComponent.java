/*
 * Declares the one member-injection entry point for GetVerifyCodeActivity, marked with activity
 * scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.GetVerifyCodeActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 获取验证码
 */
@ActivityScope
public interface GetVerifyCodeActivityComponent {

    void inject(GetVerifyCodeActivity context);
}
