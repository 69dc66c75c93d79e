/*
 * Backs the question detail screen. It loads a question and a page of its answers from CourseApi,
 * and sends rating, deletion and answer-like requests through HomeApi. Each method passes its ints
 * straight to one service method and returns that Observable without subscribing.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QuestionDetailModel extends BaseModel implements QuestionDetailContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public QuestionDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * questionId is the only key here. The same id also drives loadQuestionAnswer, rateQuestion
     * and deleteQuestion.
     */
    @Override
    public Observable<BaseJson<QuestionDetailBean>> loadQuestionDetail(int questionId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getQuestionDetails(questionId);
    }

    @Override
    public Observable<BaseJson<QuestionAnswerBean>> loadQuestionAnswer(int questionId, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getQuestionAnswerList(questionId, pageNum, pageSize);
    }

    /**
     * stars is forwarded to HomeApi.askQuestion as given, with no range check, so any limit on the
     * rating has to be kept by the caller.
     */
    @Override
    public Observable<BaseJson<Object>> rateQuestion(int questionId, int stars) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).askQuestion(questionId, stars);
    }

    @Override
    public Observable<BaseJson<Object>> deleteQuestion(int questionId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).delQuestion(questionId);
    }

    /**
     * Both ints go to HomeApi.likeAnswer in the order received, questionId first and answerId
     * second, with no mapping in between.
     */
    @Override
    public Observable<BaseJson<Object>> deleteAnswer(int questionId, int answerId) {
        // Likes (1) or unlikes (2) the answer: the presenter passes the answer id first and the
        // like type second.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).likeAnswer(questionId, answerId);
    }
}
