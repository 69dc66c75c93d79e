/*
 * Pairs a model that fetches one content source's details by an int id with a view that shows
 * them. The view takes the ContentSourceDetailsBean itself, not the BaseJson envelope the model
 * returns, so the bean is unwrapped between the two.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.ContentSourceDetailsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ContentSourceDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ContentSourceDetailView extends IView {
        void showDetails(ContentSourceDetailsBean contentSourceDetailsBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface ContentSourceDetailModel extends IModel {
        Observable<BaseJson<ContentSourceDetailsBean>> getContentSourceDetails(int contentId);
    }
}
