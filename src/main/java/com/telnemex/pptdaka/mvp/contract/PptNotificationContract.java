/*
 * Couples a view that clears its list and holds a PptNoticeAdapter with a model that pages
 * PPTNotificationBean items and sends replies.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.PptNoticeAdapter;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PptNotificationContract {
    //定义View接口
    interface View2 extends IView {
        void clearList();
        void setPresenter(PptNoticeAdapter adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<List<PPTNotificationBean>>> getPptNotifications(int pageNum, int pageSize);

        /**
         * All four reply arguments are Strings, so the compiler cannot catch them being passed in
         * the wrong order.
         */
        Observable<BaseJson<Object>> replyPptNotification(String notificationId, String type, String replyId, String replyType);
    }
}
