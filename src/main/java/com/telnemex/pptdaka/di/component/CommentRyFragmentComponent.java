package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.CommentRyFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 动态详情评论列表
 */
@ActivityScope
public interface CommentRyFragmentComponent {
    /**
     * Fills the injected members of the given comment list fragment.
     */
    void inject(CommentRyFragment fragment);
}
