/*
 * Saves an uploaded photo against a customer. It packs the customer id and photo value into a
 * PicturesEntry and sends it through UnionCustomerApi.editPhotoByCustomerId, returning that
 * Observable. The injected Gson and Application are cleared in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.UploadContract2;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.PicturesEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyPhotoAlbumModel extends BaseModel implements UploadContract2.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyPhotoAlbumModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;

    }

    @Override
    public Observable<BaseJson<Object>> saveUploadedFile(String customerId, String photo) {

        PicturesEntry picturesEntry=new PicturesEntry();
        // customerId is parsed with Integer.valueOf, so "105" becomes 105, but null or "10a"
        // throws NumberFormatException before the request exists.
        picturesEntry.customerId=Integer.valueOf(customerId);
        // Only photo is set here, whereas MyHomePageModel fills backgroundPhoto on the same entry
        // type for its own endpoint.
        picturesEntry.photo=photo;

        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).editPhotoByCustomerId(picturesEntry);
    }
}
