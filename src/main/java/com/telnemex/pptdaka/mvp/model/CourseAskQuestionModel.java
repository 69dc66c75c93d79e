/*
 * Submits a question about a course through CourseApi.addQuestion and returns the unsubscribed
 * Observable of an untyped reply. The repository manager supplies the service on each call.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SubmitContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseAskQuestionModel extends BaseModel implements SubmitContract.SubmitModel {
    private Gson gson;
    private Application application;

    @Inject
    public CourseAskQuestionModel(IRepositoryManager repositoryManager,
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

    /**
     * All five values go through in the order received. customerId and courseId are ints in this
     * method, unlike the String ids other models pass, so a caller holding String ids has to
     * convert them first.
     */
    @Override
    public Observable<BaseJson<Object>> submitForm(int contentType, int customerId, int courseId, String content, String customerImgUrl) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).addQuestion(contentType, customerId, courseId, content, customerImgUrl);
    }
}
