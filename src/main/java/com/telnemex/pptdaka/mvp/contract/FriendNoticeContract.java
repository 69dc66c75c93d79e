/*
 * Fetches notices as one NoticeFragmentRyBean, clears them, pages friends, and sends a friend
 * request with a user id, message and type. The view switches among empty, content and error
 * states and takes a FriendAdapter.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.adapter.FriendAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FriendNoticeContract {
    //对于经常使用的关于UI的方法可以定义到FriendNoticeView中,在显示对话框,, 在show|hideLoading,
    interface FriendNoticeView extends IView {
        void showEmptyView();

        Context getContext();

        void showContent();

        void showError();

        void setFriendAdapter(FriendAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface FriendNoticeModel extends IModel {
        Observable<BaseJson<NoticeFragmentRyBean>> getNotices();

        Observable<BaseJson<Object>> clearNotices();

        /**
         * Takes the same three paging arguments, in the same order, as
         * FriendListModel.getFriendPage.
         */
        Observable<BaseJson<List<FriendFrgRyBean>>> getFriends(int index, int pageCount, int requestType);

        Observable<BaseJson<Object>> sendFriendRequest(String userId, String mContent, int type);
    }
}
