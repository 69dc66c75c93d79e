/*
 * Declares the one injection entry point an activity-scoped component offers MyLikeFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.study.MyLikeFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 学习页面子页面 我的赞
 */
@ActivityScope
public interface MyLikeFragmentComponent {

    void inject(MyLikeFragment fragment);
}
