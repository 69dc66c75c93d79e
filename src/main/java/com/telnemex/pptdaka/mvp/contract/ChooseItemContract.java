/*
 * Couples a view that lists PptSelectionsBean items and holds a ChooseItemAdapter with a model
 * that loads a ChooseItemContainerBean for a content id. The model's result arrives inside
 * BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.adapter.ChooseItemAdapter;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseItemContract {
    //定义View接口
    interface View2 extends IView {
        /**
         * Both setPresenter and setAdapter accept a ChooseItemAdapter, so the view receives the
         * same adapter type through either call.
         */
        void setPresenter(ChooseItemAdapter adapter);

        Context getContext();

        void setAdapter(ChooseItemAdapter adapter);

        void showSelections(List<PptSelectionsBean> selections);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * contentId is a String, and the same signature appears in VideoSelectionContract.Model.
         */
        Observable<BaseJson<ChooseItemContainerBean>> getChooseItems(String contentId);
    }
}
