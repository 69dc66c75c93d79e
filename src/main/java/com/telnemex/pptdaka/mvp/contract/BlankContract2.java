/*
 * Declares empty view and model interfaces, so any IView and IModel implementation satisfies them.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BlankContract2 {
    //定义View接口
    interface View2 extends IView {
    }

    //定义Model接口
    interface Model extends IModel {
    }
}
