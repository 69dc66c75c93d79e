/*
 * Backs the password step of the register flow with two network calls, both made through a
 * CustomerConfigApi Retrofit service obtained from the repository manager. registerAccount turns
 * the plain password into a digest before sending it with the phone number and SMS code.
 * completeProfile submits the mobile number, nickname, password and SMS code to the logon
 * endpoint. Gson and Application are injected through the constructor and released in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.CryptoUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.Md5Utils;
import com.telnemex.pptdaka.mvp.contract.RegisterContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SetPswModel extends BaseModel implements RegisterContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SetPswModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls the injected references when the activity scope ends; completeProfile passes
     * application on to utility calls, so it must not be called after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<UserBean>> registerAccount(String phone, String psw, String smsCode) {
        // The password is encoded by CryptoUtils first and the MD5 is then taken of that result,
        // so the server receives MD5(encodeSignature(psw)); swapping the two steps would send a
        // different value.
        String encrypt = CryptoUtils.encodeSignature(psw);
        String encryptPsw = Md5Utils.md5(encrypt);
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findPassword(phone, encryptPsw, smsCode);
    }

    @Override
    public Observable<BaseJson<UserBean>> completeProfile(String nickname, String mobile, String password, String deviceToken, String org, String smsCode, String headIconUrl, String fingerPrint) {
        String phoneImei = KeyboardUtils.getImei(application);
        String phoneVersion = KeyboardUtils.getSystemVersion();
        String phoneModel = KeyboardUtils.getPhoneModel().replaceAll(" +", "");
        String md5Str1 = ArmsUtils.getString(application, R.string.md5_register);
        String md5Str3 = "YHCJ" + smsCode;
        String md5Str2 = ArmsUtils.encodeToMD5(md5Str1 + md5Str3);
        String sign = ArmsUtils.encodeToMD5(md5Str2);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("sign", sign);
        params.put("phoneType", 1);
        params.put("phoneImei", phoneImei);
        params.put("phoneVersion", phoneVersion);
        params.put("phoneModel", phoneModel);
        params.put("deviceToken", deviceToken);
        params.put("code", smsCode);
        // The request carries the password exactly as passed in, unlike registerAccount, and sends
        // null as the fifth argument.
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).logon(mobile, nickname, password,
                smsCode, null);
    }
}
