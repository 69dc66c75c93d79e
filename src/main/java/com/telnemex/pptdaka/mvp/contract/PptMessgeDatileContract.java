package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.adapter.list.DiscussionAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;

import io.reactivex.Observable;

/**
 * PPT detail page: the PPT itself, liking it, following its author, buying it, and its first
 * discussions with their likes.
 */
public interface PptMessgeDatileContract {
    interface View extends IView {
        void showPptDetail(PptMessgeDatileBean pptDetail);

        /** isliked is the like state of the PPT that the server accepted. */
        void updateLikeState(int isliked);

        void onBuySucceeded();

        void onFollowToggled();

        void onUnfollowFailed();

        void setDiscussAdapter(DiscussionAdapter discussionAdapter);

        void showDiscussionCount(PptDiscussionBean pptDiscussionBean);

        /** position is the row of the discussion whose like state changed. */
        void updateCommentLikeState(int isLiked, String commentId, int position);

        Context getContext();
    }

    interface Model extends IModel {
        Observable<BaseJson<PptMessgeDatileBean>> loadMessageDetail(String unionId, String customerId);

        Observable<BaseJson<Object>> storeUnion(String customerId, String unionId, int isStore);

        Observable<BaseJson<Object>> unstoreUnion(String customerId, String unionId);

        Observable<BaseJson<Object>> reportCustomer(String targetCustomerId, int type);

        Observable<BaseJson<PptDiscussionBean>> loadDiscussionPage(String unionId, String customerId, String lastId, String pageSize);

        Observable<BaseJson<Object>> likeDiscussion(String customerId, int likeType, String unionId, String assessmentId);
    }
}
