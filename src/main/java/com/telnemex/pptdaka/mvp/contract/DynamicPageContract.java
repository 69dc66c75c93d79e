/*
 * Pages dynamic items either by user id or by a topic search, each with an index and a page count.
 * The model also handles liking, commenting and reporting. The view takes the DynamicListAdapter
 * and updates like or follow state at an adapter position.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.DynamicListAdapter;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicPageContract {
    //对于经常使用的关于UI的方法可以定义到DynamicPageView中,在显示对话框,, 在show|hideLoading,
    interface DynamicPageView extends IView{

        void setDynamicAdapter(DynamicListAdapter dynamicListAdapter);

        /**
         * position ties the new like state to one row of the adapter.
         */
        void showLikeState(boolean hasLike,int position);

        void showFollowState(boolean hasSubscribe,int mAdapterPosition);

        /**
         * f and code are passed along as given.
         */
        void showPageRange(int f, int code);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface DynamicPageModel extends IModel {
        Observable<BaseJson<List<DynamicListBean>>> getDynamicPage(int userId, int startIndex, int pageCount);

        Observable<BaseJson<List<DynamicListBean>>> searchDynamics(String mTopic, int mPageIndex, int mPageCount);

        Observable<BaseJson<Object>> toggleLike(long dynamicId, int objType);

        Observable<BaseJson<Object>> postComment(long dynamicId, String strContent, int isDynamic);

        /**
         * Takes String content and an int type, with no dynamic id.
         */
        Observable<BaseJson<Object>> reportDynamicByKey(String strContent, int type);
    }
}
