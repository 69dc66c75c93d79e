/*
 * Declares the one injection entry point for PptPlayVideoActivity, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.PptPlayVideoActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PptPlayVideoActivityComponent {

    void inject(PptPlayVideoActivity activity);
}
