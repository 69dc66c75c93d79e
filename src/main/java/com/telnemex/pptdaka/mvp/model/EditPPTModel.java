/*
 * Saves the edited details of a union record in one request: thirteen string fields are copied
 * into a map under keys matching their parameter names and sent through editUnionByUnionId on the
 * union customer Retrofit service. The model holds no state beyond its injected references, so
 * every save sends the full set of fields.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.EditPPTContract;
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
public class EditPPTModel extends BaseModel implements EditPPTContract.EditPPTModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public EditPPTModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * Every value, including unionAmt and unionType, arrives as a string and is sent as a string;
     * no conversion or validation happens here.
     */
    @Override
    public Observable<BaseJson<Object>> saveUnion(String unionPhoto, String unionIntroduction, String unionAmt,
                                                  String unionTitle, String unionName, String unionId,
                                                  String customerId, String relatedTopics, String unionType,
                                                  String relatedMeeting, String relatedProducts, String authorJob, String authorName) {
        // Every key is put on each call, even when its value is null or empty, so how
        // RequestBodyBuilder treats null values decides what the server receives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionPhoto", unionPhoto);
        params.put("unionIntroduction", unionIntroduction);
        params.put("unionAmt", unionAmt);
        params.put("unionTitle", unionTitle);
        params.put("unionName", unionName);
        params.put("unionId", unionId);
        params.put("customerId", customerId);
        params.put("relatedTopics", relatedTopics);
        params.put("unionType", unionType);
        params.put("relatedMeeting", relatedMeeting);
        params.put("relatedProducts", relatedProducts);
        params.put("authorJob", authorJob);
        params.put("authorName", authorName);
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).editUnionByUnionId(RequestBodyBuilder.buildBody(params));
    }
}
