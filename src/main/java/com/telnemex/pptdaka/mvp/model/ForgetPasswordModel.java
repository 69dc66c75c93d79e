/*
 * Backs the password-recovery flow in two calls. sendCode asks CommonApi to send a verification
 * code for a mobile number and code type. resetPassword then submits that mobile, the received
 * code and a transformed password to CustomerConfigApi.findPassword, so a caller requests a code
 * before resetting.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.CryptoUtils;
import com.telnemex.pptdaka.common.utils.Md5Utils;
import com.telnemex.pptdaka.mvp.contract.UserContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPasswordModel extends BaseModel implements UserContract.UserModel2 {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public ForgetPasswordModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public Observable<BaseJson<Object>> sendCode(String mobile, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(mobile, type);
    }


    /**
     * The plain password is never sent. It is first passed through CryptoUtils.encodeSignature and
     * the result hashed with Md5Utils.md5, and only that hash reaches findPassword, so changing
     * either step changes what the server receives.
     */
    @Override
    public Observable<BaseJson<UserBean>> resetPassword(String mobile, String password, String code) {
        String encode = CryptoUtils.encodeSignature(password);
        String md5 = Md5Utils.md5(encode);
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findPassword(mobile, md5, code);
    }
}
