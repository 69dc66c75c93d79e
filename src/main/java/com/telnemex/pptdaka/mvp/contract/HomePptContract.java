/*
 * Couples a view that shows PPTBean lists or a single PPTBean, tracks a selected index and holds a
 * MyPptAdapter with a model for PPT pages, topics and topic tags. Model results arrive wrapped in
 * BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.adapter.MyPptAdapter;
import com.telnemex.pptdaka.mvp.model.bean.HomePagePPTBean;
import com.telnemex.pptdaka.mvp.model.bean.TopicBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HomePptContract {
    //定义View接口
    interface View2 extends IView {
        void showPptList(List<PPTBean> object);

        void showPpt(PPTBean ppt);

        void setPresenter(MyPptAdapter adapter);

        Context getContext();

        void setSelectedIndex(int index);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Takes the same four arguments as getHomePpt but emits a plain PPTBean list instead of a
         * HomePagePPTBean.
         */
        Observable<BaseJson<List<PPTBean>>> getPptList(String topicId, int pageNum, int pageSize, int isCollection);

        Observable<BaseJson<HomePagePPTBean>> getHomePpt(String topicId, int pageNum, int pageSize, int isCollection);

        /**
         * Takes no arguments and emits the whole TopicBean list at once.
         */
        Observable<BaseJson<List<TopicBean>>> getTopics();

        /**
         * The int i is passed through as given; the result payload is untyped.
         */
        Observable<BaseJson<Object>> updateTopicTag(int i, String topicId);
    }
}
