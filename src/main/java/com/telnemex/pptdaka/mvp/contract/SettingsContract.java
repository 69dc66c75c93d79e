/*
 * Gives the view an Activity and its input text; the model declares no methods of its own.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SettingsContract {

    interface View2 extends IView {

        Activity getActivity();

        String getInputText();

    }

    interface Model extends IModel {

    }
}
