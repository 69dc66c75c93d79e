/*
 * Serves the PPT notification screen by paging through notifications from ActionApi and posting a
 * reply to an assessment through StudyApi. Paging passes the customer id and page as ints straight
 * into the request. The reply packs four strings into a map that RequestBodyBuilder turns into the
 * request body. Both methods return cold Observables created on the repository manager's Retrofit
 * services.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.PptNotificationContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PPTNotificationModel extends BaseModel implements PptNotificationContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PPTNotificationModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<List<PPTNotificationBean>>> getPptNotifications(int customerId, int page) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class)
                .getUnionMessage(customerId,page);
    }

    @Override
    public Observable<BaseJson<Object>> replyPptNotification(String customerId, String assessmentId, String assessmentContent,String unionId) {
        // The map keys are the field names sent to the server, so renaming one changes the
        // request. A null argument is stored as a null value in the HashMap, and
        // RequestBodyBuilder decides how it is written.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("assessmentId", assessmentId);
        map.put("assessmentContent", assessmentContent);
        map.put("unionId", unionId);

        return mRepositoryManager.obtainRetrofitService(StudyApi.class)
                .replyAssessment(RequestBodyBuilder.buildBody(map));
    }
}
