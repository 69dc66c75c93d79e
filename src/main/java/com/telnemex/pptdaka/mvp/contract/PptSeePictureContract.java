package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;

import io.reactivex.Observable;

/**
 * PPT screenshots page: the PPT's detail, liking it and buying it.
 */
public interface PptSeePictureContract {
    interface PptSeePictureView extends IView {
        void showPptDetail(PptMessgeDatileBean pptDetail);

        /** likeState is the like state the server accepted: 1 liked, 0 not. */
        void updateLikeState(int likeState);

        void onBuySucceeded();
    }

    interface PptSeePictureModel extends IModel {
        Observable<BaseJson<PptMessgeDatileBean>> loadPptDetail(String unionId, String customerId);

        Observable<BaseJson<Object>> likePpt(String customerId, String unionId, int isStore);

        Observable<BaseJson<Object>> buyPpt(String customerId, String unionId);
    }
}
