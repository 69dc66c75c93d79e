/*
 * Pages through the likes on a dynamic item. The model returns lists of DynamicLikeListBean, and
 * the view takes a ready DynamicLikeAdapter and exposes its Activity.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.adapter.DynamicLikeAdapter;
import com.telnemex.pptdaka.mvp.model.bean.DynamicLikeListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicLikeContract {
    //对于经常使用的关于UI的方法可以定义到DynamicLikeView中,在显示对话框,, 在show|hideLoading,
    interface DynamicLikeView extends IView{
        void setLikeAdapter(DynamicLikeAdapter dynamicLikeAdapter);

        Activity getActivityContext();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface DynamicLikeModel extends IModel {
        /**
         * id is the dynamic's long id. index and i are passed along as given to pick the page.
         */
        Observable<BaseJson<List<DynamicLikeListBean>>> getLikeList(long id, int index, int i);
    }
}
