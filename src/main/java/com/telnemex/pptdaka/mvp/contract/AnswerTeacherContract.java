/*
 * Pairs an MVP view and model, adding no methods to either.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AnswerTeacherContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
