package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UploadContract2;
import com.telnemex.pptdaka.mvp.model.MyPhotoAlbumModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the photo album screen: the activity as UploadContract2.View2 and MyPhotoAlbumModel as
 * its model.
 */
public class PhotoAlbumModule {
    private UploadContract2.View2 view;

    public PhotoAlbumModule(UploadContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public UploadContract2.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public UploadContract2.Model provideModel(MyPhotoAlbumModel model) {
        return model;
    }
}
