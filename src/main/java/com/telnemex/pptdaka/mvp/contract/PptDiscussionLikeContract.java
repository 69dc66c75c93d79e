/*
 * The view takes the adapter for the like rows, receives the loaded list through showLikeList and
 * exposes its host Activity. The model loads the likes of one assessmentId of unionId for
 * customerId as a single list.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.adapter.list.PptDiscussionLikeAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptLikeListBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Who liked one discussion.
 */
public interface PptDiscussionLikeContract {
    interface PptDiscussionLikeView extends IView {
        Activity getHostActivity();

        void setLikeAdapter(PptDiscussionLikeAdapter pptDiscussionLikeAdapter);

        /**
         * Gets the list from inside the BaseJson that loadLikes returns.
         */
        void showLikeList(List<PptLikeListBean> list);
    }

    interface Model extends IModel {
        Observable<BaseJson<List<PptLikeListBean>>> loadLikes(String customerId, String assessmentId, String unionId);
    }
}
