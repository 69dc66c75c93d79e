/*
 * Serves a withdrawal flow over PaymentApi and CommonApi. It reads the customer's capital, asks
 * for a verification code, creates a withdrawal to a named target account, and validates a code
 * against a withdrawal id. The calls share no state here, so the presenter carries any ids from
 * one step to the next. Each method obtains its service on call and returns an unsubscribed
 * Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.CashOutContract;
import com.telnemex.pptdaka.mvp.model.api.PaymentApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.CapitalBean;
import com.telnemex.pptdaka.mvp.model.bean.net.CashOutBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CashOutModel extends BaseModel implements CashOutContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public CashOutModel(IRepositoryManager repositoryManager,
                        Gson gson,
                        Application application) {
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
    public Observable<BaseJson<CapitalBean>> loadCapital(String customerId) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).findMyCapital(customerId);
    }

    @Override
    public Observable<BaseJson<Object>> submitCashOutRequest(String toCode, String customerId, int amt) {
        // Only customerId and amt reach CommonApi.sendCode. The answer is the BaseJson wrapper
        // around an untyped Object.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(customerId, amt);
    }

    @Override
    public Observable<BaseJson<CashOutBean>> createCashOut(String customerId, String targetName, String targetAccount, String code, String amt) {
        // All five values, amt included, are Strings placed in a map that RequestBodyBuilder turns
        // into the request body. The map keys are the field names sent to addWithZhiFuBao, so
        // renaming one changes the request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("targetName", targetName);
        params.put("targetAccount", targetAccount);
        params.put("code", code);
        params.put("amt", amt);
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .addWithZhiFuBao(
                        RequestBodyBuilder.buildBody(params));
    }

    @Override
    public Observable<BaseJson<Object>> verifyCashOut(String customerId, String withdrawId, int code) {
        // The code travels as an int here, while createCashOut takes its code as a String; each is
        // sent in its own form.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).validateCode(customerId, withdrawId, code);
    }
}
