/*
 * Declares the single member-injection method an activity-scoped component offers
 * PptVideoPlayAndMessageFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.PptVideoPlayAndMessageFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface PptVideoPlayAndMessageFragmentComponent {

    void inject(PptVideoPlayAndMessageFragment fragment);
}
