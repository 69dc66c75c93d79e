/*
 * Runs the customer help screen: taps open a common-questions web page, join a group through an
 * external app by key, open an in-app chat for a logged-in user, or save a bundled QR image. The
 * FAQ address and group key are read from app data cached in TelnemexApp.appData. When the FAQ
 * address is missing, showLoading3 fetches app data through CustomerConfigApi, caches it and then
 * opens the page. setupActivityComponent must have run before showLoading3, because the request is
 * built from the component it stores.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CustomerActivity extends BaseActivity {
    @BindView(R.id.act_customer_lookmore)
    TextView mActCustomerLookmore;
    @BindView(R.id.act_customer_common_question_ll)
    LinearLayout mActCustomerCommonQuestionLl;
    @BindView(R.id.act_customer_joinqq)
    TextView mActCustomerJoinqq;
    @BindView(R.id.act_customer_serve)
    RelativeLayout mActCustomerServe;

    /**
     * Set in setupActivityComponent; showLoading3 uses it for the Retrofit service and the error
     * handler, so it must not be null by then.
     */
    private AppComponent appComponent;

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * ButterKnife.bind runs after super.onCreate, because the views it looks up must already be in
     * the content view for the required lookups to succeed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches app configuration, bound to this activity's lifecycle so the request stops with the
     * screen. On success it caches the data globally and opens the FAQ page; errors go to the
     * shared RxErrorHandler and nothing opens.
     */
    public void showLoading3() {
        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class).getAppDispose()
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object objectBaseJson) {
                        // The subscriber is untyped, so each emitted item is cast to the expected
                        // response type before use.
                        onAppData((BaseJson<AppDataBean>) objectBaseJson);
                    }

                    public void onAppData(BaseJson<AppDataBean> appDataBeanBaseJson) {
                        // Both checks are needed: a failed response or one with null data leaves
                        // the cache unchanged and opens nothing.
                        if (appDataBeanBaseJson.isSuccess() && appDataBeanBaseJson.data != null) {
                            // Caching here means the next tap on the questions row takes the
                            // direct branch in onViewClicked, with no new request.
                            TelnemexApp.appData = appDataBeanBaseJson.data;
                            WebActivity.start(CustomerActivity.this, appDataBeanBaseJson.data.faqurlUnaudited, "常见问题");
                        }
                    }
                });
    }


    /**
     * One handler for all four clickable views, dispatched on view id; unknown ids fall through to
     * default and do nothing.
     */
    @OnClick({R.id.act_customer_common_question_ll, R.id.act_customer_joinqq, R.id.act_customer_serve, R.id.iv_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_customer_common_question_ll:
                // Fetches only when there is no cached data or its FAQ address is empty, so the
                // network call happens at most until a response with an address has been cached.
                if (TelnemexApp.appData == null || TextUtils.isEmpty(TelnemexApp.appData.faqurlUnaudited)) {
                    showLoading3();
                } else {
                    WebActivity.start(this, TelnemexApp.appData.faqurlUnaudited, "常见问题");
                }
                break;
            case R.id.act_customer_joinqq:
                // With no cached key, a fixed built-in key is used, so this row always tries to
                // join some group.
                if (TelnemexApp.appData == null || TextUtils.isEmpty(TelnemexApp.appData.qqgroupKey)) {
                    joinQqGroup("_kOALSuNdjEw2dOHcp_0WUDRgeuUyWjm");
                } else {
                    joinQqGroup(TelnemexApp.appData.qqgroupKey);
                }
                break;
            case R.id.act_customer_serve:
                // If LoginUtils.checkLogin returns false the tap ends here; isMarshmallowOrLater
                // still checks login state again and falls back to the login screen.
                if (!LoginUtils.checkLogin(this)) {
                    return;
                }
                isMarshmallowOrLater();
                break;
            case R.id.iv_qr_code:
                try {
                    // Decodes the bundled drawable and saves it; the success toast shows only if
                    // no exception is thrown, and any exception shows the failure toast instead.
                    BitmapUtils.saveBitmap(this, BitmapFactory.decodeResource(getResources(), R.drawable.qrcode));
                    showToast("保存二维码成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存二维码失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发起添加群流程。
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQqGroup(String key) {
        Intent intent = new Intent();
        // The key is appended, unencoded, as the final parameter of the already-encoded URL; if no
        // app handles the scheme, startActivity throws and the method returns false.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }


    private void isMarshmallowOrLater() {
        // Chat opens only when both the logged-in flag and the user object are set; otherwise the
        // login screen is started.
        if (TelnemexApp.loggedIn && TelnemexApp.user != null) {
            MQConfig.isShowClientAvatar = true;
            HashMap<String, String> clientInfo = new HashMap<>();
            // Uses the nickname as the display name, falling back to customerId when the nickname
            // is null or empty.
            clientInfo.put("name", TextUtils.isEmpty(TelnemexApp.user.nickname) ? TelnemexApp.user.customerId : TelnemexApp.user.nickname);
            // Concatenating with "" makes a String even from a null value, which becomes the text
            // "null".
            clientInfo.put("avatar", "" + TelnemexApp.user.photo);
            clientInfo.put("P咖ID", TelnemexApp.customerId);
            clientInfo.put("tel", "" + TelnemexApp.user.mobile);


            // The same TelnemexApp.customerId serves as the chat's customized id and as the "P咖ID"
            // entry in the client info.
            Intent intent = new MQIntentBuilder(this).setCustomizedId(TelnemexApp.customerId).setClientInfo(clientInfo).build();
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }
}
