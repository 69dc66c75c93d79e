/*
 * Loads the materials list for one int section id and hands the list to the view.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SectionMaterialsContract {

    interface View2 extends IView {

        void showSectionMaterials(List<SectionMaterialsBean> sectionMaterialsBeans);
    }

    interface Model extends IModel {

        /**
         * The list arrives wrapped in a BaseJson envelope.
         */
        Observable<BaseJson<List<SectionMaterialsBean>>> loadSectionMaterials(int sectionId);
    }
}
