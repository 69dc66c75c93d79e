/*
 * The view exposes its host Activity and is told when a submit succeeds. The model posts a course
 * id, grade and content, all as strings, and gets back a BaseJson with an untyped payload.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for evaluating a course with a grade and a comment.
 */
public interface CommonActivityContract {
    interface CommonActivityView extends IView {

        Activity getActivity();

        void onSubmitSuccess();
    }

    interface CommonActivityModel extends IModel {
        Observable<BaseJson<Object>> evaluateCourse(String courseId, String grade, String content);
    }
}
