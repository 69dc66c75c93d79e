/*
 * Loads workbench information for a given id through the UnionCustomerApi Retrofit service
 * obtained from the repository manager. The id passes straight to getPPTDKInfo and the Observable
 * comes back unchanged, so any threading and error handling is left to the caller.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PPTDKInfoContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.PPTDKInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WorkbenchModel extends BaseModel implements PPTDKInfoContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public WorkbenchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Releases the injected Gson and Application when the activity scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<PPTDKInfoBean>> loadPPTDKInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getPPTDKInfo(id);
    }
}
