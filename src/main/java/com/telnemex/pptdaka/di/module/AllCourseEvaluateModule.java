/*
 * Returns the EvaluationContract.View2 given to its constructor as the view, and passes an
 * AllCourseEvaluateModel through unchanged as the EvaluationContract.Model. It holds no other
 * state.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.EvaluationContract;
import com.telnemex.pptdaka.mvp.model.AllCourseEvaluateModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 全部评价（课程或老师）
 */
public class AllCourseEvaluateModule {
    private EvaluationContract.View2 view;

    public AllCourseEvaluateModule(EvaluationContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public EvaluationContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public EvaluationContract.Model provideModel(AllCourseEvaluateModel model) {
        return model;
    }
}
