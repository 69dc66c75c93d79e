/*
 * Declares the one injection entry point for EditPPTActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.EditPPTActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface EditPPTActivityComponent {

    void inject(EditPPTActivity ppt);
}
