/*
 * Couples a view that shows a NoticeFragmentRyBean and a notice count with a model that loads
 * notices and applies bulk actions to them.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NoticeContract {
    //定义View接口
    interface View2 extends IView {
        void showNotices(NoticeFragmentRyBean bean);

        void showNoticeCount(int size);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<NoticeFragmentRyBean>> getNoticeList();

        /**
         * These four actions take no arguments, so none can target a single notice by id; each
         * payload is untyped.
         */
        Observable<BaseJson<Object>> readAllNotices();

        Observable<BaseJson<Object>> deleteAllNotices();

        Observable<BaseJson<Object>> markNoticeRead();

        Observable<BaseJson<Object>> ignoreNotice();
    }
}
