/*
 * Declares the comment notice screen's MVP pair. The model pages a customer's comment notices and
 * adds a comment, and its third argument is a comparisonId string. The view is handed a ready
 * CommentNoticeAdapter rather than raw data, and is told when a refresh ends.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.CommentNoticeAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.CommentNoticeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CommentNoticeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CommentNoticeView extends IView {
        void setAdapter(CommentNoticeAdapter adapter);
        void onRefreshComplete();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface CommentNoticeModel extends IModel {
        Observable<BaseJson<List<CommentNoticeBean>>> getCommentNotices(int customerId, int pageNum);
        Observable<BaseJson<Object>> addComment(int resourceId, String content, String comparisonId);
    }
}
