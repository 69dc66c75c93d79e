/*
 * Turns account actions into server requests, each by fetching a Retrofit service interface from
 * the injected repository manager and returning its Observable for the caller to subscribe to.
 * Login and registration transform a value before sending it: login hashes the code and register
 * hashes a salted login name. The account-binding and field-update calls hand their values to the
 * endpoints unchanged. The injected Gson and Application are held only until onDestroy clears
 * them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.CryptoUtils;
import com.telnemex.pptdaka.common.utils.Md5Utils;
import com.telnemex.pptdaka.mvp.contract.UserEditContract;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.api2.LoginApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements UserEditContract.UserEditModel {
    private Application application;
    private Gson gson;

    /**
     * Dagger creates this once per activity scope; the repository manager goes to BaseModel, which
     * exposes it as mRepositoryManager for every request below.
     */
    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base cleanup first, then drops the Gson and Application references so the destroyed
     * model no longer keeps them reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The code is not sent as given: it passes through CryptoUtils.encodeSignature, and the MD5
     * digest of that result goes to LoginApi.login in its place.
     */
    @Override
    public Observable<BaseJson<UserBean>> login(String account, String code, String channel) {
        String codeMd5 = Md5Utils.md5(CryptoUtils.encodeSignature(code));
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).login(account, codeMd5, channel);
    }

    /**
     * @param type 1: the login name goes into the first slot, 2: the second, 3: the third; anything else sends none
     */
    @Override
    public Observable<BaseJson<UserBean>> register(String uid, String loginName,
                                                   String pwd, int type, String name,
                                                   String sex, String photo) {
        // MD5 of the login name with a salt inserted after its first five characters
        String loginNameMd5 = ArmsUtils.encodeToMD5(loginName.substring(0, 5) + "SALT_PLACEHOLDER" + loginName.substring(5, loginName.length()));
        // The salted hash above needs a loginName of at least five characters. With "abcdefg" the
        // hashed input is "abcde", then the salt, then "fg". A four-character name makes substring
        // throw, and a null name throws NullPointerException, before any request is built.
        String loginPhone = null;
        String loginWxEmail = null;
        String loginWxOpenId = null;
        // Only one of the three slots receives the login name and the others stay null; the hashed
        // name and the remaining arguments are sent whatever the type.
        switch (type) {
            case 1:
                loginPhone = loginName;
                break;
            case 2:
                loginWxEmail = loginName;
                break;
            case 3:
                loginWxOpenId = loginName;
                break;
        }
        // Argument order matters here: the three slots come first, then uid, pwd as passed, the
        // salted name hash, and the profile fields.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).otherLogin(loginPhone,
                loginWxEmail, loginWxOpenId, uid, pwd, loginNameMd5, name, sex, photo);
    }

    @Override
    public Observable<BaseJson<Object>> updateField(String type, String value, int customer_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(value, customer_id);
    }

    @Override
    public Observable<BaseJson<UserBean>> bindAccount(String openid, String bindPhone, String bindPwd) {
        // openid, phone and password go to LoginApi.loginByPhone unchanged, unlike login, which
        // hashes its secret first.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).loginByPhone(openid, bindPhone, bindPwd);
    }

}
