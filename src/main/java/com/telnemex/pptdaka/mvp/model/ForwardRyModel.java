/*
 * Loads the replies for one discussion by calling getReplyList on the PptApiService Retrofit
 * interface from the repository manager. The Observable of a BaseJson list is returned as is. The
 * injected Gson and Application are only held here and are cleared in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import com.telnemex.pptdaka.mvp.contract.ForwardRyContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ForwardRyModel extends BaseModel implements ForwardRyContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ForwardRyModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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

    @Override
    public Observable<BaseJson<List<PptReplyListBean>>> loadForwardReplies(String customerId,String assessmentId,String unionId) {
        // The ids go to getReplyList in the order customerId, assessmentId, unionId, unparsed and
        // unchecked, so null or empty strings pass straight through.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).getReplyList(customerId,assessmentId,unionId);
    }
}
