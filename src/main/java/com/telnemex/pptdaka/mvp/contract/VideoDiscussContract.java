/*
 * Couples a video discussion view that exposes its Activity and shows danmu, evidence, message
 * details, play address and video state with a model for evidence, video state, barrage, messages,
 * feedback, comments, play address and all discussion. Every call is an Observable except
 * getAllDiscuss, which is a Flowable.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface VideoDiscussContract {
    //定义View接口
    interface View2 extends IView {
        Activity getHostActivity();

        void appendDanmu(DanmuBean danmuBean);

        void showVideoEvidence(GetVideoEvidenceBean getVideoEvidenceBean);

        void showDanmuList(List<DanmuBean> danmuList);

        void showPptMessageDetail(PptMessgeDatileBean bean);

        void showVideoPlayAddress(VideoPlayAdressBean playAdressBean);

        /**
         * Takes the status as a plain int.
         */
        void showVideoState(int status);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(String videoId);

        /**
         * Sends the video's String id with an int state.
         */
        Observable<BaseJson<Object>> updateVideoState(String videoId, int state);

        /**
         * The argument order here is contentId, playTime, barrageContent, unlike
         * VideoBarrageContract's content, sendTime, videoId, so code shared between the two must
         * map the arguments explicitly.
         */
        Observable<BaseJson<PublishBarragBean>> publishBarrage(String contentId, int playTime, String barrageContent);

        /**
         * Takes userId and contentId, whereas PptMessageDetailContract's call of the same name
         * takes source and id.
         */
        Observable<BaseJson<PptMessgeDatileBean>> getPptMessageDetail(String userId, String contentId);

        /**
         * Feedback carries an int messageId, while submitVideoComment carries free text.
         */
        Observable<BaseJson<Object>> submitVideoFeedback(String userId, String contentId, int messageId);

        Observable<BaseJson<Object>> submitVideoComment(String userId, String contentId, String commentContent);

        Observable<BaseJson<VideoPlayAdressBean>> getVideoPlayAddress(String videoId);

        /**
         * Flowable, so consumers can apply RxJava backpressure; it emits the whole AllDiscussBean
         * rather than a page.
         */
        Flowable<BaseJson<AllDiscussBean>> getAllDiscuss(String videoId);
    }
}
