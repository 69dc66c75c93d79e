/*
 * Fetches a ConfigureBean through the model. The view's onConfigureLoaded takes no argument, so it
 * only signals that loading finished and carries no data.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.ConfigureBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ConfigureContract {
    //对于经常使用的关于UI的方法可以定义到ConfigureView中,在显示对话框,, 在show|hideLoading,
    interface ConfigureView extends IView{
        void onConfigureLoaded();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface ConfigureModel extends IModel {
        Observable<BaseJson<ConfigureBean>> getConfigure();
    }
}
