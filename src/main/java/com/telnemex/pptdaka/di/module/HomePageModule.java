package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UserDetailContract;
import com.telnemex.pptdaka.mvp.model.MyHomePageModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the user home page: the activity as UserDetailContract.View2 and MyHomePageModel as its
 * model.
 */
public class HomePageModule {
    private UserDetailContract.View2 view;

    public HomePageModule(UserDetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public UserDetailContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public UserDetailContract.Model provideModel(MyHomePageModel model) {
        return model;
    }
}
