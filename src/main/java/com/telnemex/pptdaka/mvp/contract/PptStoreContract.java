/*
 * Couples a view that shows a PPTStoreListBean and holds a MyStudyAdapter2 with a model that pages
 * store PPTs.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter2;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTStoreListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PptStoreContract {
    //定义View接口
    interface View2 extends IView {
        void showPptStore(PPTStoreListBean bean);

        void setAdapter(MyStudyAdapter2 adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Paged by pageNum and pageSize, emitting one PPTStoreListBean per page.
         */
        Observable<BaseJson<PPTStoreListBean>> getStorePpts(int pageNum, int pageSize);
    }
}
