/*
 * Declares the comment list screen's MVP pair. The model pages comments by course id and an isRead
 * flag, and deletes or likes a comment by id, each as an Observable of BaseJson. The view gets the
 * list, a like status for one position, and a signal that a refresh has ended.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CommentListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CommentListView extends IView {
        void showComments(List<CommentRyBean> commentRyBeanList);
        void updateLikeStatus(int position, int status);
        void onRefreshComplete();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface CommentListModel extends IModel {
        Observable<BaseJson<List<CommentRyBean>>> getComments(long courseId, int pageNum, int isRead);
        Observable<BaseJson<Object>> deleteComment(long commentId);
        Observable<BaseJson<Object>> likeComment(long commentId, int customerId);
    }
}
