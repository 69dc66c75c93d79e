/*
 * Declares one activity-scoped injection target so a component can fill a CouponListFragment.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.me.CouponListFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 优惠券列表
 */
@ActivityScope
public interface CouponListFragmentComponent {

    void inject(CouponListFragment fragment);
}
