/*
 * Pages contacts as lists of FriendFrgRyBean for a view that takes a ContactAdapter and supplies a
 * Context.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.adapter.ContactAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FriendsContract {
    //对于经常使用的关于UI的方法可以定义到FriendsView中,在显示对话框,, 在show|hideLoading,
    interface FriendsView extends IView{
        Context getContext();

        void setFriendsAdapter(ContactAdapter contactAdapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface FriendsModel extends IModel {
        /**
         * Takes the same index, page count and request type as the friend list and notice models.
         */
        Observable<BaseJson<List<FriendFrgRyBean>>> getFriendsPage(int index, int pageCount, int requestType);
    }
}
