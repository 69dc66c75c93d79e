/*
 * Fetches the details of one of three content sources from HomeApi, picked by an integer type.
 * getContentSourceDetails maps the type to one of three public methods, and each of those obtains
 * the HomeApi service and calls its own endpoint. All three answer the same
 * ContentSourceDetailsBean shape.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.ContentSourceDetailsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ContentSourceDetailsModel extends BaseModel implements ContentSourceDetailContract.ContentSourceDetailModel {
    private Gson gson;
    private Application application;

    @Inject
    public ContentSourceDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * @param type 1, 2 or 3; any other value falls back to the first source
     */
    @Override
    public Observable<BaseJson<ContentSourceDetailsBean>> getContentSourceDetails(int type) {
        // For example, type 2 goes to getPPTKaInfo, while type 0 or 4 matches no branch and ends
        // at the same getForumInfo call as type 1.
        if (type == 1) {
            return getSourceDetailsFirst();
        } else if (type == 2) {
            return getSourceDetailsSecond();
        } else if (type == 3) {
            return getSourceDetailsThird();
        }
        return getSourceDetailsFirst();
    }

    /**
     * The three helpers are public, so a caller can reach one endpoint directly and bypass the
     * type mapping above.
     */
    public Observable<BaseJson<ContentSourceDetailsBean>> getSourceDetailsFirst() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getForumInfo();
    }

    public Observable<BaseJson<ContentSourceDetailsBean>> getSourceDetailsSecond() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getPPTKaInfo();
    }

    public Observable<BaseJson<ContentSourceDetailsBean>> getSourceDetailsThird() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getTrainInfo();
    }
}
