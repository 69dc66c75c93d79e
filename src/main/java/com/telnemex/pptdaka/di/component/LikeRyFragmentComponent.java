/*
 * Declares the one injection entry point an activity-scoped component offers LikeRyFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.LikeRyFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 找人动态观点页点赞列表
 */
@ActivityScope
public interface LikeRyFragmentComponent {

    void inject(LikeRyFragment fragment);
}
