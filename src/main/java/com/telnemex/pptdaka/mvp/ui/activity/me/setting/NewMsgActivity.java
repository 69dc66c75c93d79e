/*
 * Push-notification settings screen with five switches, each tied to one integer flag on
 * TelnemexApp.user. showLoading3 sets every switch from its flag and then attaches listeners.
 * Toggling a switch sends editConfigByCustomerId with customerId plus that one flag as 1 or 0. On
 * success the cached user field is updated and saveLogin() is called. On a failure reply
 * revertSwitch puts the switch back without sending a second request. appComponent must be set
 * through setupActivityComponent before any switch is toggled, because every request gets its
 * service and error handler from it.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//消息推送设置界面
public class NewMsgActivity extends BaseActivity implements TopNavigationLayout.OnNavigationClickListener{
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.switch_msg_music)
    Switch mSwitchMsgMusic;
    @BindView(R.id.switch_msg_evaluate)
    Switch mSwitchMsgEvaluate;
    @BindView(R.id.switch_msg_bill)
    Switch mSwitchMsgBill;
    @BindView(R.id.switch_msg_system)
    Switch mSwitchMsgSystem;
    /**
     * This Switch holds the disturbFlag setting, not a text value.
     */
    @BindView(R.id.msg_text_time)
    Switch mMsgTextTime;
    /**
     * Used by every request in bindSwitchListener to get the CustomerConfigApi service and the
     * shared rxErrorHandler.
     */
    private AppComponent appComponent;

    /**
     * Opens the push settings screen. It takes no extras and reads all its state from
     * TelnemexApp.user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All screen setup happens in showLoading3. No request is made when the screen opens.
        showLoading3();
    }

    /**
     * Attaches one listener to the switch, and the listener picks the request key by the switch's
     * id. The switch is captured so that a failed reply can revert that same view. revertSwitch
     * calls back into this method, so a switch always ends with exactly one listener attached.
     */
    private void bindSwitchListener(final Switch switchView){
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A new map is built for each toggle, so each request carries customerId and
                // exactly one flag key.
                HashMap<String, Object> params = new HashMap<>();
                params.put("customerId", TelnemexApp.customerId);
                // The switch statement has no default case. A switch with another id builds the
                // map but sends nothing.
                switch (switchView.getId()){
                    case R.id.switch_msg_music:
                        // Example: turning the switch on sends subscriptionFlag 1, and turning it
                        // off sends 0.
                        params.put("subscriptionFlag", isChecked ? 1 : 0);
                        // The call is composed with the activity's lifecycle transformer. Errors
                        // go to appComponent.rxErrorHandler() and never reach handleResponse.
                        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                                .compose(RxTransformers.bindActivityLifecycle(NewMsgActivity.this))
                                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(@NonNull Object o) {
                                        // The reply is cast to BaseJson, so the service is
                                        // expected to emit that type.
                                        handleResponse((BaseJson<Object>) o);
                                    }
                                    public void handleResponse(@NonNull BaseJson<Object> o){
                                        // The cached user and the saved login change only when the
                                        // server reports success. On failure the switch is put
                                        // back. On error the switch stays where the user put it,
                                        // but TelnemexApp.user keeps
                                        // the old value, so reopening the screen shows the old
                                        // state.
                                        if (o.isSuccess()) {
                                            TelnemexApp.user.subscriptionFlag = isChecked ? 1 : 0;
                                            TelnemexApp.saveLogin();
                                        } else {
                                            // Passing !isChecked restores the state from before
                                            // the tap. For example, if the user turns the switch
                                            // off and the server reports failure, the switch is
                                            // set checked again.
                                            revertSwitch(switchView, !isChecked);
                                        }
                                    }
                                });
                        break;
                    // This case and the three after it follow the same pattern as the first. Only
                    // the request key and the matching TelnemexApp.user field differ, and the two
                    // share a name.
                    case R.id.switch_msg_evaluate:
                        params.put("commentInform", isChecked ? 1 : 0);
                        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                                .compose(RxTransformers.bindActivityLifecycle(NewMsgActivity.this))
                                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(@NonNull Object o) {
                                        handleResponse((BaseJson<Object>) o);
                                    }
                                    public void handleResponse(@NonNull BaseJson<Object> o){
                                        if (o.isSuccess()) {
                                            TelnemexApp.user.commentInform = isChecked ? 1 : 0;
                                            TelnemexApp.saveLogin();
                                        } else {
                                            revertSwitch(switchView, !isChecked);
                                        }
                                    }
                                });
                        break;
                    case R.id.switch_msg_bill:
                        params.put("accountInform", isChecked ? 1 : 0);
                        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                                .compose(RxTransformers.bindActivityLifecycle(NewMsgActivity.this))
                                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(@NonNull Object o) {
                                        handleResponse((BaseJson<Object>) o);
                                    }
                                    public void handleResponse(@NonNull BaseJson<Object> o){
                                        if (o.isSuccess()) {
                                            TelnemexApp.user.accountInform = isChecked ? 1 : 0;
                                            TelnemexApp.saveLogin();
                                        } else {
                                            revertSwitch(switchView, !isChecked);
                                        }
                                    }
                                });
                        break;
                    case R.id.switch_msg_system:
                        params.put("sysInform", isChecked ? 1 : 0);
                        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                                .compose(RxTransformers.bindActivityLifecycle(NewMsgActivity.this))
                                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(@NonNull Object o) {
                                        handleResponse((BaseJson<Object>) o);
                                    }
                                    public void handleResponse(@NonNull BaseJson<Object> o){
                                        if (o.isSuccess()) {
                                            TelnemexApp.user.sysInform = isChecked ? 1 : 0;
                                            TelnemexApp.saveLogin();
                                        } else {
                                            revertSwitch(switchView, !isChecked);
                                        }
                                    }
                                });
                        break;
                    case R.id.msg_text_time:
                        params.put("disturbFlag", isChecked ? 1 : 0);
                        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                                .compose(RxTransformers.bindActivityLifecycle(NewMsgActivity.this))
                                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(@NonNull Object o) {
                                        handleResponse((BaseJson<Object>) o);
                                    }
                                    public void handleResponse(@NonNull BaseJson<Object> o){
                                        if (o.isSuccess()) {
                                            TelnemexApp.user.disturbFlag = isChecked ? 1 : 0;
                                            TelnemexApp.saveLogin();
                                        } else {
                                            revertSwitch(switchView, !isChecked);
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * The listener is removed before setChecked. Without that, the programmatic change would fire
     * onCheckedChanged and send the reverted value to the server, and another failure would revert
     * and send again. bindSwitchListener then attaches a fresh listener.
     */
    private void revertSwitch(Switch switchView, boolean checked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        bindSwitchListener(switchView);
    }

    private void showLoading3() {
        // The left title button reports to onClickLisener, which closes the screen.
        mTitle.setTitle(getString(R.string.push_setting));
        mTitle.setOnClickLiftBtn(this);
        // TelnemexApp.user must already be set when this screen opens, because it is read here
        // without a null check.
        mSwitchMsgMusic.setChecked(TelnemexApp.user.subscriptionFlag == 0 ? false : true);
        // Any non-zero flag counts as on, so a stored 2 shows as checked. Toggling only ever
        // writes 1 or 0.
        mSwitchMsgEvaluate.setChecked(TelnemexApp.user.commentInform == 0 ? false : true);
        mSwitchMsgBill.setChecked(TelnemexApp.user.accountInform == 0 ? false : true);
        mSwitchMsgSystem.setChecked(TelnemexApp.user.sysInform == 0 ? false : true);
        mMsgTextTime.setChecked(TelnemexApp.user.disturbFlag == 0 ? false : true);
        // Listeners are attached only after every setChecked call above, so setting the initial
        // state sends no requests.
        bindSwitchListener(mSwitchMsgMusic);
        bindSwitchListener(mSwitchMsgEvaluate);
        bindSwitchListener(mSwitchMsgBill);
        bindSwitchListener(mSwitchMsgSystem);
        bindSwitchListener(mMsgTextTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout that initView returns. The switch and title
        // code above depends on those fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickLisener(View view) {
        // Closes the screen without a save step, because each toggle has already been sent on its
        // own.
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound above.
        return R.layout.activity_new_msg;
    }
}
