/*
 * Loads one page of the share ranking for RecommendContract. It forwards id, curriculumId,
 * operationType, pageNum and pageSize unchanged to CommonApi.getShareTop and returns the
 * Observable unsubscribed.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.RecommendContract;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.RecommendBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PrizeRankModel extends BaseModel implements RecommendContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public PrizeRankModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The paging values are passed as given with no bounds check, so a zero or negative page
     * reaches the service as it is.
     */
    @Override
    public Observable<BaseJson<RecommendBean>> getRecommend(String id, int curriculumId, int operationType, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getShareTop(id, curriculumId, operationType, pageNum, pageSize);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
