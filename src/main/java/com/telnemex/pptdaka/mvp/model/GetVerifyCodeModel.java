/*
 * Handles an account change in two steps through CommonApi. updateProfile requests a verification
 * code for the new account, then saveProfile checks the code the user entered against that
 * account. Both return the service Observable unchanged.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ProfileContract;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GetVerifyCodeModel extends BaseModel implements ProfileContract.ProfileModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public GetVerifyCodeModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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

    /**
     * oldAccount is not sent; the code goes to newAccount with the given type.
     */
    @Override
    public Observable<BaseJson<Object>> updateProfile(String oldAccount, String newAccount, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(newAccount, type);
    }

    /**
     * Validation uses account, code and type together, so pass the account that received the code
     * in updateProfile, with the same type.
     */
    @Override
    public Observable<BaseJson<Object>> saveProfile(String account, String code, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).validateCode(account, code, type);
    }
}
