package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.adapter.list.DiscussionAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;

import io.reactivex.Observable;

/**
 * Discussion list of one PPT: paging in either order, liking a discussion, posting a new one.
 */
public interface DiscussionContract {
    interface View2 extends IView {
        /** isLike is the like state the server accepted for the discussion at position. */
        void updateLikeState(int isLike, String discussId, int position);

        void showDiscussionCount(PptDiscussionBean data);

        void setDiscussAdapter(DiscussionAdapter discussAdapter);

        /** A new discussion was posted. */
        void onReplySent();

        Context getContext();
    }

    interface Model extends IModel {
        Observable<BaseJson<PptDiscussionBean>> loadDiscussions(String customerId, String unionId, String lastId, String pageIndex, String pageSize);

        Observable<BaseJson<Object>> likeDiscussion(String customerId, int likeType, String unionId, String assessmentId);

        Observable<BaseJson<Object>> submitDiscussion(String customerId, String unionId, String content);
    }
}
