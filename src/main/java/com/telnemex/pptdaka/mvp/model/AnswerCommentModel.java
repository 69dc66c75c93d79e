/*
 * Implements CommentNoticeContract's model on CourseApi. It pages a customer's answer comment
 * notices and adds a comment to an answer. Both calls pass their arguments unchanged to the
 * Retrofit service fetched from the repository manager at each call.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.CommentNoticeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AnswerCommentModel extends BaseModel implements CommentNoticeContract.CommentNoticeModel {
    private Gson gson;
    private Application application;

    @Inject
    public AnswerCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Releases Gson and Application after base cleanup; the two requests rely only on
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<CommentNoticeBean>>> getCommentNotices(int customerId, int page) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getMessageAnswerCommentList(customerId, page);
    }

    @Override
    public Observable<BaseJson<Object>> addComment(int resourceId, String content, String comparisonId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).addAnswerComment(resourceId, content, comparisonId);
    }
}
