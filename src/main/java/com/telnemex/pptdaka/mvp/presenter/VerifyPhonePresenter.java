/*
 * Checks a phone number and a verification code on the device, then opens GetVerifyCodeActivity
 * with the phone, password and SMS type and closes the current view. It makes no model call. The
 * injected references are kept only until onDestroy clears them.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.mvp.contract.SettingsContract;
import com.telnemex.pptdaka.mvp.ui.activity.GetVerifyCodeActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VerifyPhonePresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View2> {
    /**
     * Stored and then cleared in onDestroy; no request here uses it.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public VerifyPhonePresenter(SettingsContract.Model model, SettingsContract.View2 rootView, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The && stops at the first failure, so a short phone shows only the phone message and the
     * code is not checked. The password and smsType are passed on unchanged.
     */
    public void submitVerify(String phone, String code, String password, int smsType) {
        if (checkPhone(phone) && checkCode(code)) {
            // The next screen is started before killMyself, so it is already launched when this
            // view closes.
            GetVerifyCodeActivity.start(mRootView.getActivity(), phone, password, smsType);

            mRootView.killMyself();
        }
    }

    private boolean checkCode(String code) {
        // The code must be non-null. It has to equal the view's getInputText exactly, including
        // case and spaces.
        if (!code.equals(mRootView.getInputText())) {
            mRootView.showMessage(AppUtils.getString2(R.string.please_input_right_code));
            return false;
        }
        return true;
    }

    private boolean checkPhone(String phone) {
        // Only the length is checked, and the phone must be non-null. For example, a 10-character
        // string fails, while any string of 11 or more characters passes, digits or not.
        if (phone.length() < 11) {
            mRootView.showMessage(AppUtils.getString2(R.string.please_input_right_phone));
            return false;
        }
        return true;
    }
}
