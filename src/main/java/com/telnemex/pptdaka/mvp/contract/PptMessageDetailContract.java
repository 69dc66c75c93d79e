/*
 * Couples a view that clears, shows, titles, counts and refreshes PPT message details with a model
 * that loads, submits and updates messages.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PptMessageDetailContract {
    //定义View接口
    interface View2 extends IView {
        void clearMessage();

        void showPptMessageDetail(PptMessgeDatileBean object);

        void showMessageTitle(String type);

        void showMessageCount(int count);

        void refreshMessage();
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<PptMessgeDatileBean>> getPptMessageDetail(String source, String id);

        /**
         * The order differs from getPptMessageDetail: id comes first here and source second, so
         * swapping them passes the wrong values.
         */
        Observable<BaseJson<Object>> submitPptMessage(String id, String source, int latestMessageId);

        /**
         * Identifies the message by a String id and sets an int status.
         */
        Observable<BaseJson<Object>> updateMessageStatus(String id, int status);
    }
}
