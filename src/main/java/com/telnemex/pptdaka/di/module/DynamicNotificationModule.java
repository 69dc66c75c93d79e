/*
 * Keeps the DynamicNotificationView given to its constructor and returns it from provideView,
 * while provideModel passes a DynamicNotificationModel through as the DynamicNotificationModel2
 * contract; both methods are marked ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract.DynamicNotificationModel2;
import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract.DynamicNotificationView;
import com.telnemex.pptdaka.mvp.model.DynamicNotificationModel;
import com.jess.arms.di.scope.ActivityScope;

public class DynamicNotificationModule {
    /**
     * Written only by the constructor; a null view is stored without complaint.
     */
    private DynamicNotificationView view;

    /**
     * 如果Module构造函数中有参数，创建DynamicNotificationModule后，传入参数DynamicNotificationView
     */
    public DynamicNotificationModule(DynamicNotificationView view) {
        this.view = view;
    }

    @ActivityScope
    DynamicNotificationView provideView() {
        return this.view;
    }

    @ActivityScope
    DynamicNotificationModel2 provideModel(DynamicNotificationModel model) {
        return model;
    }
}
