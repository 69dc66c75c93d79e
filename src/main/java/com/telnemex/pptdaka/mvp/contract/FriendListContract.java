/*
 * Pages friends by index, page count and request type, and searches by user id and type. The view
 * takes a FriendListAdapter, exposes a Context, and has its own numbered show and hide loading
 * calls.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.adapter.FriendListAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FriendListContract {
    //对于经常使用的关于UI的方法可以定义到FriendListView中,在显示对话框,, 在show|hideLoading,
    interface FriendListView extends IView{

        void showLoading4();

        void hideLoading5();

        Context getContext();

        void setFriendListAdapter(FriendListAdapter friendListAdapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface FriendListModel extends IModel {
        Observable<BaseJson<List<FriendFrgRyBean>>> getFriendPage(int index, int pageCount, int requestType);

        /**
         * type is an int here, while the user id is a String.
         */
        Observable<BaseJson<Object>> searchFriend(String userId, int type);
    }
}
