/*
 * Keeps the screen passed to the constructor and returns it, together with an injected
 * ReleaseActivitiesModel, under the UserInfoUpdateContract view and model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.telnemex.pptdaka.mvp.model.ReleaseActivitiesModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the publish-activity screen: the screen as UserInfoUpdateContract.View2 and ReleaseActivitiesModel as UserInfoUpdateContract.Model.
 */
public class ReleaseActivitiesModule {
    private UserInfoUpdateContract.View2 view;

    public ReleaseActivitiesModule(UserInfoUpdateContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private, so only code in this package, such as ReleaseActivitiesViewFactory, can
     * call it. It returns the same stored view on every call.
     */
    @ActivityScope
    UserInfoUpdateContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    UserInfoUpdateContract.Model provideModel(ReleaseActivitiesModel model) {
        return model;
    }
}
