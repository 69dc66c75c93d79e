/*
 * Declares the single injection method for PptImageLookActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.PptImageLookActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PptImageLookActivityComponent {

    void inject(PptImageLookActivity activity);
}
