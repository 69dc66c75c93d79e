/*
 * The view resets its modules and takes a DownloadCourseAdapter. The model declares no calls, so
 * no data fetch is defined here.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.DownloadCourseAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ModuleContract {
    interface ModuleView extends IView {
        void resetModules();

        void setModuleAdapter(DownloadCourseAdapter courseAdapter);
    }

    interface ModuleModel extends IModel {
    }
}
