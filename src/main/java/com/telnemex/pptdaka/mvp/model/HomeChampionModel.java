/*
 * Serves the classroom screen from HomeApi with two lists, classroom icons and scholar shows, and
 * one action keyed by a classroom id. The two list calls take no parameters and do not depend on
 * each other, and each returns its own Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ClassroomContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.model.bean.home.ClassroomBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeChampionModel extends BaseModel implements ClassroomContract.ClassroomModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public HomeChampionModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseJson<List<ClassroomBean>>> getClassrooms() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getScholarClassroomIcon();
    }

    @Override
    public Observable<BaseJson<List<ChampionBean>>> getChampions() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getScholarShowList();
    }

    /**
     * The classroom id is sent as the only argument of HomeApi.playShow. The result body is typed
     * as Object, so callers get no typed payload back.
     */
    @Override
    public Observable<BaseJson<Object>> followClassroom(String classroomId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).playShow(classroomId);
    }
}
