/*
 * Declares the single injection method for ForwardActivity, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.ForwardActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *转发页面
 */
@ActivityScope
public interface ForwardActivityComponent {

    void inject(ForwardActivity activity);
}
