/*
 * The model posts a form for a customer, type and activity; the form arrives already serialized as
 * the formJson string, plus a further string t. The view is told only of success.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SubmitContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface SubmitView extends IView {
        void onSubmitSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface SubmitModel extends IModel {
        Observable<BaseJson<Object>> submitForm(int customerId, int type, int activityId, String formJson, String t);
    }
}
