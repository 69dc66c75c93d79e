package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for OSSUploadContract. It sends the answer to CourseApi.addAnswer, not file contents.
 */
@ActivityScope
public class WriteAnswerModel extends BaseModel implements OSSUploadContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public WriteAnswerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * questionId is an int here, unlike the String ids of other models. The four values reach
     * addAnswer in the same order.
     */
    @Override
    public Observable<BaseJson<Object>> addAnswer(int questionId, String textContent,
                                                           String imgContent, String answerId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .addAnswer(questionId, textContent,imgContent,answerId);
    }
}
