/*
 * Declares the single injection method an activity-scoped component offers NoticeFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.NoticeFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 *找人子页面通知页
 */
@ActivityScope
public interface NoticeFragmentComponent {

    void inject(NoticeFragment fragment);
}
