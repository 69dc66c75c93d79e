/*
 * Holds the content source detail view given at construction and hands it out, and exposes a
 * ContentSourceDetailsModel as the contract's model type; the ProvideViewFactory and
 * ProvideModelFactory classes call these methods.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;
import com.telnemex.pptdaka.mvp.model.ContentSourceDetailsModel;
import com.jess.arms.di.scope.ActivityScope;

public class ContentSourceDetailsModule {
    /**
     * Set once by the constructor; a null here only surfaces later, when the view factory rejects
     * it.
     */
    private ContentSourceDetailContract.ContentSourceDetailView view;

    public ContentSourceDetailsModule(ContentSourceDetailContract.ContentSourceDetailView view){
        this.view = view;
    }

    @ActivityScope
    ContentSourceDetailContract.ContentSourceDetailView provideView(){
        return this.view;
    }

    @ActivityScope
    ContentSourceDetailContract.ContentSourceDetailModel provideModel(ContentSourceDetailsModel model){
        return model;
    }
}
