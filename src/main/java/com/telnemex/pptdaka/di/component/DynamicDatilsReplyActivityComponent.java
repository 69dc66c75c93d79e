/*
 * Declares the single member-injection method an activity-scoped component offers
 * DynamicDatilsReplyActivity.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicDatilsReplyActivity;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface DynamicDatilsReplyActivityComponent {

    void inject(DynamicDatilsReplyActivity dynamicDatilsReplyActivity);
}
