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
 * Model for LoginContract that sends SMS codes and registers an account by phone.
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
    public Observable<BaseJson<Object>> sendCode(final String customerId, String mobile, int type) {
        // Sends an SMS code through CommonApi.sendCode, using only mobile and type.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(mobile, type);
    }

    @Override
    public Observable<BaseJson<UserBean>> register(String mobile, String password, String code, String nickname, String invitationCode) {
        // The password is encoded and hashed before it is sent
        String md5Password = Md5Utils.md5(CryptoUtils.encodeSignature(password));
        // The argument order differs from this method's: nickname goes second, the hashed password
        // third and code fourth. Keep this order matched to logon's parameters.
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).logon(mobile, nickname, md5Password, code, invitationCode);
    }
}
