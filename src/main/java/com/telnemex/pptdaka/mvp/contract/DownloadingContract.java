/*
 * Pairs an MVP view and model; neither adds methods to the framework's IView and IModel base
 * interfaces.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface DownloadingContract {
    //对于经常使用的关于UI的方法可以定义到DownloadingView中,在显示对话框,, 在show|hideLoading,
    interface DownloadingView extends IView{
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface DownloadingModel extends IModel {
    }
}
