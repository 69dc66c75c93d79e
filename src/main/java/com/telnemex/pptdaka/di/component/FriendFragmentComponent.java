/*
 * Declares the single injection method for FriendFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.find.FriendFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 *找人子页面
 */
@ActivityScope
public interface FriendFragmentComponent {

    void inject(FriendFragment fragment);
}
