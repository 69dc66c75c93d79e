/*
 * Supports a single dynamic item. The model fetches one DynamicListBean by id, likes, unlikes,
 * comments, deletes comments and reports, and each call returns BaseJson. The view finishes
 * refreshes, shows the detail, sets like and follow state, and shows a position and a page count.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DynamicListContract {

    //对于经常使用的关于UI的方法可以定义到DynamicListView中,在显示对话框,, 在show|hideLoading,
    interface DynamicListView extends IView {
        void finishRefresh();

        void setLikeState(boolean b);

        void showDynamicDetail(DynamicListBean data);

        void setFollowState(boolean b);

        void showPosition(int intExtra);

        void updatePageCount(int count);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface DynamicListModel2 extends IModel {
        /**
         * likeDynamic takes an object type, while unlikeDynamic takes only the id.
         */
        Observable<BaseJson<Object>> likeDynamic(long objId, int objType);

        Observable<BaseJson<DynamicListBean>> getDynamicDetail(long dynamicId);

        Observable<BaseJson<Object>> commentDynamic(long dynamicId, String content, int sortId);

        /**
         * The dynamic id is a String here, unlike the long ids in the other calls of this model.
         */
        Observable<BaseJson<Object>> reportDynamic(String dynamicId, int reportType);

        Observable<BaseJson<Object>> unlikeDynamic(long objId);

        Observable<BaseJson<Object>> deleteComment(long commentId, String content, int sortId);
    }
}
