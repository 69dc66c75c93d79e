/*
 * Declares the single injection method for EditionDataActivity, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.EditionDataActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface EditionDataActivityComponent {

    void inject(EditionDataActivity activity);
}
