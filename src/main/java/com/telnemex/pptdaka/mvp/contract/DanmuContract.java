/*
 * Supports danmu display: the model pages all discussions for a planet and video, sends a danmu
 * and replies to a discussion, and the view shows the danmu list, an adapter for discussion detail
 * and per-index state updates.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.adapter.DanmuAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DanmuContract {

    interface View2 extends IView {

        void showDanmuList(List<DanmuBean> danmuBeans);

        void showDiscussDetail(DanmuAdapter danmuAdapter);

        void showDanmuIndex(int index);

        /**
         * isSuccess reports the outcome for the item at index.
         */
        void updateDanmuState(boolean isSuccess, int index);
    }

    interface Model extends IModel {

        Observable<BaseJson<AllDiscussBean>> loadAllDiscuss(String planetId, int page, int pageSize, int orderBy, String videoId);

        Observable<BaseJson<Object>> sendDanmu(String planetId, String videoId);

        Observable<BaseJson<Object>> replyDiscuss(String discussReplyId, String discussId, int userId);
    }
}
