/*
 * Couples a video view that appends or lists DanmuBean items, toggles danmu, and shows a course
 * schedule and video evidence with a model for evidence, barrage publishing, danmu lists,
 * schedules and play progress. Most results are Observables; the danmu list is a Flowable.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.PublishBarragBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface VideoBarrageContract {
    //定义View接口
    interface View2 extends IView {
        /**
         * appendDanmu adds a single item, while showDanmuList takes a whole list.
         */
        void appendDanmu(DanmuBean danmuBean);

        void showCourseSchedule(CourseScheduleBean scheduleBean);

        void showVideoEvidence(GetVideoEvidenceBean getVideoEvidenceBean);

        void showDanmuList(List<DanmuBean> danmuList);

        void setDanmuEnabled(boolean danmuEnabled);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<GetVideoEvidenceBean>> getVideoEvidence(String videoId);

        /**
         * The argument order is content, sendTime, videoId, unlike VideoDiscussContract's
         * publishBarrage.
         */
        Observable<BaseJson<PublishBarragBean>> publishBarrage(String content, int sendTime, String videoId);

        /**
         * Flowable, unlike the other calls here, so downstream consumers get RxJava backpressure
         * support.
         */
        Flowable<BaseJson<List<DanmuBean>>> getDanmuList(String videoId);

        /**
         * The PPT identifier is passed as a String named ppt.
         */
        Observable<BaseJson<CourseScheduleBean>> getCourseSchedule(String ppt);

        /**
         * pptId and courseScheduleId are boxed Long values that can be null; videoId and
         * lateTimeDuration are primitive ints.
         */
        Observable<BaseJson<Object>> reportPlayProgress(Long pptId, Long courseScheduleId, int videoId, int lateTimeDuration);
    }
}
