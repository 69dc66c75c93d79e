/*
 * The view is handed a ContactPagerAdapter and exposes a support FragmentManager. The model
 * interface adds nothing to IModel, so this contract declares no requests.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.support.v4.app.FragmentManager;

import com.telnemex.pptdaka.mvp.adapter2.ContactPagerAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface FragmentView extends IView {
        void setAdapter(ContactPagerAdapter mAdapter);

        FragmentManager getFragmentManager();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface FragmentModel extends IModel {

    }
}
