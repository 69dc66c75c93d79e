/*
 * Dagger module binding the CommentNoticeView supplied at construction and exposing
 * AnswerCommentModel as the CommentNoticeModel contract for the answer comment screen.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract.CommentNoticeModel;
import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract.CommentNoticeView;
import com.telnemex.pptdaka.mvp.model.AnswerCommentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AnswerCommentModule {
    private CommentNoticeView view;

    /**
     * The view is stored without a check; a null here only fails later, when
     * AnswerCommentViewFactory asks for it.
     */
    public AnswerCommentModule(CommentNoticeView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CommentNoticeView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CommentNoticeModel providePresenter(AnswerCommentModel model) {
        return model;
    }

}
