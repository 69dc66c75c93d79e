/*
 * Pages notifications by start index and page count into a view that takes a
 * DynamicNotificationAdapter and has a separate empty state.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.DynamicNotificationAdapter;
import com.telnemex.pptdaka.mvp.model.bean.DynamicNotificationBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicNotificationContract {
    //对于经常使用的关于UI的方法可以定义到DynamicNotificationView中,在显示对话框,, 在show|hideLoading,
    interface DynamicNotificationView extends IView{
        void showEmptyNotifications();

        void setNotificationAdapter(DynamicNotificationAdapter dynamicNotificationAdapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface DynamicNotificationModel2 extends IModel {
        Observable<BaseJson<List<DynamicNotificationBean>>> getNotifications(int startIndex, int pageCount);
        /**
         * Receiver and sender are long ids, while the reply id is a String.
         */
        Observable<BaseJson<Object>> sendNotification(long dynamicId, long receiver, long sender, String replyId);
    }
}
