/*
 * Backs the answer detail screen. It loads one answer's detail and its comment pages from
 * CourseApi, likes an answer or calls delAnswer through HomeApi, and adds or deletes a comment
 * through CourseApi. No method builds a body; every parameter goes straight into its service call.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerDetailContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerCommentBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AnswerDetailModel extends BaseModel implements AnswerDetailContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AnswerDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears the injected Gson and Application after the base cleanup; none of the six requests
     * reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<AnswerDetailBean>> loadAnswerDetail(int customerId) {
        // The int named customerId is the only argument passed to getAnswerDetails.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getAnswerDetails(customerId);
    }

    @Override
    public Observable<BaseJson<Object>> likeAnswer(int answerId, int customerId) {
        // This calls the same HomeApi.likeAnswer endpoint as AQUserHomePageModel.submitAnswer,
        // with the arguments in the same order.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).likeAnswer(answerId, customerId);
    }

    @Override
    public Observable<BaseJson<Object>> cancelLikeAnswer(int answerId) {
        // Deletes the answer itself; it takes only answerId.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).delAnswer(answerId);
    }

    @Override
    public Observable<BaseJson<Object>> submitAnswerComment(int answerId, String content, String customerId) {
        // The third value is the id of the comment replied to ("" for a new comment).
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).addAnswerComment(answerId, content, customerId);
    }

    @Override
    public Observable<BaseJson<AnswerCommentBean>> loadAnswerComments(int customerId, int pageNo, int pageSize) {
        // The int named customerId goes first, before the caller's pageNo and pageSize, to
        // getAnswerCommentList.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getAnswerCommentList(customerId, pageNo, pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> deleteAnswer(int customerId) {
        // Deletes one comment of the answer, by the comment id received here.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).delAnswerComment(customerId);
    }
}
