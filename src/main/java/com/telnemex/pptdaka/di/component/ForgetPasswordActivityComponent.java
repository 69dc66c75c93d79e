/*
 * Declares the one member-injection entry point for ForgetPasswordActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.ForgetPasswordActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *忘记密码
 */
@ActivityScope
public interface ForgetPasswordActivityComponent {

    void inject(ForgetPasswordActivity context);
}
