package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.CryptoUtils;
import com.telnemex.pptdaka.common.utils.Md5Utils;
import com.telnemex.pptdaka.mvp.contract.LoginContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for LoginContract that sends SMS codes and logs in through a third-party account.
 */
@ActivityScope
public class RegistModel extends BaseModel implements LoginContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public RegistModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<Object>> submitLogin(final String key, String phone, int smsType) {
        // Sends an SMS code through CommonApi.sendCode, using only phone and smsType.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(phone, smsType);
    }

    @Override
    public Observable<BaseJson<UserBean>> loginByThirdParty(String clientName, String clientId, String password, String deviceId, String source) {
        // The second argument is encoded and hashed before it is sent
        String md5Password = Md5Utils.md5(CryptoUtils.encodeSignature(clientId));
        // The argument order differs from this method's: deviceId goes second, the hashed clientId
        // third and password fourth. Keep this order matched to logon's parameters.
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).logon(clientName, deviceId, md5Password, password, source);
    }
}
