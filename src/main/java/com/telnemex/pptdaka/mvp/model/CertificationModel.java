/*
 * Sends two kinds of certification form through UnionCustomerApi: a personal one with a proof
 * album, and one that adds a website URL. Both methods copy their arguments into a map under
 * server field names, turn it into a request body with RequestBodyBuilder, and return the
 * unsubscribed Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.OssContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CertificationModel extends BaseModel implements OssContract.OssModel {
    private Gson gson;
    private Application application;

    @Inject
    public CertificationModel(IRepositoryManager repositoryManager,
                              Gson gson,
                              Application application) {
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
    public Observable<BaseJson<Object>> submitCertification(String customerId, String company, String name, String post, String mobile, String proveAlbum) {

        // Parameter names differ from the keys sent: name goes out as realName, post as job and
        // mobile as contactPhone. A rename on either side has to keep this mapping.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("company", company);
        params.put("realName", name);
        params.put("job", post);
        params.put("contactPhone", mobile);
        params.put("proveAlbum", proveAlbum);
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).addHandleByCustomerId(
                RequestBodyBuilder.buildBody(params));
    }

    @Override
    public Observable<BaseJson<Object>> submitWebsiteCertification(String customerId, String company, String website, String post, String img, String mobile, String realName) {
        // The website form uses the same keys as the personal form, plus website under websiteUrl.
        // Its parameters come in a different order, with img before mobile and realName last. All
        // are Strings, so a caller passing them in the personal form's order would still compile
        // but fill the wrong fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("company", company);
        params.put("websiteUrl", website);
        params.put("realName", realName);
        params.put("job", post);
        params.put("contactPhone", mobile);
        params.put("proveAlbum", img);
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).addCustomerToForum(
                RequestBodyBuilder.buildBody(params));
    }

}
