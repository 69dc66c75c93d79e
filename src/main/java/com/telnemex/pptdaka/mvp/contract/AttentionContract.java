/*
 * Pairs a view that lists followed entries and reacts to follow changes with a model that pages
 * through them and toggles a follow by compere id.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.AttentionRyBean;
import com.telnemex.pptdaka.mvp.adapter.AttentionAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AttentionContract {

    interface View2 extends IView {

        void showAttentionList(AttentionAdapter adapter);

        void onAttentionChanged();

        void showLoading3();

        Context getAppContext();
    }

    interface Model extends IModel {

        /**
         * type and searchKey narrow the paged list alongside page and pageSize.
         */
        Observable<BaseJson<List<AttentionRyBean>>> loadAttentions(int page, int pageSize, int type, String searchKey);

        Observable<BaseJson<Object>> toggleAttention(String compereId, int type);
    }
}
