/*
 * Holds the FriendNoticeView given at construction for provideView and maps a FansListModel onto
 * the FriendNoticeModel contract in provideModel; both carry ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract.FriendNoticeModel;
import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract.FriendNoticeView;
import com.telnemex.pptdaka.mvp.model.FansListModel;
import com.jess.arms.di.scope.ActivityScope;

public class FansListModule {
    /**
     * Only the constructor writes this field, and it does not reject null.
     */
    private FriendNoticeView view;

    /**
     * 如果Module构造函数中有参数，创建FansListModule后，传入参数FriendNoticeView
     */
    public FansListModule(FriendNoticeView view) {
        this.view = view;
    }

    @ActivityScope
    FriendNoticeView provideView() {
        return this.view;
    }

    @ActivityScope
    FriendNoticeModel provideModel(FansListModel model) {
        return model;
    }
}
