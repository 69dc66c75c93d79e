/*
 * Couples a video selection view that resets itself, shows discussion, choose items, selections,
 * danmu, evidence and a play address with a model for evidence, comments, feedback, barrage, paged
 * discussion, choose items, saved selections and play address. Results come in BaseJson;
 * getDiscussList is the only Flowable.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface VideoSelectionContract {
    //定义View接口
    interface View2 extends IView {
        void resetView();

        void showDiscussList(AllDiscussBean allDiscuss);

        /**
         * Unlike the other view methods, this one receives the whole BaseJson wrapper, so the view
         * itself reads the envelope around ChooseItemContainerBean.
         */
        void showChooseItems(BaseJson<ChooseItemContainerBean> chooseItemsObj);

        void appendDanmu(DanmuBean danmuBean);

        void showVideoEvidence(GetVideoEvidenceBean getVideoEvidenceBean);

        /**
         * Same List<PptSelectionsBean> shape as ChooseItemContract's showSelections.
         */
        void showSelections(List<PptSelectionsBean> selections);

        /**
         * The play address comes with an int threadHold, passed through as given.
         */
        void showVideoPlayAddress(VideoPlayAdressBean playAdressBean, int threadHold);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(String videoId);

        /**
         * All four arguments are Strings, so the order openid, pptId, contentId, replyContent is
         * not checked by the compiler.
         */
        Observable<BaseJson<Object>> submitComment(String openid, String pptId, String contentId, String replyContent);

        Observable<BaseJson<Object>> submitFeedback(String openid, String contentId, int messageId);

        /**
         * Five arguments, with openid and an answered int added compared with
         * VideoBarrageContract's three-argument publishBarrage.
         */
        Observable<BaseJson<PublishBarragBean>> publishBarrage(String content, String openid, int sendTime, String videoId, int answered);

        /**
         * Paged by pageNum and pageSize with a String order and an int exception filter; Flowable
         * gives RxJava backpressure support.
         */
        Flowable<BaseJson<AllDiscussBean>> getDiscussList(String videoId, int exception, int pageNum, int pageSize, String order);

        Observable<BaseJson<ChooseItemContainerBean>> getChooseItems(String contentId);

        /**
         * Saves one int chooseItem against a String evidenceId for the given openid.
         */
        Observable<BaseJson<Object>> saveSelection(String openid, String evidenceId, int chooseItem);

        Observable<BaseJson<VideoPlayAdressBean>> getVideoPlayAddress(String videoId);
    }
}
