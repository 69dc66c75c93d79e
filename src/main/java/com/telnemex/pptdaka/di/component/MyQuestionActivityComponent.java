/*
 * Declares the single injection method for MyQuestionActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.MyQuestionActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface MyQuestionActivityComponent {

    void inject(MyQuestionActivity context);
}
