/*
 * Loads the materials for one course section by passing sectionId to
 * CourseApi.getSectionMaterialsList. The response is a BaseJson wrapping a List of
 * SectionMaterialsBean.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SectionMaterialsContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SectionDetailsModel extends BaseModel implements SectionMaterialsContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SectionDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base cleanup runs first, then the Gson and Application fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * sectionId is forwarded with no check. The Observable is returned unsubscribed, so nothing is
     * fetched until the caller subscribes.
     */
    @Override
    public Observable<BaseJson<List<SectionMaterialsBean>>> loadSectionMaterials(int sectionId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getSectionMaterialsList(sectionId);
    }

}
