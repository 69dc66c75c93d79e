/*
 * Declares one activity-scoped injection target so a component can fill a BillDateilListActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilListActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 账单列表
 */
@ActivityScope
public interface BillDateilListActivityComponent {

    void inject(BillDateilListActivity activity);
}
