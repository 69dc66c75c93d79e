/*
 * Declares one activity-scoped injection target so a component can fill a BillDateilActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 账单详情
 */
@ActivityScope
public interface BillDetailActivityComponent {

    void inject(BillDateilActivity activity);
}
