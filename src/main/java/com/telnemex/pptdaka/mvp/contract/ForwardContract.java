/*
 * Fetches the forward list for an object id and type as ForwardListBean items. The view can take
 * the ForwardAdapter, or the raw list through showForwardList.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.ForwardAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ForwardListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ForwardContract {
    //对于经常使用的关于UI的方法可以定义到ForwardView中,在显示对话框,, 在show|hideLoading,
    interface ForwardView extends IView{
        void setForwardAdapter(ForwardAdapter forwardAdapter);

        void showForwardList(List<ForwardListBean> data);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface ForwardModel2 extends IModel {
        /**
         * i is passed along as given, after the id and type.
         */
        Observable<BaseJson<List<ForwardListBean>>> getForwardList(long objId, int objType, int i);
    }
}
