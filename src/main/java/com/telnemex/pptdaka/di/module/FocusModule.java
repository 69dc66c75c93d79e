/*
 * Holds the FriendListView passed to its constructor for provideView and exposes a FocusModel as
 * the FriendListModel contract through provideModel; both methods are ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FriendListContract.FriendListModel;
import com.telnemex.pptdaka.mvp.contract.FriendListContract.FriendListView;
import com.telnemex.pptdaka.mvp.model.FocusModel;
import com.jess.arms.di.scope.ActivityScope;

public class FocusModule {
    /**
     * Written only in the constructor; null is stored as given.
     */
    private FriendListView view;
    /**
     * 如果Module构造函数中有参数，创建FocusModule后，传入参数FriendListContract.FriendListView
     */
    public FocusModule(FriendListView view) {
        this.view = view;
    }

    @ActivityScope
    FriendListView provideView() {
        return this.view;
    }

    @ActivityScope
    FriendListModel provideModel(FocusModel model) {
        return model;
    }
}
